package app.tracks.actions;

public final class ReloadTask extends x9.j_2 implements w9.a_2 {

    public final QueueAdapter host;

    @Override
    public Object b() {
        // refresh() runs first and host.notifyDataSetChanged() after it; keep this order.
        host.refresh();
        host.notifyDataSetChanged();
        return n9.k_2.a;
    }

    public ReloadTask(QueueAdapter host) {
        super(0);
        this.host = host;
    }
}
