package app.tracks.actions;

/**
 * Only asks the owning album tracks adapter to refresh itself.
 */
public final class RefreshAlbumTracksAction extends x9.j_2 implements w9.a_2 {
    public final AlbumTracksAdapter owner;

    public RefreshAlbumTracksAction(AlbumTracksAdapter albumtracksadapter) {
        super(0);
        owner = albumtracksadapter;
    }

    @Override
    public final Object b() {
        owner.refresh();
        return n9.k_2.a;
    }
}
