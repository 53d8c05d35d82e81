/*
 * KeyValuePair holding two ints, passing null as the third super argument.
 */
package unnamed;

public final class IntPairValue extends KeyValuePair {
    public IntPairValue(int first, int second) {
        super(first, second, null);
    }
}
