/*
 * Copies a collection into an array by walking its iterator rather than trusting size alone. The
 * array starts at the reported size, grows by about half when more elements turn up, and is
 * trimmed when fewer do. toArray returns a fresh array, or the shared EMPTY_ARRAY when nothing is
 * found. toArrayInto fills the caller's array when it is large enough and then marks the end with
 * null.
 */
package util.collections

/**
 * Returned by toArray for every empty result, so callers share this one instance.
 */
@JvmField
val EMPTY_ARRAY = emptyArray<Any?>()

public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var resultIndex = 0
            while (true) {
                val nextIndex = resultIndex + 1
                result[resultIndex] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection has more elements than its size reported: grow by half.
                    var newSize = (nextIndex * 3 + 1) ushr 1
                    // If the multiplication overflowed, newSize is not above nextIndex, so it is
                    // clamped to Int.MAX_VALUE - 2, or OutOfMemoryError is thrown once already
                    // there.
                    if (newSize <= nextIndex) {
                        newSize = if (nextIndex < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported: trim to the real count.
                    return result.copyOf(nextIndex)
                }
                resultIndex = nextIndex
            }
        }
    }
    return EMPTY_ARRAY
}

public fun Collection<*>.toArrayInto(result: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // For an empty collection the first slot is nulled so the caller sees no elements written.
        if (result.size > 0) {
            result[0] = null
        }
        return result
    }
    val iterator = iterator()
    // Reuse the given array if it is large enough.
    if (iterator.hasNext()) {
        var newResult = result
        // The larger array is created by reflection with result's component type, so its runtime
        // element type matches the caller's array.
        if (size > result.size) {
            @Suppress("UNCHECKED_CAST")
            newResult = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        }
        var resultIndex = 0
        while (true) {
            val nextIndex = resultIndex + 1
            newResult[resultIndex] = iterator.next()
            if (nextIndex >= newResult.size) {
                if (!iterator.hasNext()) {
                    return newResult
                }
                var newSize = (nextIndex * 3 + 1) ushr 1
                if (newSize <= nextIndex) {
                    newSize = if (nextIndex < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                }
                newResult = newResult.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The given array was reused: mark the end of the elements with null.
                if (newResult === result) {
                    result[nextIndex] = null
                    return result
                }
                // When a new or grown array was used, a copy of exactly nextIndex elements is
                // returned.
                return newResult.copyOf(nextIndex)
            }
            resultIndex = nextIndex
        }
    }
    // Reached when size was nonzero but the iterator had no elements.
    if (result.size > 0) {
        result[0] = null
    }
    return result
}
