package app.tracks.actions;

public final class RefreshListTask extends x9.j_2 implements w9.a_2 {

    public final AlbumTracksAdapter owner;

    @Override
    public Object b() {
        // refresh() runs before owner.notifyDataSetChanged(); keep this order.
        owner.refresh();
        owner.notifyDataSetChanged();
        return n9.k_2.a;
    }

    public RefreshListTask(AlbumTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
