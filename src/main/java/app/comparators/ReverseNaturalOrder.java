/*
 * Orders Comparable values from highest to lowest by calling compareTo on the second argument, and
 * its reversed() returns the NaturalOrder singleton, so reversing twice yields the same shared
 * instance.
 */
package app.comparators;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseNaturalOrder implements Comparator {

    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the receiver flips the sign: comparing 1 with 2 evaluates 2.compareTo(1), a
        // positive result, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrder.INSTANCE;
    }
}
