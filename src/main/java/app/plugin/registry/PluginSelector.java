/*
 * Decides, for one chosen plugin group, whether a plugin file name should be loaded. Two flags
 * persist across calls so that at most one face-init file and one init-block file pass. Each call
 * first updates and checks those flags and only then tests membership in the chosen group. The
 * flags belong to the instance, so duplicates are caught only among names given to the same
 * selector.
 */
package app.plugin.registry;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

public final class PluginSelector {
    private final PluginGroup variant;
    /**
     * Set by the first face-init name seen and never reset, so it also stays set after an
     * exception.
     */
    private boolean faceInitLoaded;
    private boolean initBlockLoaded;

    public PluginSelector(PluginGroup variantToLoad) {
        Intrinsics.checkNotNullParameter(variantToLoad, "variantToLoad");
        this.variant = variantToLoad;
    }

    private final boolean isFaceInitPlugin(String name) {
        Iterable faceInits = PluginGroup.FACE.getAvailablePlugins();
        Collection destination = new ArrayList();
        for (Object element : faceInits) {
            String it = (String) element;
            // Only FACE group names with the FACE_INIT_ prefix count, so FACE.dat is excluded and
            // the three FACE_INIT_ files are included.
            if (StringsKt.startsWith(it, "FACE_INIT_", false)) {
                destination.add(element);
            }
        }
        return destination.contains(name);
    }

    private final boolean isInitBlockPlugin(String name) {
        Iterable initBlocks = PluginGroup.INIT_BLOCK.getAvailablePlugins();
        boolean ignoreCase = false;
        Collection destination = new ArrayList();
        for (Object element : initBlocks) {
            String it = (String) element;
            // The prefix match is case-sensitive, and all three INIT_BLOCK names qualify.
            if (StringsKt.startsWith(it, "initBlock", ignoreCase)) {
                destination.add(element);
            }
        }
        return destination.contains(name);
    }

    // At most one face-init and one init-block plugin may be loaded; a second one throws.
    public final boolean isPluginAvailable(String name) throws DuplicateFaceInitException, DuplicateInitBlockException {
        Intrinsics.checkNotNullParameter(name, "name");
        // The flag is set even when the name lies outside the chosen group. For example, a
        // DOCUMENT selector answers false for FACE_INIT_MOBILE.dat, yet a later
        // FACE_INIT_NORMAL.dat throws.
        boolean faceInitPlugin = isFaceInitPlugin(name);
        boolean duplicateFaceInit = false;
        if (faceInitPlugin) {
            if (this.faceInitLoaded) {
                duplicateFaceInit = true;
            } else {
                this.faceInitLoaded = true;
            }
        }
        if (duplicateFaceInit) {
            throw new DuplicateFaceInitException();
        }
        boolean initBlockPlugin = isInitBlockPlugin(name);
        boolean duplicateInitBlock = false;
        if (initBlockPlugin) {
            if (this.initBlockLoaded) {
                duplicateInitBlock = true;
            } else {
                this.initBlockLoaded = true;
            }
        }
        if (duplicateInitBlock) {
            throw new DuplicateInitBlockException();
        }
        // This is reached only after both duplicate checks pass. Init-block names return true only
        // for an INIT_BLOCK selector.
        return this.variant.getAvailablePlugins().contains(name);
    }
}
