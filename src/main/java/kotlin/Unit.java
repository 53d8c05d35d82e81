/*
 * Singleton whose toString returns kotlin.Unit; the private constructor keeps INSTANCE the only
 * instance.
 */
package kotlin;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
