/*
 * The settings screen: it wires each settings row to a SettingsClickListener and shows a live
 * sleep-timer countdown. onCreate inflates the layout, registers the activity on the default
 * EventBus, sets up the toolbar and attaches the rows whose state does not change. onResume
 * re-reads AppConfig so labels and switches match the stored values. Sleep-timer progress arrives
 * as ProgressEvent posts on the bus and is handled by sleepTimerChanged, and onDestroy unregisters
 * from the bus again. The static applySleepTimer stores a timer choice and sends the start or stop
 * intent.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.simplemobiletools.commons.views.MySwitchCompat;
import com.simplemobiletools.commons.views.MyTextView;

import androidx.appcompat.app.ActionBar;

import extensions.ContextUtils;
import extensions.ViewExtensions;

import contracts.ActivityContract;

import org.greenrobot.eventbus.EventBus;

import app.playback.AppConfig;
import app.util.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import menus.MenuExtensions;

import models.ProgressEvent;

import musicplayer.audioplayer.mp3player.musicapps.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.actions.ActivityHost;
import app.ui.actions.SettingsClickListener;


public final class SettingsActivity extends ActivityHost implements ActivityContract {
    /**
     * A seconds value of 0 means the timer is off; applySleepTimer compares against it.
     */
    public static final int NO_TIMER;
    public EventBus eventBus;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final String logTag;

    static {
        NO_TIMER = 0;
    }

    public SettingsActivity() {
        logTag = "Settings Activity";
    }

    /**
     * The end time is stored in epoch milliseconds, so 600 seconds gives now + 600000. seconds *
     * 1000 is an int product, so seconds must stay at or below 2,147,483 to fit.
     */
    public static final void applySleepTimer(ActivityHost activity, int seconds) {
        if (seconds == NO_TIMER) {
            // Both stored values are reset before the stop intent is sent, so anything reading the
            // config afterwards sees no timer.
            AppConfig.getConfig(activity).setSleepTimerSeconds(0);
            AppConfig.getConfig(activity).setSleepTimerEndTime(0L);
            AppConfig.sendIntent(activity, "stop_sleep_timer");
            MyTextView sleepTimerView = (MyTextView) activity.findViewCached(R.id.settings_show_sleepTimer);
            // Only the stop path hides the countdown; on the start path it becomes visible once
            // the first ProgressEvent arrives.
            ViewExtensions.hide(sleepTimerView);
        } else {
            AppConfig.getConfig(activity).setSleepTimerSeconds(seconds);
            AppConfig.getConfig(activity).setSleepTimerEndTime(System.currentTimeMillis() + seconds * 1000);
            AppConfig.sendIntent(activity, "start_sleep_timer");
        }
    }

    /**
     * This undoes enableButton: it turns off clicks, greys the text and swaps the tint back to the
     * default background colour.
     */
    public final void disableButton(Context context, Button button) {
        button.setEnabled(false);
        button.setTextColor(context.getResources().getColor(R.color.grey));
        button.setBackgroundTintList(context.getResources().getColorStateList(R.color.default_background_color));
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    public final void enableButton(Context context, Button button) {
        button.setEnabled(true);
        button.setTextColor(context.getResources().getColor(R.color.white));
        // The green tint and white text together mark the button as active.
        button.setBackgroundTintList(context.getResources().getColorStateList(R.color.new_app_color_green_shade));
    }

    // Mode 1 shows "never", mode 2 "title is not available", anything else "always"
    public final String getShowFilenameLabel() {
        // The mode is read from AppConfig on every call, so the label always reflects the stored
        // setting.
        int mode = AppConfig.getConfig(this).getShowFilename();
        return getString(mode != 1 ? mode != 2 ? R.string.always : R.string.title_is_not_available : R.string.never);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // EventBus requires the subscriber to have at least one @Subscribe method
        // (sleepTimerChanged here), or register throws.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        Toolbar toolbar = (Toolbar) findViewCached(R.id.setting_toolbar);
        // The toolbar is installed as the action bar before any of the action-bar options below
        // are applied.
        getDelegate().setSupportActionBar(toolbar);
        if (findViewCached(R.id.setting_toolbar) != null) {
            // The action bar is fetched again and null-checked before each setting.
            ActionBar actionBar = getAppBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            actionBar = getAppBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            actionBar = getAppBar();
            if (actionBar != null) {
                // Set a custom icon for the home button
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left_vector);
            }
            actionBar = getAppBar();
            if (actionBar != null) {
                actionBar.setDisplayUseLogoEnabled(true);
            }
            actionBar = getAppBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
            }
        }

        // The rate row is hidden only when the rating is both done and dismissed. Each row
        // listener below differs only by its integer code (3 share, 4 rate, 5 feedback, 6 privacy,
        // 7 sleep timer, 8 equalizer, 9 widget settings).
        if (AppConfig.getConfig(this).isRateDone() && AppConfig.getConfig(this).isRateDismissed()) {
            ((RelativeLayout) findViewCached(R.id.settings_rate_us_holder)).setVisibility(View.GONE);
        }
        ((RelativeLayout) findViewCached(R.id.settings_share_app_holder)).setOnClickListener(
                new SettingsClickListener(this, 3));
        ((RelativeLayout) findViewCached(R.id.settings_rate_us_holder)).setOnClickListener(
                new SettingsClickListener(this, 4));

        ((RelativeLayout) findViewCached(R.id.settings_feedback_holder)).setOnClickListener(
                new SettingsClickListener(this, 5));

        ((RelativeLayout) findViewCached(R.id.settings_privacy_holder)).setOnClickListener(
                new SettingsClickListener(this, 6));

        ((RelativeLayout) findViewCached(R.id.settings_sleep_timer_holder)).setOnClickListener(
                new SettingsClickListener(this, 7));
        ((RelativeLayout) findViewCached(R.id.settings_equalizer_holder)).setOnClickListener(
                new SettingsClickListener(this, 8));

        ((RelativeLayout) findViewCached(R.id.settings_widget_setting_holder)).setOnClickListener(
                new SettingsClickListener(this, 9));
        // The countdown text starts hidden and is shown only by sleepTimerChanged.
        MyTextView sleepTimerView = (MyTextView) findViewCached(R.id.settings_show_sleepTimer);
        sleepTimerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared helper fills the menu, and the superclass result is returned unchanged.
        MenuExtensions.setupOptionsMenu$default(this, menu, false, 0, 6, null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus bus = eventBus;
        // The null check keeps this call from failing if onCreate never reached the point where
        // eventBus is assigned.
        if (bus != null) {
            bus.unregister(this);
        }
    }

    @Override
    public void onResume() {
        // Rows that show stored state are refreshed here rather than in onCreate, so changes made
        // while the screen was paused, such as unlocking colours or changing the filename mode,
        // appear on return. These rows use codes 2, 1, 10, 11 and 0.
        super.onResume();

        TextView colorsLabel = (MyTextView) findViewCached(R.id.settings_customize_colors_label);
        // The colours label depends on whether colour customization is unlocked.
        String label = getString(ContextUtils.isColorCustomizationUnlocked(this) ? R.string.customize_colors
                : R.string.customize_colors_locked);
        colorsLabel.setText(label);

        ((RelativeLayout) findViewCached(R.id.settings_customize_colors_holder)).setOnClickListener(
                new SettingsClickListener(this, 2));

        ((RelativeLayout) findViewCached(R.id.settings_customize_widget_colors_holder)).setOnClickListener(
                new SettingsClickListener(this, 1));

        ((MySwitchCompat) findViewCached(R.id.settings_use_english))
                .setChecked(AppConfig.getConfig(this).prefs.getBoolean("use_english", false));
        ((RelativeLayout) findViewCached(R.id.settings_use_english_holder)).setOnClickListener(
                new SettingsClickListener(this, 10));

        ((Switch) findViewCached(R.id.settings_swap_prev_next)).setChecked(AppConfig.getConfig(this).getSwapPrevNext());
        ((RelativeLayout) findViewCached(R.id.settings_swap_prev_next_holder)).setOnClickListener(
                new SettingsClickListener(this, 11));

        ((MyTextView) findViewCached(R.id.settings_show_filename)).setText(getShowFilenameLabel());
        ((RelativeLayout) findViewCached(R.id.settings_show_filename_holder)).setOnClickListener(
                new SettingsClickListener(this, 0));

        // This makes the options menu rebuild, which runs onCreateOptionsMenu again.
        invalidateOptionsMenu();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views can be changed directly. The
     * text is set and shown first and then hidden when the event carries 0, so a zero event always
     * leaves the countdown hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void sleepTimerChanged(ProgressEvent event) {
        ((MyTextView) findViewCached(R.id.settings_show_sleepTimer)).setText(CommonUtils.formatDuration(event.seconds, false, 1));
        MyTextView sleepTimerView = (MyTextView) findViewCached(R.id.settings_show_sleepTimer);
        ViewExtensions.show(sleepTimerView);
        if (event.seconds == 0) {
            MyTextView hiddenTimerView = (MyTextView) findViewCached(R.id.settings_show_sleepTimer);
            ViewExtensions.hide(hiddenTimerView);
        }
    }
}
