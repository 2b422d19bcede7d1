/*
 * Hides the keyboard when the IME's search action fires and reports the event handled. Every other
 * editor action returns false, so the default handling runs.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.DialogUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {

        super();
        this.activity = activity;

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        // No query is run here; this only dismisses the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            DialogUtils.hideKeyboard(activity);
            return true;
        } else {

            return false;
        }
    }
}
