package app.ui.listener;

import java.util.ArrayList;

import models.ListItem;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchStartLoadLambda extends x9.j_2 implements w9.a_2 {

    public final SearchActivity activity;

    @Override
    public Object b() {

        // Each call makes a fresh empty list and hands it, inside SearchLoadLambda, to doAsync.
        ArrayList<ListItem> tracks = new ArrayList<>();
        SearchActivity searchActivity = this.activity;

        org.jetbrains.anko.AsyncKt.doAsync(searchActivity, null, new SearchLoadLambda(searchActivity, tracks));

        return n9.k_2.a;
    }

    public SearchStartLoadLambda(SearchActivity activity) {
        super(0);
        this.activity = activity;
    }
}
