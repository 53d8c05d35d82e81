/*
 * Computes a value at most once, on the first getValue, and caches it in a volatile field. Until
 * then, _value holds the UninitializedValue sentinel. The lock is the object the caller passed, or
 * this instance when that was null. A null result is cached like any other, because only the
 * sentinel means "not yet computed".
 */
package kotlin;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private volatile Object _value;
    private final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        _value = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    // Bit 2 of the mask means the lock argument was left out
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return _value != UninitializedValue.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        // Fast path: one volatile read, with no lock, returns a value that another thread has
        // already published.
        Object _v1 = _value;
        if (_v1 != UninitializedValue.INSTANCE) {
            return (T) _v1;
        }

        Object _v2;
        synchronized (lock) {
            // Reads again under the lock, because another thread may have finished initializing
            // between the first check and getting the lock.
            _v2 = _value;
            if (_v2 == UninitializedValue.INSTANCE) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                _v2 = initializer.invoke();
                _value = _v2;
                // The initializer is dropped only after it succeeds. If invoke throws, _value and
                // initializer stay as they were, and the next call tries again.
                this.initializer = null;
            }
        }
        return (T) _v2;
    }

    @Override
    public String toString() {
        // Calls getValue only when the value is already set, so printing never runs the
        // initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
