/*
 * Turns a tab selection into a page change. Invoked with a TabLayout.Tab, it moves the activity's
 * viewpager to that tab's index, so selecting tab 2 shows page 2.
 */
package app.ui.actions;

import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class TabSelectedHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object obj) {
        // A null tab fails this check, while a non-Tab argument fails the cast first.
        Intrinsics.checkNotNullParameter((TabLayout.Tab) obj, "it");
        ((MyViewPager) this.activity.findCachedViewById(R.id.viewpager)).setCurrentItem(((TabLayout.Tab) obj).getPosition());
        return Unit.INSTANCE;
    }

    public TabSelectedHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
