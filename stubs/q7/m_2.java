// Stand-in for Firebase's Lazy under the name the code uses: it hands on to di.provider.ScopedProvider.
package q7;

import javax.inject.Provider;
import di.provider.ScopedProvider;

public final class m_2<T> implements m8.b_2<T> {
    private final ScopedProvider<T> scoped;

    public m_2(Provider<T> delegate) {
        this.scoped = new ScopedProvider<>(delegate);
    }

    @Override
    public T get() {
        return scoped.get();
    }
}
