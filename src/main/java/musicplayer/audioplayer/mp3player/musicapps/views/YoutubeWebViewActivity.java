/*
 * Shows YouTube search results for the "SearchQuery" intent extra in a WebView, or a no-network
 * panel when TrackOperations.isNetworkValidated returns false. With a network, onCreate enables
 * JavaScript, installs ProgressWebViewClient with the progress bar, and loads searchUrl followed
 * by the URL-encoded query. The client hides the bar when a page finishes, runs a script on the
 * page, and refuses navigation to URLs that lack the YouTube prefixes. Back presses step through
 * the WebView's history before leaving. The retry and back views get YoutubeClickListener
 * instances tagged 0 and 1 on both paths.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.ActivityHost;

import kotlin.ResultKt;

import java.util.LinkedHashMap;
import java.util.Map;

import musicplayer.audioplayer.mp3player.musicapps.R;

import app.playback.TrackOperations;

import app.ui.listener.YoutubeClickListener;

import logging.AppLog;

import kotlin.text.StringsKt;

public final class YoutubeWebViewActivity extends ActivityHost {
    /**
     * The query is appended to this prefix as is, so it must be URL-encoded first. For "lo fi",
     * Uri.encode gives "lo%20fi", producing a URL ending in search_query=lo%20fi.
     */
    public final String searchUrl = "https://www.youtube.com/results?search_query=";
    public WebView webView;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        try {

            boolean canGoBack;
            WebView view = this.webView;
            // A null webView counts as having no history, so the press goes to the dispatcher.
            if (view != null && view.canGoBack()) {
                canGoBack = true;
            } else {
                canGoBack = false;
            }

            if (canGoBack) {
                view = this.webView;
                if (view != null) {
                    view.goBack();
                }
            } else {
                // The dispatcher runs any registered callbacks or, if there are none, the
                // framework's default back handling. It does not call this override again.
                getOnBackPressedDispatcher().onBackPressed();
            }

        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }

    }


    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(musicplayer.audioplayer.mp3player.musicapps.R.layout.activity_youtube_web_view);
        // This field is filled by a direct lookup that bypasses viewCache, and it feeds
        // onBackPressed. The rest of onCreate reaches the same WebView through findCachedView.
        this.webView = (WebView) this.findViewById(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube);
        ConstraintLayout parentLayout = (ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idParentLayoutWebView);
        parentLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (TrackOperations.isNetworkValidated(this, this)) {
            ((ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idConstraintLayoutNoNetwork)).setVisibility(View.GONE);
            ((WebView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube)).setVisibility(View.VISIBLE);
            ((ProgressBar)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSongProgress)).setVisibility(View.VISIBLE);
            ((WebView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube)).getSettings().setJavaScriptEnabled(true);
            WebView webViewYoutube = (WebView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube);
            ProgressBar progressBar = (ProgressBar)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSongProgress);
            // The client receives the progress bar so it can hide it when a page finishes and
            // update it on allowed navigations. JavaScript was enabled just above because the
            // client runs a javascript: URL on every finished page.
            webViewYoutube.setWebViewClient(new YoutubeWebViewActivity.ProgressWebViewClient(progressBar));
            // The log shows the raw query, while the URL that is loaded uses the encoded one.
            String message = "Url->" + this.searchUrl + this.getIntent().getStringExtra("SearchQuery");
            AppLog.log(message);
            ((WebView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube)).loadUrl(this.searchUrl + Uri.encode(this.getIntent().getStringExtra("SearchQuery")));
        } else {
            ((WebView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewYoutube)).setVisibility(View.GONE);
            ((ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idConstraintLayoutNoNetwork)).setVisibility(View.VISIBLE);
        }


        ((TextView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idRetryButton)).setOnClickListener(new YoutubeClickListener(this,0));
        ((ImageView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idWebViewActivityBack)).setOnClickListener(new YoutubeClickListener(this,1));
    }

    /**
     * Holds the activity's progress bar, which both callbacks dereference without a null check.
     */
    public static final class ProgressWebViewClient extends WebViewClient {
        public ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null) {
                // Hides the bottom pivot bar of the mobile YouTube page
                view.loadUrl("javascript:(function() { document.getElementsByTagName('ytm-pivot-bar-renderer')[0].style.display=\"none\"; })()");
            }

            // Runs for every finished page, later navigations included. setProgress in
            // shouldOverrideUrlLoading changes the bar's value but never makes it visible again.
            this.progressBar.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String message = "Urls Contains ->" + url;
            AppLog.log(message);
            boolean urlContains = false;
            if (url != null)
                urlContains = StringsKt.contains(url, "https://m.youtube.com", false);

            // Only YouTube pages are allowed to load
            if (!urlContains && (url == null || !StringsKt.contains(url, "https://www.youtube.com/", false))) {
                // Returning true tells the WebView the URL was handled, so nothing loads and the
                // current page stays.
                return true;
            } else {

                message = "Urls Contains ->1->" + url;
                AppLog.log(message);
                // Returning false leaves an allowed URL for the WebView to load.
                this.progressBar.setProgress(view.getProgress());
                return false;
            }
        }
    }
}
