/*
 * Mutable serializable box holding one long, printed as its value.
 */
package w2.z.d;

import java.io.Serializable;

public final class w implements Serializable {

    public long f;

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        return String.valueOf(this.f);
    }
}
