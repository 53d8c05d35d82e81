package kotlin;

import kotlin.jvm.functions.Function0;

class LazyJvm {
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Mask 2 leaves the lock out, so the instance locks on itself.
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }
}
