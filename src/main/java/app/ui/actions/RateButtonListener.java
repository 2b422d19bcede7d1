/*
 * Writes both rate flags to AppConfig first, then opens the store page only for a five-star
 * rating. The sheet is dismissed last, so any tap on the button closes it whatever the rating.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.playback.AppConfig;
import app.util.CommonUtils;

/**
 * The rating sheet's button: the app counts as rated from then on, so neither settings nor the
 * main screen offers the sheet again; five stars also open the app's store page.
 */
public final class RateButtonListener implements View.OnClickListener {
    public final Button rateButton;
    public final Activity owner;
    public final RatingBar ratingBar;
    public final Context context;
    public final BottomSheetDialog dialog;

    public RateButtonListener(Button rateButton, Activity owner, RatingBar ratingBar, Context context, BottomSheetDialog dialog) {
        this.rateButton = rateButton;
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppConfig config = AppConfig.getConfig(context);
        config.setRateDone(true);
        config.setRateDismissed(true);
        // Only a full five stars passes, so a rating of 4.5 or below just closes the sheet.
        if (ratingBar.getRating() >= 5) {
            // The store id is this app's own package name, read from context.
            CommonUtils.openUrl(owner, "market://details?id=" + context.getPackageName(), true);
        }
        dialog.dismiss();
    }
}
