/*
 * Fixed set of plugin data-file names; each constant carries the exact file name that
 * PluginNameValidator and PluginGroup match against.
 */
package app.plugin.registry;

public enum PluginName {
    FACE("FACE.dat"),
    FACE_NORMAL("FACE_INIT_NORMAL.dat"),
    FACE_LITE("FACE_INIT_MOBILE.dat"),
    FACE_CR2DMATCHING("FACE_INIT_CR2DMATCHING.dat"),

    FINGER("FINGER.dat"),

    DOC("DOC.dat"),
    MRZ("MRZ.dat"),
    BARCODE("BARCODE.dat"),

    /**
     * These three are the only names starting with initBlock, and PluginSelector's prefix filter
     * depends on that.
     */
    ALGORITHM_F5_0_VID81("initBlock_STANDARD_FACE_F5_0_VID81.dat"),
    ALGORITHM_F5_4_LOW75("initBlock_STANDARD_FACE_F5_4_LOW75.dat"),
    ALGORITHM_FINGERV9("initBlock_FingerV9.dat");

    private final String pluginName;

    PluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public final String getPluginName() {
        return this.pluginName;
    }
}
