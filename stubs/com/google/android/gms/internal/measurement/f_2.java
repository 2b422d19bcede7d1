// Stand-in for a measurement SDK internal class whose constant ByteBufferEncoder reads to load it.
package com.google.android.gms.internal.measurement;

public final class f_2 {
    public static final Object f = new Object();

    private f_2() {
    }
}
