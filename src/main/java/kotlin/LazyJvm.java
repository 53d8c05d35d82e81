package kotlin;

import kotlin.jvm.functions.Function0;

class LazyJvm {
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // With no lock given, the instance locks on itself.
        return new SynchronizedLazyImpl<>(initializer, null);
    }
}
