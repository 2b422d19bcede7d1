/*
 * Opens the system page for this app's write-settings permission. The "package:" data URI selects
 * the app, and the result is not awaited.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The OK of the set-as-ringtone dialog: opens the system screen that grants writing settings. */
public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    /**
     * The activity launches the settings screen and supplies the package name.
     */
    public WriteSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
