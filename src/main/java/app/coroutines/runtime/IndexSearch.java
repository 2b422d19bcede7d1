/*
 * Finds which segment of an okio SegmentedByteString holds byte position pos by binary-searching
 * the first segments.length entries of its directory, which the search needs in ascending order,
 * for pos + 1.
 */
package app.coroutines.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class IndexSearch {
    public static final int findSegmentIndex(okio.SegmentedByteString byteString, int pos) {
        int[] directory = byteString.getDirectory$okio();
        int target = pos + 1;
        int length = byteString.getSegments$okio().length - 1;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int high = length;
        int low = 0;
        while (true) {
            if (low <= high) {
                int mid = (low + high) >>> 1;
                int value = directory[mid];
                if (value < target) {
                    low = mid + 1;
                } else {
                    if (value <= target) {
                        return mid;
                    }
                    high = mid - 1;
                }
            } else {
                // When there is no exact match, low is the first entry greater than target;
                // notFound is always negative, so ~notFound gives back low. Example: directory [3,
                // 7] with pos 4 searches for 5, ends with low 1, and returns segment 1.
                int notFound = -(low + 1);
                return notFound < 0 ? ~notFound : notFound;
            }
        }
    }
}
