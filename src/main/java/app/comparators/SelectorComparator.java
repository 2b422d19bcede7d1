package app.comparators;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public class SelectorComparator {

    /**
     * Compares by each selector in turn, and the first non-zero result decides. The result is 0
     * only when every selector ties. At least one selector is required, otherwise this throws
     * IllegalArgumentException.
     */
    public static final Comparator comparingBy(final Function1... selectors) {
        if ((selectors.length > 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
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
                    int comparison = SelectorComparator.compareNullsFirst((Comparable<?>) selector.invoke(t), (Comparable<?>) selector.invoke(t2));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            }
        };
    }

    /**
     * Null sorts before any non-null value. The same reference, including two nulls, compares as
     * 0.
     */
    public static final <T extends Comparable<?>> int compareNullsFirst(T t, T t2) {
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return ((Comparable) t).compareTo(t2);
    }
}
