/*
 * A quaternion stored in the inherited components array in X, Y, Z, W order, starting as the
 * identity (0, 0, 0, 1). multiplyInto writes the Hamilton product this × operator into result.
 * When operator and result are the same object, it copies operator into the per-instance scratch
 * vector first, so no allocation is needed.
 */
package unnamed;

public class Quaternion extends Vector4 {
    /**
     * Shared by every multiplyInto call on this instance, so concurrent calls on the same
     * quaternion would overwrite each other's copy.
     */
    public final Vector4 scratch;
    public Quaternion parent;

    public Quaternion () {
        this.scratch = new Vector4();
        new Matrix4();
        this.components[0] = 0.0f;
        this.components[1] = 0.0f;
        this.components[2] = 0.0f;
        this.components[3] = 1.0f;
    }

    // Writes the product of this and operator into result.
    public void multiplyInto (Quaternion operator, Quaternion result) {
        // Only aliasing of operator is handled. result must not be this, because the lines below
        // read this.components after earlier result components are written.
        if (operator == result) {
            // operator is overwritten while computing, so work on a copy
            this.scratch.components[0] = operator.components[0];
            this.scratch.components[1] = operator.components[1];
            this.scratch.components[2] = operator.components[2];
            this.scratch.components[3] = operator.components[3];

            // W = w1w2 − x1x2 − y1y2 − z1z2. For example, the identity times (1, 2, 3, 4) gives W
            // = 1·4 = 4 and X, Y, Z = 1, 2, 3.
            result.components[3] = (this.components[3] * this.scratch.components[3]) - (this.components[0] * this.scratch.components[0])
                    - (this.components[1] * this.scratch.components[1]) - (this.components[2] * this.scratch.components[2]);
            // X = w1x2 + x1w2 + y1z2 − z1y2; the Y and Z lines cycle the indices x→y→z→x.
            result.components[0] = ((this.components[3] * this.scratch.components[0]) + (this.components[0] * this.scratch.components[3]) + (this.components[1] * this.scratch.components[2]))
                    - (this.components[2] * this.scratch.components[1]);
            result.components[1] = ((this.components[3] * this.scratch.components[1]) + (this.components[1] * this.scratch.components[3]) + (this.components[2] * this.scratch.components[0]))
                    - (this.components[0] * this.scratch.components[2]);
            result.components[2] = ((this.components[3] * this.scratch.components[2]) + (this.components[2] * this.scratch.components[3]) + (this.components[0] * this.scratch.components[1]))
                    - (this.components[1] * this.scratch.components[0]);
            return;
        }

        // The non-aliased path uses the same formulas and reads operator directly.
        result.components[3] = (this.components[3] * operator.components[3]) - (this.components[0] * operator.components[0])
                - (this.components[1] * operator.components[1]) - (this.components[2] * operator.components[2]);
        result.components[0] = ((this.components[3] * operator.components[0]) + (this.components[0] * operator.components[3]) + (this.components[1] * operator.components[2]))
                - (this.components[2] * operator.components[1]);
        result.components[1] = ((this.components[3] * operator.components[1]) + (this.components[1] * operator.components[3]) + (this.components[2] * operator.components[0]))
                - (this.components[0] * operator.components[2]);
        result.components[2] = ((this.components[3] * operator.components[2]) + (this.components[2] * operator.components[3]) + (this.components[0] * operator.components[1]))
                - (this.components[1] * operator.components[0]);
    }

    /**
     * The identity prints as {X: 0.0, Y:0.0, Z:0.0, W:1.0}, with a space only after the X label.
     */
    public String toString () {
        return (("{X: ") + this.components[0]) + ", Y:" + this.components[1] + ", Z:" + this.components[2] + ", W:" + this.components[3] + "}";
    }
}
