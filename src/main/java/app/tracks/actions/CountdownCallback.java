package app.tracks.actions;

public final class CountdownCallback extends x9.j_2 implements w9.l_2 {
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final w9.a_2<n9.k_2> onDone;

    public CountdownCallback(kotlin.jvm.internal.Ref.IntRef counter, w9.a_2<n9.k_2> onDone) {
        super(1);
        this.counter = counter;
        this.onDone = onDone;
    }

    @Override
    public final Object i(Object deleted) {
        ((Boolean) deleted).booleanValue();
        kotlin.jvm.internal.Ref.IntRef ref = counter;
        // onDone runs on every call that leaves the counter at or below zero, not only the first.
        int remaining = --ref.element;
        if (remaining <= 0) {
            onDone.b();
        }
        return n9.k_2.a;
    }
}
