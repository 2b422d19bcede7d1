/*
 * A static helper whose private constructor prevents instances. Each call posts a new
 * RefreshedEvent on the given bus.
 */
package app.ui.actions;

import models.RefreshedEvent;

/** Tells the screens on this bus that the library changed and its lists must be reloaded. */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void refreshLibrary(org.greenrobot.eventbus.EventBus bus) {
        bus.post(new RefreshedEvent());
    }
}
