/*
 * Exposes fields of a MyRecyclerView through the MyRecyclerView.d_2 interface. a() reads k1, c()
 * reads j1, b() writes j1 and d() returns T0.
 */
package app.views.listeners;

import com.simplemobiletools.commons.views.MyRecyclerView;

public final class RecyclerViewScrollHost implements MyRecyclerView.d_2 {
    public final MyRecyclerView recyclerView;

    public RecyclerViewScrollHost(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public long a() {
        return this.recyclerView.k1;
    }

    @Override
    public float c() {
        return this.recyclerView.j1;
    }

    @Override
    public void b(float scrollOffset) {
        // c() and b() share j1, so c() returns the value last stored here unless other code
        // changes the field.
        this.recyclerView.j1 = scrollOffset;
    }

    @Override
    public MyRecyclerView.e_2 d() {
        return this.recyclerView.T0;
    }
}
