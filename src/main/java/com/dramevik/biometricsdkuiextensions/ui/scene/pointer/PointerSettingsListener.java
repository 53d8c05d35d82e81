/*
 * Callback through which an implementer applies PointerSettings to itself.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.pointer;

import app.scene.settings.target.PointerSettings;

public interface PointerSettingsListener {
    void configure(PointerSettings pointerSettings);

}
