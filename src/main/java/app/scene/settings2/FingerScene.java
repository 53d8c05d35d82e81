/*
 * Wraps a non-null FingerSceneSettings by handing it to SceneSettingsHolder and adds nothing else.
 */
package app.scene.settings2;

import ui.settings.SceneSettingsHolder;
import kotlin.jvm.internal.Intrinsics;

final public class FingerScene extends SceneSettingsHolder {
    public FingerScene(FingerSceneSettings sceneSettings) {
        super(sceneSettings);
        Intrinsics.checkParameterIsNotNull(sceneSettings, "sceneSettings");
    }
}
