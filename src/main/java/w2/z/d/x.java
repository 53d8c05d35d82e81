/*
 * Mutable serializable box holding one reference of type T; toString prints the value.
 */
package w2.z.d;

import java.io.Serializable;

public final class x<T> implements Serializable {

    /** the boxed reference. */
    public T f;

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        return String.valueOf(this.f);
    }
}
