// Stand-in for Firebase Remote Config's ConfigCacheClient: keeps the container in memory, no file.
package com.google.firebase.remoteconfig.internal;

import e6.f_2;
import e6.i_2;

public final class ConfigCacheClient {
    private u8.d_2 container;

    /** get: the stored container, or null when none was put. */
    public synchronized f_2 b() {
        return i_2.d(container);
    }

    /** getBlocking: the stored container, or null when none was put. */
    public synchronized u8.d_2 getBlocking() {
        return container;
    }

    /** put */
    public synchronized f_2 c(u8.d_2 configContainer) {
        container = configContainer;
        return i_2.d(configContainer);
    }
}
