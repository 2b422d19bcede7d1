/*
 * Handles the search screen's buttons by a fixed action code: 0 hides the keyboard and closes the
 * screen, and any other value empties the search field.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.DialogUtils;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int actionType;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {

        this.actionType = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        switch (actionType) {

            case 0:


                DialogUtils.hideKeyboard(activity);
                activity.finish();
                break;

            // Every code other than 0 lands here; TextView treats null text as empty.
            default:


                ((AppCompatEditText)activity.findCachedView(R.id.idEditTextSearchView)).setText((CharSequence)null);
        }

    }
}
