/*
 * Static helpers that return the process-wide EventBus and a fresh refresh event, so callers need
 * no direct reference to either class.
 */
package events;

import models.RefreshedEvent;

/** The events the sort and remove actions post through app.ui.actions.EventPoster. */
public final class EventFactory {
    private EventFactory() {
    }

    /** The default bus, as the callers that post the bus itself pass it. */
    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static RefreshedEvent create() {
        // A new object on every call; subscribers learn only that it was posted, since it carries
        // no data.
        return new RefreshedEvent();
    }
}
