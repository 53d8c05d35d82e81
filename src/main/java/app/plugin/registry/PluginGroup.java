/*
 * Groups the file names of PluginName into families, so a PluginSelector built for one family
 * accepts only that family's file names.
 */
package app.plugin.registry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum PluginGroup {
    FACE(CollectionsKt.listOf(new String[]{PluginName.FACE.getPluginName(),
            PluginName.FACE_CR2DMATCHING.getPluginName(),
            PluginName.FACE_LITE.getPluginName(),
            PluginName.FACE_NORMAL.getPluginName()})),

    DOCUMENT(CollectionsKt.listOf(new String[]{PluginName.DOC.getPluginName(),
            PluginName.BARCODE.getPluginName(),
            PluginName.MRZ.getPluginName()})),

    /**
     * This group has a single element. IRIS below is empty, so an IRIS selector never accepts any
     * name.
     */
    FINGER(CollectionsKt.listOf(PluginName.FINGER.getPluginName())),
    IRIS(CollectionsKt.emptyList()),
    /**
     * Init-block files form their own group, and PluginSelector also tracks them with a separate
     * flag.
     */
    INIT_BLOCK(CollectionsKt.listOf(new String[]{PluginName.ALGORITHM_F5_0_VID81.getPluginName(),
            PluginName.ALGORITHM_F5_4_LOW75.getPluginName(), PluginName.ALGORITHM_FINGERV9.getPluginName()}));

    private final List<String> availablePlugins;

    PluginGroup(List<String> availablePlugins) {
        this.availablePlugins = availablePlugins;
    }

    public final List<String> getAvailablePlugins() {
        return this.availablePlugins;
    }
}
