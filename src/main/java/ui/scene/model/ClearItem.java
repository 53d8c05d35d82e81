/*
 * SceneItem with no data, which RectSceneController's destroy sends to the drawing area.
 */
package ui.scene.model;

public final class ClearItem extends SceneItem {
}
