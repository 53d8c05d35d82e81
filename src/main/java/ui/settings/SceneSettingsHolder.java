/*
 * Abstract base that holds one SceneSettings, checked non-null when constructed and fixed
 * afterwards, for subclasses to read.
 */
package ui.settings;

import kotlin.jvm.internal.Intrinsics;

public abstract class SceneSettingsHolder {
    private final SceneSettings sceneSettings;

    public SceneSettingsHolder(SceneSettings sceneSettings) {
        Intrinsics.checkNotNullParameter(sceneSettings, "sceneSettings");
        this.sceneSettings = sceneSettings;
    }

    public final SceneSettings getSceneSettings() {
        return this.sceneSettings;
    }
}
