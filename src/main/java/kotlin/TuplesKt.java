package kotlin;

public final class TuplesKt {
    /**
     * Returns a [Pair] holding [first] in its first component and [second] in its second component.
     */
    public static final <A, B> Pair<A, B> to(A first, B second) {
        // Builds a new Pair on each call; either value may be null.
        return new Pair<>(first, second);
    }
}
