// Stand-in for Crashlytics' settings provider (not served); nothing of it is called.
package settings;

public interface SettingsProvider {
}
