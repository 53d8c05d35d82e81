package kotlin;

import kotlin.jvm.functions.Function0;

public final class LazyKt extends LazyJvmBase {
    /**
     * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer].
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Uses the synchronized implementation, which locks on the lazy instance itself.
        return LazyJvm.lazy(initializer);
    }
}
