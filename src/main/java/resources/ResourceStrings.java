/*
 * getString resolves a name to an id within the given package and then reads that string.
 * getDefaultPackage supplies the app's own package for that call.
 */
package resources;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads string resources by name, as MiscUtils.getGoogleAppId looks up "google_app_id".
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    /** The string named name in packageName, or null when there is none. */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string of that name exists, which gives the null case.
        return id == 0 ? null : resources.getString(id);
    }

    /** The package the app's resources are looked up in. */
    public static String getDefaultPackage(Context context) {
        return context.getPackageName();
    }
}
