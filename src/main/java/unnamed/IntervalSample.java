/*
 * KeyValuePair of an int and a long; the base constructor's third argument is always null.
 */
package unnamed;

public final class IntervalSample extends KeyValuePair {

    public IntervalSample(int paramInt, long paramLong) {
        super(paramInt, paramLong, null);
    }
}
