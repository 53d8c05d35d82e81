package kotlin;

public final class ResultKt {
    /**
     * Creates an instance of the marker [Result.Failure] class for the given exception.
     */
    public static final Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Throws exception if the result is failure.
     */
    public static final void throwOnFailure(Object result) {
        // Success values pass through; only a Failure's exception is rethrown, unchanged.
        if (result instanceof Result.Failure) {
            // Checked exceptions escape too, although the method declares none.
            throw ResultKt.<RuntimeException>sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
