package app.ui.actions2;

/** Posts an event on the app's default event bus. */
public final class EventBus {
    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
