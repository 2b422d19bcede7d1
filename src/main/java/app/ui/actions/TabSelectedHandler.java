package app.ui.actions;

import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyViewPager;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class TabSelectedHandler extends x9.j_2 implements w9.l_2 {
    public final MainActivity activity;

    @Override
    public Object i(Object obj) {
        t1.a_2.h((TabLayout.Tab) obj, "it");
        ((MyViewPager) this.activity.findCachedViewById(R.id.viewpager)).setCurrentItem(((TabLayout.Tab) obj).getPosition());
        return n9.k_2.a;
    }

    public TabSelectedHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
