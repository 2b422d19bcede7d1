package app.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import compat.ContextHelper;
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
		if (sdkInt >= 24) {
			Object lock = ContextHelper.lock;
			if (sdkInt >= 24) {
				savedContext = ContextHelper.Api24.createDeviceProtectedStorageContext(savedContext);
			}
			else {
				savedContext = null;
			}
		}
		
		this.context = savedContext;
		// Each persistenceKey gets its own preferences file. Mode 0 is MODE_PRIVATE.
		this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
		
		boolean enabled_base_preference = preferences.contains(EXPLICIT_PREFERENCE_KEY);
		// Collection is enabled when neither the preference nor the manifest meta-data sets the
		// key.
		boolean enabled_cache_manifest_detected = true;
		
		// A stored preference overrides the manifest meta-data.
		if (enabled_base_preference) {
			enabled_cache_manifest_detected = preferences.getBoolean(EXPLICIT_PREFERENCE_KEY, true);
		}
		else {
			try {
				PackageManager appPackageManager = context.getPackageManager();  // Get the package manager.
	            ApplicationInfo app = null;
	            
	            if (appPackageManager != null) {
	                // 128 is GET_META_DATA. Without it app.metaData stays null and the manifest
	                // value would be ignored.
	                app = appPackageManager.getApplicationInfo(context.getPackageName(), 128);  // Get the application info with meta-data.
	            }

	            if ((app != null) && (app.metaData != null) && (app.metaData.containsKey(EXPLICIT_PREFERENCE_KEY))) {
	                enabled_cache_manifest_detected = app.metaData.getBoolean(EXPLICIT_PREFERENCE_KEY);
	            }
			}
			catch (PackageManager.NameNotFoundException exception) {
				// Keep the default.
			}
		}
		
		// Read once here. Later changes to the preferences are not picked up by this instance.
		this.dataCollectionEnabled = enabled_cache_manifest_detected;
	}
}
