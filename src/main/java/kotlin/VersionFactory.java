/*
 * Supplies the fixed Version that Version.CURRENT is initialised from.
 */
package kotlin;

final class VersionFactory {
    public static final Version create() {
        return new Version(1, 4, 21);
    }
}
