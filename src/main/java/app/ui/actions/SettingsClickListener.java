/*
 * Routes taps on the settings screen to one action each, chosen by the integer fixed at
 * construction. Cases 0 to 10 open a dialog, a sheet, another screen, a share or email intent, or
 * toggle a stored preference, and any other value toggles the swap of previous and next. Each
 * branch uses the stored activity as context and reads or writes preferences through AppConfig.
 * Choices made in dialogs are passed on to listener objects given to RadioChoiceDialog and the
 * rating sheet. The sleep timer chooser is static, so callers can open it without a listener
 * instance.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MySwitchCompat;

import java.util.ArrayList;

import app.playback.AppConfig;
import app.util.CommonUtils;
import app.util.MiscUtils;
import app.ui.dialogs.RadioChoiceDialog;
import extensions.ContextUtils;
import kotlin.jvm.internal.Intrinsics;
import models.RadioItem;
import ui.equalizer.EqualizerSheet;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;

// Click handler for the settings screen; action selects which setting row was tapped.
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * The setting row this listener handles. It is fixed for the listener's lifetime and read on
     * every click to pick the branch in onClick.
     */
    public final int action;
    /**
     * Context for every branch; assigned once in the constructor and never replaced.
     */
    public final SettingsActivity settingsActivity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;

        // The switch has only a default branch, so every action value stores the activity the same
        // way.
        switch (action) {

            default:
                settingsActivity = activity;

        }
    }

    @Override
    public void onClick(View it) {
        // Each case returns right after its work. The default branch catches any value outside 0
        // to 10, so action 11 or -1 toggles the swap switch.
        switch (action) {
            case 0:
                SettingsActivity settingsActivity = this.settingsActivity;
                // This Kotlin runtime check throws NullPointerException if the activity is null,
                // before any work starts.
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Three choices with ids 1, 2 and 3; each label gets two leading spaces, the same
                // padding the sleep timer items use.
                ArrayList<RadioItem> showFilenameItems = MiscUtils.arrayListOf(
                        new RadioItem(1, Intrinsics.stringPlus("  ", settingsActivity.getString(R.string.never)), null, 4),
                        new RadioItem(2, Intrinsics.stringPlus("  ", settingsActivity.getString(R.string.title_is_not_available)), null, 4),
                        new RadioItem(3, Intrinsics.stringPlus("  ", settingsActivity.getString(R.string.always)), null, 4));

                // The dialog preselects the item whose id equals the stored show-filename value,
                // and the chosen id is handed to SettingsShowFilenameListener.
                new RadioChoiceDialog(
                        settingsActivity, showFilenameItems, AppConfig.getConfig(settingsActivity).getShowFilename(),
                        0, false, null, new SettingsShowFilenameListener(settingsActivity)
                );

                return;
            case 1:
                final Activity topWidgetActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(topWidgetActivity, "this$0");
                // Targets the widget configuration screen by its fully qualified class name, with
                // a flag set to true under is_customizing_colors.
                Intent intent = new Intent().setClassName(topWidgetActivity, "musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity");
                intent.putExtra("is_customizing_colors", true);
                topWidgetActivity.startActivity(intent);
                return;
            case 2:
                SettingsActivity settingsActivity3 = this.settingsActivity;
                Intrinsics.checkNotNullParameter(settingsActivity3, "this$0");
                ContextUtils.openMoreApps(settingsActivity3);
                return;
            case 3:
                SettingsActivity settingsActivity4 = this.settingsActivity;
                Intrinsics.checkNotNullParameter(settingsActivity4, "this$0");
                // The message and the link are joined with no separator, so any space between them
                // must come from the string resources.
                String shareText = Intrinsics.stringPlus(settingsActivity4.getString(R.string.share_message), settingsActivity4.getString(R.string.new_app_link));
                Intrinsics.checkNotNullParameter(shareText, "text");
                // Starting the chooser can throw, for example when no app handles the send intent;
                // the exception is printed and the tap does nothing more.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "");
                    intent2.putExtra(Intent.EXTRA_TEXT, shareText);
                    settingsActivity4.startActivity(Intent.createChooser(intent2, settingsActivity4.getString(R.string.share_via)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 4:
                SettingsActivity settingsActivity5 = this.settingsActivity;
                Intrinsics.checkNotNullParameter(settingsActivity5, "this$0");
                // The sheet opens only when the user has neither rated nor dismissed rating;
                // otherwise the tap has no visible effect.
                if (!AppConfig.getConfig(settingsActivity5).isRateDone() && !AppConfig.getConfig(settingsActivity5).isRateDismissed()) {

                    // Resets the counter of how often the rating prompt was shown back to zero
                    // each time the sheet is opened from here.
                    AppConfig.getConfig(settingsActivity5).setRateShownCount(0);


                    LayoutInflater layoutInflater = settingsActivity5.getLayoutInflater();
                    // Inflated with a null parent because the sheet supplies its own container
                    // through setContentView.
                    View view = layoutInflater.inflate(R.layout.rating_dialog_layout, null);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(settingsActivity5);
                    bottomSheetDialog.setContentView(view);


                    View emojiFound = view.findViewById(R.id.emoji_ID);
                    // Each lookup is checked for null before the cast, so a missing id fails here
                    // with a named message rather than at first use.
                    Intrinsics.checkNotNullExpressionValue(emojiFound, "view.findViewById<ImageView>(R.id.emoji_ID)");
                    ImageView imageView = (ImageView) emojiFound;
                    View text1Found = view.findViewById(R.id.text1ID);
                    Intrinsics.checkNotNullExpressionValue(text1Found, "view.findViewById<TextView>(R.id.text1ID)");
                    TextView titleView = (TextView) text1Found;
                    View text2Found = view.findViewById(R.id.text2ID);
                    Intrinsics.checkNotNullExpressionValue(text2Found, "view.findViewById<TextView>(R.id.text2ID)");
                    TextView subtitleView = (TextView) text2Found;
                    View ratingBarFound = view.findViewById(R.id.ratingBar);
                    Intrinsics.checkNotNullExpressionValue(ratingBarFound, "view.findViewById<RatingBar>(R.id.ratingBar)");
                    RatingBar ratingbar = (RatingBar) ratingBarFound;
                    View rateButtonFound = view.findViewById(R.id.rateBtnID);
                    Intrinsics.checkNotNullExpressionValue(rateButtonFound, "view.findViewById<Button>(R.id.rateBtnID)");
                    Button rateBtn = (Button) rateButtonFound;
                    // The rate button's listener is given the button, the rating bar, the activity
                    // and the dialog.
                    rateBtn.setOnClickListener(new RateButtonListener(rateBtn, settingsActivity5, ratingbar, settingsActivity5, bottomSheetDialog));


                    // If the layout's starting rating is below one star, for example 0, the button
                    // starts disabled. The change listener is given the button and the image and
                    // text views along with the bar.
                    if (ratingbar.getRating() < 1) {
                        settingsActivity5.disableButton(settingsActivity5, rateBtn);
                    }
                    ratingbar.setOnRatingBarChangeListener(new RatingChangeListener(settingsActivity5, settingsActivity5, rateBtn, imageView, titleView, subtitleView, ratingbar));
                    // Both listeners are attached before show(), so the first touch on the sheet
                    // is already handled.
                    bottomSheetDialog.show();
                }
                return;
            case 5:
                SettingsActivity settingsActivity6 = this.settingsActivity;
                Intrinsics.checkNotNullParameter(settingsActivity6, "this$0");

                // Recipient, subject and app name all come from string resources and are passed to
                // CommonUtils.sendEmail.
                String receiverEmail = settingsActivity6.getString(R.string.feedback_email);
                Intrinsics.checkNotNullExpressionValue(receiverEmail, "getString(R.string.feedback_email)");
                String emailSubject = settingsActivity6.getString(R.string.email_subject);
                Intrinsics.checkNotNullExpressionValue(emailSubject, "getString(R.string.email_subject)");
                String applicationNameHere = settingsActivity6.getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(applicationNameHere, "resources.getString(R.string.app_name)");
                CommonUtils.sendEmail(settingsActivity6, receiverEmail, emailSubject, applicationNameHere);
                return;
            case 6:
                final Activity privacyPolicyActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");

                String privacyPolicyUrl = privacyPolicyActivity.getString(R.string.policy_link);
                Intrinsics.checkNotNullExpressionValue(privacyPolicyUrl, "getString(R.string.policy_link)");
                // The address is not written in code; changing it means changing the policy_link
                // resource.
                CommonUtils.openUrl(privacyPolicyActivity, privacyPolicyUrl, true);
                return;
            case 7:
                // Delegates to the shared static chooser, passing this listener's activity as
                // host.
                showSleepTimerChooser(this.settingsActivity);
                return;
            case 8:
                final FragmentActivity fragmentActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");

                // A new sheet instance is made on every tap, and the tag string identifies it in
                // the fragment manager.
                final EqualizerSheet bottomSheetDialogFragment = new EqualizerSheet();
                // on below line we are
                // calling a method to show our
                // bottom sheet dialog fragment.
                bottomSheetDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "CustomBottomSheetDialogFragment");
                return;
            case 9:
                final Activity bottomWidgetActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(bottomWidgetActivity, "this$0");
                // This builds the same intent as case 1, so both widget rows open the same screen
                // with the same flag.
                final Intent widgetIntent = new Intent().setClassName(bottomWidgetActivity, "musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity");
                widgetIntent.putExtra("is_customizing_colors", true);
                bottomWidgetActivity.startActivity(widgetIntent);
                return;
            case 10:

                SettingsActivity englishActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(englishActivity, "this$0");
                ((MySwitchCompat) englishActivity.findViewCached(R.id.settings_use_english)).toggle();
                AppConfig englishPrefs = AppConfig.getConfig(englishActivity);
                boolean isChecked = ((MySwitchCompat) englishActivity.findViewCached(R.id.settings_use_english)).isChecked();
                // Records that the language switch was changed, separately from its value.
                englishPrefs.prefs.edit().putBoolean("was_use_english_toggled", true).apply();
                // commit writes synchronously, so use_english is written before the process ends
                // on the next line.
                englishPrefs.prefs.edit().putBoolean("use_english", isChecked).commit();
                // Ends the process at once, so the return below is never reached.
                System.exit(0);
                return;
            default:
                SettingsActivity swapActivity = this.settingsActivity;
                Intrinsics.checkNotNullParameter(swapActivity, "this$0");
                ((Switch) swapActivity.findViewCached(R.id.settings_swap_prev_next)).toggle();
                AppConfig swapPrefs = AppConfig.getConfig(swapActivity);
                boolean isChecked2 = ((Switch) swapActivity.findViewCached(R.id.settings_swap_prev_next)).isChecked();
                swapPrefs.prefs.edit().putBoolean("swap_prev_next", isChecked2).apply();
        }
    }

    /**
     * The sleep timer chooser of settings row 7, also opened from the player screen. The chosen
     * id goes to SleepTimerSelectListener.
     */
    public static void showSleepTimerChooser(ActivityHost activity) {
        // Throws NullPointerException if no host is given.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        String minutesHere = activity.getString(R.string.minutes_raw);
        Intrinsics.checkNotNullExpressionValue(minutesHere, "getString(R.string.minutes_raw)");
        // Quantity 1 picks the singular plural form and also fills in the number, giving the label
        // for one hour.
        String oneHour = activity.getResources().getQuantityString(R.plurals.hours, 1, 1);
        Intrinsics.checkNotNullExpressionValue(oneHour, "resources.getQuantityString(R.plurals.hours, 1, 1)");
        // Item ids are the timer length in seconds: 900, 1800, 2700 and 3600 are 15, 30, 45 and 60
        // minutes, and 0 turns the timer off.
        ArrayList<RadioItem> items = MiscUtils.arrayListOf(
                new RadioItem(0, Intrinsics.stringPlus("  ", activity.getResources().getString(R.string.codding_Turn_off_sleep_timer)), null, 4),
                new RadioItem(900, "  15 " + activity.getResources().getString(R.string.minutes_raw)
                        + " " + activity.getResources().getString(R.string.codding_later), null, 4),
                new RadioItem(1800,
                        "  30 " + activity.getResources().getString(R.string.minutes_raw)
                                + " " + activity.getResources().getString(R.string.codding_later), null, 4),
                new RadioItem(2700,
                        "  45 " + activity.getResources().getString(R.string.minutes_raw)
                                + " " + activity.getResources().getString(R.string.codding_later), null, 4),
                new RadioItem(3600,
                        "  " + oneHour + " " + activity.getResources().getString(R.string.codding_later), null, 4));

        // Add the last used timer as an extra choice when it is not one of the presets
        boolean isCustomValue = true;
        // The list holds the five presets at this point, so the loop runs and stops at the first
        // id equal to the saved seconds.
        if (!items.isEmpty()) {
            for (RadioItem item : items) {
                if (item.getId() == AppConfig.getConfig(activity).getSleepTimerSeconds()) {
                    isCustomValue = false;
                    break;
                }
            }
        }
        if (isCustomValue) {
            // Integer division drops leftover seconds. A saved 600 gives 10 minutes and a saved 90
            // gives 1, so the label can round down while the id keeps the exact seconds.
            int minutes = AppConfig.getConfig(activity).getSleepTimerSeconds() / 60;
            String lastSleepTimerMinutes = activity.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
            Intrinsics.checkNotNullExpressionValue(lastSleepTimerMinutes, "resources.getQuantityStr…s, lastSleepTimerMinutes)");
            // For example, a saved 600 is not a preset, so a sixth item with id 600 and a
            // ten-minute label is added before Custom.
            items.add(new RadioItem(AppConfig.getConfig(activity).getSleepTimerSeconds(), lastSleepTimerMinutes, null, 4));
        }
        // Id -1 marks the custom entry, which is added last. SleepTimerSelectListener receives
        // whichever id is picked.
        items.add(new RadioItem(-1,
                Intrinsics.stringPlus("  ", activity.getString(R.string.custom)), null, 4));
        int currentSleepTimer = AppConfig.getConfig(activity).getSleepTimerSeconds();
        // Preselects the item matching the saved seconds. One item always matches, either a preset
        // or the extra item added above.
        new RadioChoiceDialog(activity, items, currentSleepTimer, 0, false, null, new SleepTimerSelectListener(activity));
    }
}
