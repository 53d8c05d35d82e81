package morpho.urt.msc.models;

/**
 * Version information the engine returns (MSCEngine.getMSCVersion / getMSCAplliVersion).
 */
public class MSCInfo {
    public final String version;

    public MSCInfo(String version) {
        this.version = version;
    }
}
