/*
 * A holder of static methods only: postRefresh posts a new RefreshedEvent instance on whatever bus
 * it is given.
 */
package queue;

import models.RefreshedEvent;

import org.greenrobot.eventbus.EventBus;

/** The queue's events. */
public final class QueueEvents {
    private QueueEvents() {
    }

    /** Tells the lists to reload. */
    public static void postRefresh(EventBus bus) {
        bus.post(new RefreshedEvent());
    }
}
