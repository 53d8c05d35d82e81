/*
 * Mutable builder for a FingerScene. It starts from default FingerSceneSettings made through
 * NoOpFill, lets setSceneSettings swap in a non-null replacement, and build() wraps the current
 * settings in a new FingerScene.
 */
package app.scene.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class SceneBuilder {
    private FingerSceneSettings sceneSettings = SettingsBuildersKt.buildFingerSceneSettings(NoOpFill.INSTANCE);

    public final FingerScene build() {
        return new FingerScene(sceneSettings);
    }

    public final void setSceneSettings(FingerSceneSettings sceneSettings) {
        Intrinsics.checkParameterIsNotNull(sceneSettings, "<set-?>");
        this.sceneSettings = sceneSettings;
    }
}
