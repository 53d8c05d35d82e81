/*
 * Mutable serializable box holding one int, printed as its value.
 */
package w2.z.d;

import java.io.Serializable;

public final class v implements Serializable {

    public int f;

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        return String.valueOf(this.f);
    }
}
