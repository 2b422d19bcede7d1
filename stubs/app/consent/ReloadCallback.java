// Stand-in for Firebase's heartbeat consumer that the consent checker is handed; nothing of it is
// called.
package app.consent;

public interface ReloadCallback {
}
