package kotlin;

/**
 * Represents a value with lazy initialization.
 *
 * To create an instance of [Lazy] use the [lazy] function.
 */
public interface Lazy<T> {
    /**
     * Gets the lazily initialized value of the current Lazy instance.
     */
    T getValue();
}
