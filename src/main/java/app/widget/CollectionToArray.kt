/*
 * Copies a collection into an array by walking its iterator instead of trusting size, so a
 * collection that changes size while being read still yields exactly the elements seen. The array
 * starts at the reported size, grows by about half when more elements keep coming, and is trimmed
 * or null-terminated when fewer arrive.
 */
package app.widget

/**
 * Shared zero-length result returned for every empty collection, so no new array is allocated.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Growth is about 1.5 times: with i = 10 the new size is 31 ushr 1 = 15. ushr reads a
            // wrapped sum as unsigned; when the result is still not larger than i, the cap below
            // applies.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                // The size is capped at Int.MAX_VALUE - 2, and once i has reached that cap no
                // larger array can be made, so OutOfMemoryError is thrown instead.
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // Fewer elements arrived than size reported, so the array is trimmed to the i copied:
            // size 5 with 3 elements gives a length-3 array.
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

/**
 * Implementation of toArray methods for collections.
 */
fun <T> Collection<T>.toArray(array: Array<T>?): Array<T> {
    // A null destination is rejected up front, as java.util.Collection.toArray(T[]) does.
    if (array == null) throw NullPointerException()
    val size = size
    // For an empty collection the given array comes back with slot 0 set to null, so callers that
    // read up to the first null see no elements.
    if (size == 0) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }

    val iterator = iterator()

    if (!iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    // The caller's array is reused when it holds size elements. Otherwise a new array of exactly
    // size is made by reflection with the same component type, so the runtime element type is
    // kept.
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(newSize) as Array<T>
        } else {
            // If a copy is in use it is trimmed to i. If the caller's own array is in use, slot i
            // is nulled to mark the end: a length-5 array filled with 3 elements gets null at
            // index 3.
            if (!iterator.hasNext()) {
                // shrink
                if (result !== array) {
                    @Suppress("UNCHECKED_CAST")
                    return result.copyOf(i) as Array<T>
                }
                @Suppress("UNCHECKED_CAST")
                (result as Array<Any?>)[i] = null // null-terminate
                return result
            }
        }
    }
}
