/*
 * Stateless, so one shared INSTANCE is enough. onComplete ignores the finished task whether it
 * succeeded or failed.
 */
package app.remoteconfig;

/** The app's listener for the end of the remote config fetch and activate; it does nothing. */
public final class FetchAndActivateListener implements e6.OnCompleteListener {
    public static final FetchAndActivateListener INSTANCE = new FetchAndActivateListener();

    @Override
    public void onComplete(e6.f_2 task) {
    }
}
