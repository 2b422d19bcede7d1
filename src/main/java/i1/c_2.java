package i1;

/** The app's listener for the end of the remote config fetch and activate; it does nothing. */
public final class c_2 implements e6.OnCompleteListener {
    public static final c_2 p = new c_2();

    @Override
    public void onComplete(e6.f_2 task) {
    }
}
