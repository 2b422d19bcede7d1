// Stand-in for Firebase Installations' InstallationTokenResult: `a` is getToken.
package com.google.firebase.installations;

public abstract class b_2 {
    public abstract String a();
}
