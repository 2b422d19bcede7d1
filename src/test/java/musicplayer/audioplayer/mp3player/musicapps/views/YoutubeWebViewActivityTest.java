/*
 * Tests the search page activity against a controlled network state. Each test first writes the
 * active network's capabilities through Robolectric's shadows and only then builds the activity,
 * so that state is already in place while the activity is created and resumed. Results are read
 * from view visibilities and from the shadow WebView's last loaded URL, which stays null until
 * something is loaded.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.webkit.WebView;

import musicplayer.audioplayer.mp3player.musicapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The web search page for a query, with and without a validated network. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeWebViewActivityTest {
    /**
     * The query "lo fi" with its space encoded as %20; a + or a raw space would not match.
     */
    private static final String RESULTS = "https://www.youtube.com/results?search_query=lo%20fi";

    /**
     * Sets the active network's capabilities to empty, or to VALIDATED only. A later call replaces
     * the earlier set, which the retry test relies on.
     */
    private static void network(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static YoutubeWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeWebViewActivity.class).putExtra("SearchQuery", "lo fi");
        // setup takes the activity through create, start, resume and visible before get returns
        // it.
        return Robolectric.buildActivity(YoutubeWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void withANetworkTheResultsPageLoadsOnceWithTheQueryEncoded() {
        network(true);
        YoutubeWebViewActivity page = open();
        WebView web = page.findViewById(R.id.idWebViewYoutube);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.idConstraintLayoutNoNetwork).getVisibility());
        assertEquals(RESULTS, shadowOf(web).getLastLoadedUrl());

        // A link on the page is left to the web view: the client does not load it again itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.youtube.com/watch?v=1"));
        assertEquals(RESULTS, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutANetworkItShowsTheNoNetworkLayoutAndRetryLoadsOnceOnline() {
        network(false);
        YoutubeWebViewActivity page = open();
        WebView web = page.findViewById(R.id.idWebViewYoutube);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.idConstraintLayoutNoNetwork).getVisibility());
        assertEquals(null, shadowOf(web).getLastLoadedUrl());

        // The network turns valid before the click, so the retry finds a validated network.
        network(true);
        // performClick runs the click listener at once, so the checks below see its effect without
        // a looper step.
        page.findViewById(R.id.idRetryButton).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(RESULTS, shadowOf(web).getLastLoadedUrl());
    }
}
