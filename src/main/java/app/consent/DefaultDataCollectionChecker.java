/*
 * Reports which of two keys a ConsentStore considers due at the current time: a per-SDK key given
 * by the caller and the shared "fire-global" key. The store comes from a provider built around the
 * context; getCollectionStatus folds the two booleans into one CollectionStatus.
 */
package app.consent;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m8.b_2;

import q7.e_2;
import q7.m_2;

public class DefaultDataCollectionChecker implements DataCollectionChecker {
    public static final int DEFAULT_FLAGS;

    public b_2<ConsentStore> componentProvider;

    public DefaultDataCollectionChecker(Context context, Set<ReloadCallback> reloadCallbacks) {
        b_2<ConsentStore> provider = new m_2<ConsentStore>(new e_2(context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), ConsentThreadFactory.INSTANCE);
        this.componentProvider = provider;
    }

    @Override
    public CollectionStatus getCollectionStatus(String sdkPrefsName) {
        // A single timestamp is taken so both keys are judged against the same instant.
        long now = System.currentTimeMillis();

        boolean sdkDue = componentProvider.get().isDue(sdkPrefsName, now);

        ConsentStore store = componentProvider.get();

        boolean globalDue;
        // The global check runs while holding the store's monitor.
        synchronized (store) {
            globalDue = store.isDue("fire-global", now);
        }

        // Both due gives COMBINED, whose code 3 is SDK 1 plus GLOBAL 2; otherwise GLOBAL is
        // preferred over SDK, and neither gives NONE.
        if (sdkDue && globalDue) {
            return CollectionStatus.COMBINED;
        }
        return globalDue ? CollectionStatus.GLOBAL : (sdkDue ? CollectionStatus.SDK : CollectionStatus.NONE);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
