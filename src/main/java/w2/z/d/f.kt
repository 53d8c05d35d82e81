package w2.z.d

/**
 * Every empty result shares this one zero-length array, so callers must not expect a fresh
 * instance.
 */
private val a = arrayOfNulls<Any>(0)

/** Returns an array containing the elements of [collection]. */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0)
        return a
    val iterator = collection.iterator()
    // The reported size can disagree with what the iterator yields; yielding nothing still returns
    // the shared empty array.
    if (!iterator.hasNext())
        return a
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext())
                return result
            // The iterator gave more elements than the size reported, so the array grows to hold
            // them.
            result = result.copyOf(collectionToArrayCapacity(i))
        }
        else if (!iterator.hasNext()) {
            // The iterator gave fewer elements than reported, so the array is trimmed to the count
            // actually read.
            return result.copyOf(i)
        }
    }
}

/** Returns an array containing the elements of [collection], using [array] as a storage for the result if it has enough capacity. */
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    array!!
    val size = collection.size
    if (size == 0) {
        if (array.size > 0)
            array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0)
            array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext())
                return result
            result = result.copyOf(collectionToArrayCapacity(i))
        }
        else if (!iterator.hasNext()) {
            // When the caller's array had spare room, the slot after the last element is set to
            // null.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}

// Grows by about half; near the array size limit it caps at Int.MAX_VALUE - 2.
private fun collectionToArrayCapacity(i: Int): Int {
    // Growth of about half, so 10 grows to 15; ushr keeps a wrapped product from turning negative.
    var newSize = (i * 3 + 1) ushr 1
    if (newSize <= i) {
        if (i >= Int.MAX_VALUE - 2)
            throw OutOfMemoryError()
        newSize = Int.MAX_VALUE - 2
    }
    return newSize
}
