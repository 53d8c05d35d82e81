package morpho.rt.imageconvert;

/**
 * Version of the converter library.
 */
public class Version {
    public final String version;

    public Version(String version) {
        this.version = version;
    }
}
