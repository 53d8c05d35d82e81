/*
 * Holds an immutable x, y float pair with value equality, so two instances built from the same
 * floats can stand in for each other as map keys or set members.
 */
package app.motion;

public final class Position {
    private final float x;
    private final float y;

    public Position(float x, float y) {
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
        if (!(o instanceof Position)) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f; the
        // floatToIntBits calls in hashCode draw the same lines.
        if (Float.compare(x, ((Position) o).x) != 0) {
            return false;
        }
        if (Float.compare(y, ((Position) o).y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "Position(x=" + x + ", y=" + y + ')';
    }
}
