/*
 * Adds a vertical tilt feedback resource holder to the UI scene settings contract.
 */
package app.scene.settings;

import ui.settings.ResourceIdHolder;

public interface SceneSettings extends ui.settings.SceneSettings {

    ResourceIdHolder getVerticalTiltFeedback();
}
