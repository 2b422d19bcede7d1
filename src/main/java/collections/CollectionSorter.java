package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The adapters' name for Kotlin's collection functions: each call is handed to CollectionsKt. */
public final class CollectionSorter {
    private CollectionSorter() {
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getTrackAt(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T extends Comparable<? super T>> List<T> toSortedList(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T extends Comparable<? super T>> List<T> sortTracks(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T> List<T> toDisplayList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
