/*
 * Runs the app from its launch activity as a user would and reports the first screen after the
 * splash. The steps go in order: seed the library, answer the splash's permission request as
 * granted, and move the main looper's clock so the splash's delayed start can happen. The started
 * activity is then built from its own intent. Its visible text is printed and its decor view is
 * drawn into a bitmap, which needs the class's native graphics mode.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import musicplayer.audioplayer.mp3player.musicapps.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app from SplashActivity as a user would, grants the
 * storage permission in the system dialog, lets the splash count down, then prints what the main
 * screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SampleLibrary.insert();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The shadow records the request without answering it; its code and permissions are passed
        // back below.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Popping this intent matters: getNextStartedActivity reads intents in start order, so
        // otherwise the check below would see the dialog.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        System.out.println("System dialog asks for: " + String.join(", ", request.requestedPermissions) + " -> Allow");
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Called directly, as Android would do once the dialog closes. The shadow grant above lets
        // permission checks made from this callback agree.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Advances the paused main looper's clock by 5 seconds and runs every task that is due by
        // then.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("The splash did not open the main screen");
        }
        // The class comes from the intent, so the test never names the main screen. Passing the
        // intent also hands its extras over.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = main.getWindow().getDecorView();
        System.out.println("Main screen (" + main.getClass().getSimpleName() + "):");
        print(root, "  ");

        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 takes 4 bytes a pixel, so 1080 x 1920 x 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist, the stream
        // constructor throws FileNotFoundException.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * A depth-first walk that prints each visible TextView's non-empty text. A view that is not
     * VISIBLE is skipped along with all its children. The indent never grows, so the output is
     * flat and in tree order.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
