/*
 * Empty base type for the data handed to the drawing area's setData.
 */
package ui.scene.model;

public abstract class SceneItem {
}
