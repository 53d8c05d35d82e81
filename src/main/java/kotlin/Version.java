package kotlin;

/**
 * A version defined by three components, each in the range 0..255:
 *   - major version component
 *   - minor version component
 *   - patch version component
 */
public final class Version implements Comparable<Version> {

    /**
     * Current version.
     */
    public static final Version CURRENT = VersionFactory.create();

    /** the major version component. */
    private final int major;
    /** the minor version component. */
    private final int minor;
    /** the patch version component. */
    private final int patch;

    // Packed form of the three components, used for comparison
    private final int packed;

    /**
     * Creates a new version.
     *
     * @param major the major version component.
     * @param minor the minor version component.
     * @param patch the patch version component.
     */
    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        packed = pack(major, minor, patch);
    }

    private final int pack(int major, int minor, int patch) {
        // Each component must fit in one byte, or packed fields would overlap.
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // e.g. 1.4.21 packs to 65536 + 1024 + 21 = 66581.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        // Subtraction cannot overflow, since packed values lie in 0..0xFFFFFF.
        return packed - other.packed;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only packed, which maps one-to-one to the three components.
        return this == other
                || (other instanceof Version && this.packed == ((Version) other).packed);
    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
