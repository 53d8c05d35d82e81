/*
 * Reacts to the continue action by reading the persisted settings and handing their challenge mode
 * to the navigation controller. Settings are loaded from storage on every continue, so a mode
 * saved in the meantime takes effect without recreating the presenter.
 */
package com.dramevik.smartsdk.sample.commons.face.introduction;

import app.face.settings.SettingsController;
import com.dramevik.smartsdk.sample.commons.face.settings.data.SettingsStorage;

import kotlin.jvm.internal.Intrinsics;

public final class IntroductionPresenter implements IntroductionListener {

    private final SettingsStorage settingsStorage;

    private final SettingsController navigation;

    public IntroductionPresenter(SettingsStorage settingsStorage, SettingsController navigation) {
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.settingsStorage = settingsStorage;
        this.navigation = navigation;
    }

    private final void navigateToChallenge() {
        navigation.apply(settingsStorage.load().getMode());
    }

    @Override
    public void onContinue() {
        navigateToChallenge();
    }

}
