/*
 * Read-only access to a scene's gradient, scale and tapping-feedback settings.
 */
package ui.settings;

import app.motion.Scale2D;

public interface SceneSettings {
    GradientSettings getGradient();

    Scale2D getScale();

    TappingFeedback getTappingFeedback();
}
