// Stand-in for Google Play services' Wrappers (packageManager(context)): hands back the context.
package app.wrappers;

import android.content.Context;

public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers get(Context context) {
        return new PackageWrappers(context);
    }
}
