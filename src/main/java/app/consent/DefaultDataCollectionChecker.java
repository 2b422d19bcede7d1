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
    public CollectionStatus getCollectionStatus(String str) {
        long appCount = System.currentTimeMillis();

        boolean a = componentProvider.get().isDue(str, appCount);

        ConsentStore store;
        {
            b_2<ConsentStore> provider = componentProvider;
            store = provider.get();
        }

        boolean a2;
        {
            ConsentStore consentStore = store;
            synchronized (consentStore) {
                a2 = consentStore.isDue("fire-global", appCount);
            }
        }

        // Both due gives COMBINED, only global gives GLOBAL, only the given key gives SDK, and
        // neither gives NONE.
        if (a && a2) {
            return CollectionStatus.COMBINED;
        }
        return a2 ? CollectionStatus.GLOBAL : (a ? CollectionStatus.SDK : CollectionStatus.NONE);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
