// Stand-in for the dependency-injection Lazy (dagger.Lazy, bundled with Firebase).
package di.lazy;

public interface Lazy<T> {
    T get();
}
