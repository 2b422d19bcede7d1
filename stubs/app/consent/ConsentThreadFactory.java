// Stand-in for Firebase's thread factory of the consent checker: named daemon threads.
package app.consent;

import java.util.concurrent.ThreadFactory;

public final class ConsentThreadFactory implements ThreadFactory {
    public static final ConsentThreadFactory INSTANCE = new ConsentThreadFactory();

    private ConsentThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "heartbeat-information-executor");
        thread.setDaemon(true);
        return thread;
    }
}
