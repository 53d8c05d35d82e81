package ui.settings;

import reflect.l;

/**
 * Base for types that carry one SceneSettings, fixed at construction.
 */
public abstract class SceneSettingsHolder {
    private final SceneSettings sceneSettings;

    public SceneSettingsHolder(SceneSettings sceneSettings) {
        l.f(sceneSettings, "sceneSettings");
        this.sceneSettings = sceneSettings;
    }

    public final SceneSettings getSceneSettings() {
        return this.sceneSettings;
    }
}
