// Stand-in for Google Play services' Scope (an OAuth scope read back from a parcel).
package com.google.android.gms.common.api;

public final class Scope {
    /**
     * The arguments are dropped, unlike Play services' Scope, which keeps them.
     */
    public Scope(int versionCode, String scopeUri) {
    }
}
