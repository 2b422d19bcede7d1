/*
 * Builds multi-key comparators from Kotlin selector functions: the returned comparator applies
 * each selector to both objects in turn and lets the first key that differs decide, with null keys
 * sorting before non-null ones.
 */
package app.comparators;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public class SelectorComparator {

    public static final Comparator comparingBy(final Function1... selectors) {
        // An empty selector list is rejected up front with IllegalArgumentException, so every
        // returned comparator has at least one key.
        if (selectors.length == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Function1[] selectorArray = selectors;
                int result = 0;
                int length = selectorArray.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    Function1 selector = selectorArray[index];
                    index++;
                    // Each selector result is cast to Comparable; with selectors for string length
                    // and then the string itself, "ab" against "b" stops at the first key, because
                    // 2 against 1 is positive.
                    int comparison = SelectorComparator.compareNullsFirst((Comparable<?>) selector.invoke(first), (Comparable<?>) selector.invoke(second));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                // Stays 0 when every key compares equal.
                return result;
            }
        };
    }

    public static final <T extends Comparable<?>> int compareNullsFirst(T first, T second) {
        // Reference equality also catches two nulls, which return 0 before either null test runs.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // Only reached when both keys are non-null.
        return ((Comparable) first).compareTo(second);
    }
}
