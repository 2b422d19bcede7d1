/*
 * Checks the splash screen's permission step: it asks only for storage write permission. With the
 * permission it opens the main screen after its countdown; without it, it explains the refusal and
 * stays. answer() builds the screen, checks the request and plays back the system's answer by
 * calling onRequestPermissionsResult with the request's own code and permissions. Both tests share
 * that path and differ only in the result.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import musicplayer.audioplayer.mp3player.musicapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Starts the splash and answers the system's permission dialog. */
    private static SplashActivity answer(boolean grant) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request must hold exactly one permission, storage write.
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // The system's permission dialog
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Granting on the application shadow keeps later permission checks consistent with the
        // result passed in below.
        if (grant) {
            shadowOf(splash.getApplication()).grantPermissions(STORAGE);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return splash;
    }

    @Test
    public void grantedOpensMainScreenAfterCountdown() {
        SplashActivity splash = answer(true);
        // answer already took the permission dialog's intent off the started-activity list, so
        // null here means the main screen has not opened yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 5 seconds of main-looper time lets the countdown finish; only then does MainActivity
        // start and the splash finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedExplainsAndStays() {
        SplashActivity splash = answer(false);
        // Waits the same 5 seconds as the granted case, so a late start of the main screen would
        // still be caught.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        TextView text = splash.findViewById(R.id.idTextViewPermissions);
        // The explanation must begin with the permissions2 string.
        assertTrue(text.getText().toString().startsWith(splash.getString(R.string.permissions2)));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
