// Stand-in for the dependency-injection Provider (javax.inject.Provider, bundled with Firebase).
package di.inject;

public interface Provider<T> {
    T get();
}
