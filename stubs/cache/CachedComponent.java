// Stand-in for a Firebase component-runtime cached component entry (kept by ComponentRegistry).
package cache;

public final class CachedComponent {
}
