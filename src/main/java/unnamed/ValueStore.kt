/*
 * Contract for a stored list of strings: read all, replace all, or add one.
 */
package unnamed

interface ValueStore {
    fun readValues(): List<String>
    fun write(values: List<String>)
    fun append(value: String)
}
