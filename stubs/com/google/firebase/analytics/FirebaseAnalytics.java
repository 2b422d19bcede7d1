// Stand-in for Firebase Analytics: one instance a process, whose measurement client is `a`.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.concurrent.Executors;

import measurementsdk.MeasurementSdk;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementSdk a;

    private FirebaseAnalytics(MeasurementSdk client) {
        this.a = client;
    }

    /**
     * Ignores context, which Firebase uses to build its client.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new MeasurementSdk(Executors.newSingleThreadExecutor()));
        }
        return instance;
    }
}
