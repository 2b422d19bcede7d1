package app.tracks.actions;

import app.playback.TrackOperations;

public final class ApplyTracksAction extends x9.j_2 implements w9.a_2 {
    public final AlbumsAdapter host;

    public ApplyTracksAction(AlbumsAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object b() {
        AlbumsAdapter host = this.host;
        // Passes the adapter's current selection and a FinishAlbumsActModeAction bound to the same adapter.
        TrackOperations.addMissingTracksToQueue(host.activity, host.getSelectedTracks(), new FinishAlbumsActModeAction(this.host));
        return n9.k_2.a;
    }
}
