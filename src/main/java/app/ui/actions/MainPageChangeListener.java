/*
 * Keeps the tab strip in step with the pager. When a page is selected, the tab at the same index
 * in main_tabs_holder is selected, and every non-null tab fragment the activity lists is then told
 * through onTabChanged. The scroll callbacks do no work beyond a null check.
 */
package app.ui.actions;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class MainPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MainActivity mainActivity = this.activity;
        // The only effect is a NullPointerException when no activity was passed in; the scroll
        // state itself is ignored.
        Objects.requireNonNull(mainActivity);
    }

    @Override
    public void onPageSelected(int position) {
        // If no tab is found, selection is skipped, but the fragments are still notified below.
        TabLayout.Tab tab = ((TabLayout) this.activity.findCachedViewById(R.id.main_tabs_holder)).getTabAt(position);
        // getTabAt returns null for an index outside the tab count.
        if (tab != null) {
            tab.select();
        }
        for (TabFragmentView tabFragmentView : this.activity.getTabFragments()) {
            // Entries in getTabFragments may be null and are skipped.
            if (tabFragmentView != null) {
                tabFragmentView.onTabChanged();
            }
        }
    }
}
