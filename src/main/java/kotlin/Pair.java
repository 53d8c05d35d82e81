/*
 * Holds two values in final fields and defines equals, hashCode and toString over both. component1
 * and getFirst return the same field, as do component2 and getSecond.
 */
package kotlin;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() {
        return first;
    }

    public final B component2() {
        return second;
    }

    /**
     * Type arguments play no part, because the cast is to the raw type: any Pair whose two
     * components are equal under Intrinsics.areEqual matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        return Intrinsics.areEqual(first, other.first) && Intrinsics.areEqual(second, other.second);
    }

    public final A getFirst() {
        return first;
    }

    @Override
    public int hashCode() {
        // A null component counts as 0, so for ("a", null) the result is 97 * 31 = 3007.
        int result = first != null ? first.hashCode() : 0;
        return result * 31 + (second != null ? second.hashCode() : 0);
    }

    public final B getSecond() {
        return second;
    }

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    @Override
    public String toString() {
        // For example, a pair of 1 and "x" prints as (1, x), and a null component prints as null.
        return "(" + first + ", " + second + ")";
    }
}
