package com.dramevik.smartsdk.sample.commons.face.settings;

import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings;

/**
 * AbstractSettings implements this and passes itself to SettingsPresenter.
 */
public interface SettingsView {

    /**
     * Shows current settings
     * @param settings Settings to show
     */
    void showSettings(FaceAppSettings settings);

    /**
     * Called when users have been removed
     */
    void onUsersRemoved();
}
