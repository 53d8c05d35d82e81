/*
 * Carries an immutable pair of float factors, one per axis, compared by value; equals and hashCode
 * both work on the float bits, which keeps them consistent.
 */
package app.motion;

public final class Scale2D {
    private final float x;
    private final float y;

    public Scale2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Scale2D)) {
            return false;
        }
        if (Float.compare(x, ((Scale2D) o).x) != 0) {
            return false;
        }
        if (Float.compare(y, ((Scale2D) o).y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (1f, 2f) hashes to 0x3F800000 * 31 + 0x40000000, wrapping on int overflow,
        // which hashing tolerates.
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "Scale2D(x=" + x + ", y=" + y + ')';
    }
}
