/*
 * Represents an outcome as one raw Object: a success is the value itself, and a failure is a
 * Result.Failure that wraps the exception. The static methods, isSuccess, isFailure and the *Impl
 * ones, take that raw Object, so callers can work with it unboxed. boxImpl and unboxImpl convert
 * between the raw and the wrapped form. On a boxed Result, equals, hashCode and toString pass the
 * stored value to the matching static method.
 */
package kotlin;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static final Result boxImpl(Object value) {
        return new Result<>(value);
    }

    /**
     * Returns its argument unchanged, because the raw form of a result is the value itself, or the
     * Failure that ResultKt.createFailure builds.
     */
    public static Object constructorImpl(Object value) {
        return value;
    }

    /**
     * Only a boxed Result can match: if other is a raw value, the result is false even when it
     * equals value.
     */
    public static boolean equalsImpl(Object value, Object other) {
        return other instanceof Result && Intrinsics.areEqual(value, ((Result) other).unboxImpl());
    }

    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    public static int hashCodeImpl(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * Returns `true` if this value represents a failed outcome.
     */
    public static final boolean isFailure(Object value) {
        return value instanceof Failure;
    }

    /**
     * Returns `true` if this value represents a successful outcome.
     */
    public static final boolean isSuccess(Object value) {
        // Anything that is not a Failure counts as a success, null included.
        return !(value instanceof Failure);
    }

    public static String toStringImpl(Object value) {
        // For example, 5 gives Success(5), and a failure prints through Failure.toString as
        // Failure(<exception>).
        return value instanceof Failure ? value.toString() : "Success(" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(value);
    }

    public final Object unboxImpl() {
        return value;
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }

    /**
     * Marks a failed outcome. Two Failures are equal when their exceptions are equal under
     * Intrinsics.areEqual, and hashCode takes the exception's own hash code.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /**
     * Has no members. The public constructor takes a marker argument only so it can reach the
     * private one, and the static Companion field is built that way.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
