/*
 * Singleton sentinel for a lazy value that has not been computed yet; code compares it by
 * identity.
 */
package kotlin;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {}
}
