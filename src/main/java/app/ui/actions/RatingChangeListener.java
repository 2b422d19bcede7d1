/*
 * Keeps a rating dialog's emoji, title, subtitle and rate button in step with its RatingBar by
 * mapping the truncated star count to one of six looks. Each constructor stores the owning
 * activity and the dialog's views in final fields and fixes kind, and onRatingChanged then chooses
 * which activity's button helpers and log tag to use. The settings screen builds the
 * SettingsActivity variant when its rate row opens the bottom sheet, after disabling the button
 * when the starting rating is under one star. Nothing but these final references is kept, so each
 * callback rewrites the views from scratch.
 */
package app.ui.actions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;

// Updates the rating dialog for the chosen star count; kind 0 is shown from MainActivity, kind 1 from SettingsActivity.
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * 0 when built with a MainActivity, 1 with a SettingsActivity; it decides which cast and which
     * button helpers onRatingChanged uses.
     */
    public final int kind;


    /**
     * Stored as Object and cast in onRatingChanged to the type implied by kind.
     */
    public final Object owner;
    /**
     * Used to load the emoji drawables; in the SettingsActivity variant it is also passed to
     * enableButton and disableButton.
     */
    public final Context context;
    /**
     * Its label is rewritten on every callback, so a previous five-star label never survives a
     * lower rating.
     */
    public final Button rateButton;
    public final ImageView emojiView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * This stored bar, not the callback's parameter, is the one the default branches reset to 0.
     */
    public final RatingBar ratingBar;

    /**
     * Takes the views of the dialog whose RatingBar this listener is attached to; every reference
     * must be non-null or the checks in onRatingChanged throw.
     */
    public RatingChangeListener(
            MainActivity owner,
            Context ctx,
            Button rateBtn,
            ImageView emoji,
            TextView title,
            TextView subtitle,
            RatingBar ratingbar
    ) {
        // The parameter type guarantees that the MainActivity cast in case 0 succeeds.
        kind = 0;

        this.owner = owner;
        context = ctx;
        rateButton = rateBtn;
        emojiView = emoji;
        titleView = title;
        subtitleView = subtitle;

        this.ratingBar = ratingbar;
    }


    /**
     * The settings rate row passes the same activity as both owner and ctx.
     */
    public RatingChangeListener(
            SettingsActivity owner,
            Context ctx,
            Button rateBtn,
            ImageView emoji,
            TextView title,
            TextView subtitle,
            RatingBar ratingbar
    ) {
        // Any value other than 0 reaches the outer default branch, whose SettingsActivity cast
        // matches the owner type taken here.
        kind = 1;

        this.owner = owner;
        context = ctx;
        rateButton = rateBtn;
        emojiView = emoji;
        titleView = title;
        subtitleView = subtitle;

        this.ratingBar = ratingbar;
    }


    /**
     * Updates the emoji, texts and button for the chosen rating. Both branches map stars the same
     * way: 1 to 3 show OH_NO, 4 and 5 show WE_LIKE_YOU_TOO, and anything else resets the dialog.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Any kind other than 0 is treated as SettingsActivity.
        switch (kind) {
            case 0:
                final MainActivity mainActivity = (MainActivity) owner;
                // Fields are copied into locals, and from here on the branch uses only these
                // locals.
                final Context ctx = this.context;
                final Button rateBtn = this.rateButton;
                final ImageView emoji = this.emojiView;
                final TextView title = this.titleView;
                final TextView subtitle = this.subtitleView;
                final RatingBar ratingbar = this.ratingBar;

                // These Kotlin checks throw a NullPointerException naming the missing reference
                // before any view is changed, so the dialog is never left half updated.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(rateBtn, "$rateBtn");
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
                Intrinsics.checkNotNullParameter(ratingbar, "$ratingbar");
                // The cast truncates, so 3.5 stars is handled as 3, and anything below 1 falls to
                // the default branch.
                switch ((int) rating) {
                    // For example, a rating of 1.5 truncates to 1 and lands here, showing
                    // rating_emoji_2 with the OH_NO texts.
                    case 1: {
                        // Each star case enables the button again, since an earlier callback with
                        // a sub-one rating may have disabled it.
                        mainActivity.enableButton(rateBtn);

                        // Each star count from 1 to 5 shows its own emoji drawable, o2 through o6.
                        emoji.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.rating_emoji_2));
                        // Only the 1 to 5 branches set bold; the default branch leaves the
                        // typeface as it is.
                        title.setTypeface(null, Typeface.BOLD);
                        title.setText(R.string.OH_NO);
                        subtitle.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn.setText(R.string.RATE);
                        // Every callback logs the raw float at error level under the activity's
                        // logTag, so 3.5 is logged as 3.5 even though case 3 ran.
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));
                        break;
                    }
                    case 2: {


                        mainActivity.enableButton(rateBtn);

                        // From case 2 onward drawables are loaded through Resources.getDrawable
                        // rather than ContextCompat, which case 1 uses.
                        emoji.setImageDrawable(ctx.getResources().getDrawable(R.drawable.rating_emoji_3));
                        title.setTypeface(null, Typeface.BOLD);
                        title.setText(R.string.OH_NO);
                        subtitle.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn.setText(R.string.RATE);
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Three stars is the last count that still gets the OH_NO and feedback request
                    // texts.
                    case 3: {

                        mainActivity.enableButton(rateBtn);


                        emoji.setImageDrawable(ctx.getResources().getDrawable(R.drawable.rating_emoji_4));
                        title.setTypeface(null, Typeface.BOLD);
                        title.setText(R.string.OH_NO);
                        subtitle.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn.setText(R.string.RATE);
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Four stars switches to the positive texts but keeps the RATE label.
                    case 4: {

                        mainActivity.enableButton(rateBtn);

                        emoji.setImageDrawable(ctx.getResources().getDrawable(R.drawable.rating_emoji_5));
                        title.setTypeface(null, Typeface.BOLD);
                        title.setText(R.string.WE_LIKE_YOU_TOO);
                        subtitle.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                        rateBtn.setText(R.string.RATE);
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Only a truncated value of exactly 5 lands here; a value of 6 or more would
                    // fall to the default branch.
                    case 5: {

                        mainActivity.enableButton(rateBtn);

                        emoji.setImageDrawable(ctx.getResources().getDrawable(R.drawable.rating_emoji_6));
                        title.setTypeface(null, Typeface.BOLD);
                        title.setText(R.string.WE_LIKE_YOU_TOO);
                        subtitle.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                        // Five stars is the only case that changes the button label away from
                        // RATE.
                        rateBtn.setText(R.string.RATE_US_ON_GOOGLE_PLAY);
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Both 0 and 0.5 truncate to 0 and end up here, as would any value above 5.
                    default:

                        // Below one star the button is disabled again, matching the state set when
                        // the dialog opens.
                        mainActivity.disableButton(rateBtn);

                        // rating_emoji_1 is the one drawable no star case uses, so it marks the
                        // unrated state.
                        emoji.setImageDrawable(ctx.getResources().getDrawable(R.drawable.rating_emoji_1));
                        title.setText(R.string.RATE_US_MSG_0);
                        subtitle.setText(R.string.RATE_US_REQUEST);
                        rateBtn.setText(R.string.RATE);
                        // The log runs before the bar is reset, so it records the value the user
                        // chose, not the 0 set below.
                        Log.e(mainActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));
                        // A fractional rating below one star is set back to 0.
                        ratingbar.setRating(0f);

                        break;
                }
                // Without this return, control would fall through into the default label below and
                // cast a MainActivity owner to SettingsActivity, which throws ClassCastException.
                return;
            // Same mapping as the MainActivity branch; here the enable and disable helpers also
            // take the context.
            default:

                // Reached for kind 1, set only by the SettingsActivity constructor, so this cast
                // holds.
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                final Context ctx2 = this.context;
                final Button rateBtn2 = this.rateButton;
                final ImageView emoji2 = this.emojiView;
                final TextView title2 = this.titleView;
                final TextView subtitle2 = this.subtitleView;
                final RatingBar ratingbar2 = this.ratingBar;

                // Same null checks as the MainActivity branch, run before any view changes.
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(ctx2, "$ctx");
                Intrinsics.checkNotNullParameter(rateBtn2, "$rateBtn");
                Intrinsics.checkNotNullParameter(emoji2, "$emoji");
                Intrinsics.checkNotNullParameter(title2, "$title");
                Intrinsics.checkNotNullParameter(subtitle2, "$subtitle");
                Intrinsics.checkNotNullParameter(ratingbar2, "$ratingbar");
                // Truncated the same way as in the MainActivity branch, so only whole star counts
                // 1 to 5 get their own case.
                switch ((int) rating) {
                    // Same star mapping as case 1 above, for example 1.9 truncates to 1 and shows
                    // rating_emoji_2.
                    case 1: {
                        // The SettingsActivity helpers take the stored context as well as the
                        // button; the rate row supplies the activity itself for it.
                        settingsActivity.enableButton(ctx2, rateBtn2);

                        emoji2.setImageDrawable(ContextCompat.getDrawable(ctx2, R.drawable.rating_emoji_2));
                        title2.setTypeface(null, Typeface.BOLD);
                        title2.setText(R.string.OH_NO);
                        subtitle2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn2.setText(R.string.RATE);
                        // Logged under the SettingsActivity logTag with the untruncated rating.
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));
                        break;
                    }
                    case 2: {


                        settingsActivity.enableButton(ctx2, rateBtn2);

                        // Cases 2 to 5 load through Resources.getDrawable, while case 1 uses
                        // ContextCompat.
                        emoji2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.rating_emoji_3));
                        title2.setTypeface(null, Typeface.BOLD);
                        title2.setText(R.string.OH_NO);
                        subtitle2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn2.setText(R.string.RATE);
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    case 3: {

                        settingsActivity.enableButton(ctx2, rateBtn2);


                        // Three stars shows rating_emoji_4 and still asks for feedback.
                        emoji2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.rating_emoji_4));
                        title2.setTypeface(null, Typeface.BOLD);
                        title2.setText(R.string.OH_NO);
                        subtitle2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                        rateBtn2.setText(R.string.RATE);
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Four stars shows the positive texts while the label stays RATE.
                    case 4: {

                        settingsActivity.enableButton(ctx2, rateBtn2);

                        emoji2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.rating_emoji_5));
                        title2.setTypeface(null, Typeface.BOLD);
                        title2.setText(R.string.WE_LIKE_YOU_TOO);
                        subtitle2.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                        rateBtn2.setText(R.string.RATE);
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Only a truncated value of exactly 5 reaches this case.
                    case 5: {

                        settingsActivity.enableButton(ctx2, rateBtn2);

                        emoji2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.rating_emoji_6));
                        title2.setTypeface(null, Typeface.BOLD);
                        title2.setText(R.string.WE_LIKE_YOU_TOO);
                        subtitle2.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                        // As above, only five stars switches the button to RATE_US_ON_GOOGLE_PLAY.
                        rateBtn2.setText(R.string.RATE_US_ON_GOOGLE_PLAY);
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));

                        break;
                    }

                    // Covers 0, fractions below one star and any truncated value above 5.
                    default:

                        // Disabling here keeps the button unusable until at least one full star is
                        // chosen.
                        settingsActivity.disableButton(ctx2, rateBtn2);

                        // The title typeface is not touched here, so it stays bold if a star case
                        // ran before.
                        emoji2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.rating_emoji_1));
                        title2.setText(R.string.RATE_US_MSG_0);
                        subtitle2.setText(R.string.RATE_US_REQUEST);
                        rateBtn2.setText(R.string.RATE);
                        // Logged before the reset, so the chosen fraction is what appears in the
                        // log.
                        Log.e(settingsActivity.logTag, Intrinsics.stringPlus("onRatingChanged: ", Float.valueOf(rating)));
                        // Resets a fractional rating below one star to 0, as in the MainActivity
                        // branch.
                        ratingbar2.setRating(0f);

                        break;
                }
        }
    }
}
