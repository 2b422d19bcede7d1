/*
 * A stateless comparator that orders Comparable values by their own compareTo, and whose
 * reversed() returns the ReverseNaturalOrder singleton rather than building a new reversing
 * wrapper.
 */
package app.comparators;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        // Both arguments must be non-null, because these checks fail before compareTo runs; a
        // non-Comparable argument has already failed the casts above.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }
}
