/*
 * Static entry points sharing one pattern: create a fresh builder, let the caller's non-null fill
 * function mutate it exactly once, then return that builder's build() result. The builders nest
 * through their field defaults, so building at one level first builds every default below it.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBuildersKt {
    public static final CornerRadiusSettings buildCornerRadius(Function1<? super CornerRadiusBuilder, Unit> fill) {
        Intrinsics.checkParameterIsNotNull(fill, "fill");
        CornerRadiusBuilder cornerRadiusBuilder = new CornerRadiusBuilder();
        // build() runs only after fill returns, so the result reflects whatever state fill left
        // the builder in.
        fill.invoke(cornerRadiusBuilder);
        return cornerRadiusBuilder.build();
    }

    /**
     * new SceneBuilder() already triggers the whole default chain before fill runs:
     * FingerSceneSettings, then RectangleSettings, then CornerRadiusSettings, plus the gradient,
     * scale and feedback defaults.
     */
    public static final FingerScene buildScene(Function1<? super SceneBuilder, Unit> fill) {
        Intrinsics.checkParameterIsNotNull(fill, "fill");
        SceneBuilder sceneBuilder = new SceneBuilder();
        fill.invoke(sceneBuilder);
        return sceneBuilder.build();
    }

    public static final RectangleSettings buildRectangle(Function1<? super RectangleBuilder, Unit> fill) {
        Intrinsics.checkParameterIsNotNull(fill, "fill");
        RectangleBuilder rectangleBuilder = new RectangleBuilder();
        fill.invoke(rectangleBuilder);
        return rectangleBuilder.build();
    }

    public static final FingerSceneSettings buildFingerSceneSettings(Function1<? super FingerSceneBuilder, Unit> fill) {
        Intrinsics.checkParameterIsNotNull(fill, "fill");
        FingerSceneBuilder fingerSceneBuilder = new FingerSceneBuilder();
        fill.invoke(fingerSceneBuilder);
        return fingerSceneBuilder.build();
    }
}
