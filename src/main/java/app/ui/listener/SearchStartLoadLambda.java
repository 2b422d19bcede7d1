/*
 * Starts the search screen's data load. Each invoke runs SearchLoadLambda in the background
 * through Anko's doAsync and returns at once.
 */
package app.ui.listener;

import java.util.ArrayList;

import models.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchStartLoadLambda extends Lambda implements Function0 {

    public final SearchActivity activity;

    @Override
    public Object invoke() {

        // Each call makes a fresh empty list and hands it, inside SearchLoadLambda, to doAsync.
        ArrayList<ListItem> items = new ArrayList<>();

        // The null argument passes no exception handler to doAsync.
        org.jetbrains.anko.AsyncKt.doAsync(activity, null, new SearchLoadLambda(activity, items));

        return Unit.INSTANCE;
    }

    public SearchStartLoadLambda(SearchActivity activity) {
        super(0);
        this.activity = activity;
    }
}
