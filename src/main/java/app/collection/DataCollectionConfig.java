package app.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import delegates.DataCollectionDelegate;

/**
 * Reads whether data collection is enabled by default, from the shared preferences or else
 * from the application's manifest meta-data.
 */
public class DataCollectionConfig {

	public final DataCollectionDelegate delegate;
	public final SharedPreferences preferences;
	public final Context context;
	public boolean dataCollectionEnabled;
	
	public DataCollectionConfig(Context savedContext, String persistenceKey, DataCollectionDelegate collectionDelegate) {
		final String EXPLICIT_PREFERENCE_KEY = "firebase_data_collection_default_enabled";
		
		this.delegate = collectionDelegate;
		
		int sdkInt = Build.VERSION.SDK_INT;
		// From API 24 the preferences live in device-protected storage, so they can be read before
		// the user unlocks the device.
		if (sdkInt >= Build.VERSION_CODES.N) {
			savedContext = ContextCompat.createDeviceProtectedStorageContext(savedContext);
		}
		
		this.context = savedContext;
		// Each persistenceKey gets its own preferences file.
		this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
		
		boolean hasPreference = preferences.contains(EXPLICIT_PREFERENCE_KEY);
		// Collection is enabled when neither the preference nor the manifest meta-data sets the
		// key.
		boolean enabled = true;
		
		// A stored preference overrides the manifest meta-data.
		if (hasPreference) {
			enabled = preferences.getBoolean(EXPLICIT_PREFERENCE_KEY, true);
		}
		else {
			try {
				PackageManager appPackageManager = context.getPackageManager();  // Get the package manager.
	            ApplicationInfo appInfo = null;
	            
	            if (appPackageManager != null) {
	                // Without GET_META_DATA appInfo.metaData stays null and the manifest
	                // value would be ignored.
	                appInfo = appPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
	            }

	            if ((appInfo != null) && (appInfo.metaData != null) && (appInfo.metaData.containsKey(EXPLICIT_PREFERENCE_KEY))) {
	                enabled = appInfo.metaData.getBoolean(EXPLICIT_PREFERENCE_KEY);
	            }
			}
			catch (PackageManager.NameNotFoundException exception) {
				// Keep the default.
			}
		}
		
		// Read once here. Later changes to the preferences are not picked up by this instance.
		this.dataCollectionEnabled = enabled;
	}
}
