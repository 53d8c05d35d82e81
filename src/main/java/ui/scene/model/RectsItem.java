/*
 * SceneItem carrying the rects to draw plus one CornerRadiusSettings that applies to the whole
 * list, both checked non-null. The list reference is stored as passed. RectSceneController builds
 * a new one on every rect change.
 */
package ui.scene.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.scene.settings2.CornerRadiusSettings;

public final class RectsItem extends SceneItem {
    private final CornerRadiusSettings cornerRadiusSettings;
    private final List<RectNode> rects;

    public RectsItem(List<RectNode> rects, CornerRadiusSettings cornerRadiusSettings) {
        Intrinsics.checkNotNullParameter(rects, "rects");
        Intrinsics.checkNotNullParameter(cornerRadiusSettings, "cornerRadiusSettings");
        this.rects = rects;
        this.cornerRadiusSettings = cornerRadiusSettings;
    }

    public final List<RectNode> getRects() {
        return this.rects;
    }

    public final CornerRadiusSettings getCornerRadiusSettings() {
        return this.cornerRadiusSettings;
    }
}
