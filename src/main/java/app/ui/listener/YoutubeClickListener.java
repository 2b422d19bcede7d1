/*
 * Handles two buttons on the web search screen: action 0 retries loading the search page, and any
 * other value acts as the back button. A retry checks the network first. It then swaps the
 * no-network panel for the web view and loads searchUrl followed by the URL-encoded SearchQuery
 * intent extra.
 */
package app.ui.listener;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.YoutubeWebViewActivity;

import app.playback.TrackOperations;
import kotlin.jvm.internal.Intrinsics;

public final class YoutubeClickListener implements View.OnClickListener {
    public final int action;

    public final YoutubeWebViewActivity activity;

    public YoutubeClickListener(YoutubeWebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                YoutubeWebViewActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");


                // The activity is passed as both arguments of the network check.
                boolean networkValidated = TrackOperations.isNetworkValidated(activity, activity);

                // Without a validated network nothing
                // changes. JavaScript and the progress client are set before loadUrl so the first
                // load reports progress.
                if (networkValidated) {
                    ((WebView) activity.findCachedView(R.id.idWebViewYoutube)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) activity.findCachedView(R.id.idConstraintLayoutNoNetwork)).setVisibility(View.GONE);
                    ((WebView) activity.findCachedView(R.id.idWebViewYoutube)).getSettings().setJavaScriptEnabled(true);
                    ((WebView) activity.findCachedView(R.id.idWebViewYoutube)).setWebViewClient(new YoutubeWebViewActivity.ProgressWebViewClient((ProgressBar) activity.findCachedView(R.id.idSongProgress)));
                    ((WebView) activity.findCachedView(R.id.idWebViewYoutube)).loadUrl(activity.searchUrl + android.net.Uri.encode(activity.getIntent().getStringExtra("SearchQuery")));

                }
                return;

            default:
                YoutubeWebViewActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // Goes through the activity's back handling rather than finishing directly, so any
                // override of onBackPressed in the activity applies.
                activity1.onBackPressed();
                return;
        }
    }
}
