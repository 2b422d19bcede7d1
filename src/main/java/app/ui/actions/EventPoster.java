/*
 * One static entry point for both plain events and bus-driven library refreshes.
 */
package app.ui.actions;

/**
 * Posts an event on the app's default event bus. Given the bus itself (the form of
 * EventBusUtils.refreshLibrary that the list callbacks use), it posts the library refresh on it.
 */
public final class EventPoster {
    private EventPoster() {
    }

    public static void post(Object event) {
        // An EventBus passed as the event is not itself posted; it receives a RefreshedEvent
        // through EventBusUtils. Anything else is posted to EventBus.getDefault().
        if (event instanceof org.greenrobot.eventbus.EventBus) {
            EventBusUtils.refreshLibrary((org.greenrobot.eventbus.EventBus) event);
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
