/*
 * Runs the search screen. onCreate inflates the layout, registers with the default EventBus,
 * focuses the search field and shows the keyboard, and starts a background load through
 * BackgroundExecutor. It also wires text changes, the editor action and three click targets to
 * listener objects that receive this activity. Views are fetched through findCachedView, which
 * remembers lookups by id in viewCache. While registered, the two @Subscribe handlers react to
 * playback events by scheduling a refresh of the results list's adapter 300 ms later. onDestroy
 * unregisters from the bus, and onPause hides the keyboard.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.simplemobiletools.commons.views.MyRecyclerView;

import kotlin.ResultKt;

import app.util.DialogUtils;
import extensions.EditTextUtils;

import helpers.BackgroundExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.actions.ActivityHost;

import app.tracks.actions.SearchResultsAdapter;
import app.tracks.actions.RefreshSearchResultsRunnable;

import musicplayer.audioplayer.mp3player.musicapps.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import models.Track;
import models.Album;
import models.Artist;
import models.CurrentTrackEvent;
import models.TrackStateChangedEvent;

import models.ListItem;

import app.ui.listener.SearchClickListener;
import app.ui.listener.SearchEditorActionListener;
import app.ui.listener.SearchNoopClickListener;
import app.ui.listener.SearchQueryLambda;
import app.ui.listener.SearchStartLoadLambda;

import logging.AppLog;

import contracts.ActivityContract;

public final class SearchActivity extends ActivityHost implements ActivityContract {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public EventBus eventBus;

    public ArrayList<Track> tracks = new ArrayList<>();
    public ArrayList<Album> albums = new ArrayList<>();
    public ArrayList<Artist> artists = new ArrayList<>();
    public ArrayList<ListItem> allItems = new ArrayList<>();



    /**
     * Returns the view for id from viewCache first, otherwise from the activity's delegate. Only
     * non-null results are stored, so an id that is absent from the layout is looked up again on
     * each call and keeps returning null.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreated = true;
        setContentView(R.layout.activity_search);
        // The bus is kept in a field so onDestroy unregisters the same instance. Until register
        // runs, neither handler below receives CurrentTrackEvent or TrackStateChangedEvent.
        EventBus bus = EventBus.getDefault();
        eventBus = bus;
        bus.register(this);
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.SearchActivityParentLayout);
        constraintLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        AppCompatEditText edit = ((AppCompatEditText) findCachedView(R.id.idEditTextSearchView));
        edit.requestFocus();
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        edit.setOnEditorActionListener(new SearchEditorActionListener(this));
        AppCompatEditText idEditTextSearchView = ((AppCompatEditText) findCachedView(R.id.idEditTextSearchView));
        DialogUtils.showKeyboard(this, idEditTextSearchView);

        // A Throwable from execute goes to ResultKt.createFailure and the returned value is
        // dropped. The failure is therefore swallowed, and the text and click listeners below are
        // still attached.
        try {
            BackgroundExecutor.execute(new SearchStartLoadLambda(this));
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }

        AppCompatEditText searchBox = ((AppCompatEditText) findCachedView(R.id.idEditTextSearchView));

        EditTextUtils.onTextChanged(searchBox, new SearchQueryLambda(this));


        ((ImageView) findCachedView(R.id.idSearchActivityBack)).setOnClickListener(new SearchClickListener(this, 0));
        this.findCachedView(R.id.idYoutubeCard).setOnClickListener(SearchNoopClickListener.INSTANCE);
        ((ImageView) findCachedView(R.id.idSearchActivityCross)).setOnClickListener(new SearchClickListener(this, 1));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus bus = this.eventBus;
        // eventBus is still null if onCreate threw before assigning it, so the unregister is
        // skipped.
        if (bus != null) {
            bus.unregister(this);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that onCreate showed whenever the screen leaves the foreground.
        DialogUtils.hideKeyboard(this);

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void trackChangedEvent(CurrentTrackEvent event) {
        String message = "Track State->" + event.track;
        AppLog.log(message);
        RecyclerView.Adapter mAdapter = ((MyRecyclerView) findCachedView(R.id.tracks_list1)).getAdapter();
        SearchResultsAdapter adapter = null;
        // getAdapter returns null before an adapter is set, and instanceof is false for null or
        // for any other adapter type. In both cases no refresh is scheduled.
        if (mAdapter instanceof SearchResultsAdapter) {
            adapter = (SearchResultsAdapter) mAdapter;
        }

        if (adapter != null) {
            // ThreadMode.MAIN delivers the event on the main thread, so the no-argument Handler
            // binds to the main looper. RefreshSearchResultsRunnable then runs there 300 ms after
            // the event.
            Handler handler = new Handler();
            Runnable runnable = new RefreshSearchResultsRunnable(adapter, 0);
            handler.postDelayed(runnable, 300L);
        }

    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void trackStateChanged(TrackStateChangedEvent event) {
        // Follows the same flow as trackChangedEvent, and only the log text differs. Two events in
        // quick succession each post their own delayed refresh.
        String message = "Track State->1->" + event.track;
        AppLog.log(message);
        RecyclerView.Adapter mAdapter = ((MyRecyclerView) findCachedView(R.id.tracks_list1)).getAdapter();
        SearchResultsAdapter adapter = null;
        if (mAdapter instanceof SearchResultsAdapter) {
            adapter = (SearchResultsAdapter) mAdapter;
        }

        if (adapter != null) {
            Handler handler = new Handler();
            Runnable runnable = new RefreshSearchResultsRunnable(adapter, 0);
            handler.postDelayed(runnable, 300L);
        }

    }
}
