/*
 * Moves the tutorial from one step to the next and on to capture. Three calls reopen the tutorial
 * screen through its self action, each with a different step singleton as the argument, and
 * navigateToScan leaves for the capture screen without any argument.
 */
package com.cyrodor.tutorial;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialNavigator {
    private final NavController navController;

    public final void navigateToCenterFingerTutorial() {
        // Passes the shared singleton; the new screen reads back the same instance, because
        // unparceling returns INSTANCE.
        this.navController.navigate(TutorialFragmentDirections.Companion.actionTutorialFragmentSelf(TutorialArguments.CenterFingers.INSTANCE));
    }

    public final void navigateToFrameThumb() {
        this.navController.navigate(TutorialFragmentDirections.Companion.actionTutorialFragmentSelf(TutorialArguments.FrameThumb.INSTANCE));
    }

    public final void navigateToKeepHandStillTutorial() {
        this.navController.navigate(TutorialFragmentDirections.Companion.actionTutorialFragmentSelf(TutorialArguments.KeepHandStill.INSTANCE));
    }

    public final void navigateToScan() {
        // Unlike the methods above, this uses an action that carries no step argument.
        this.navController.navigate(TutorialFragmentDirections.Companion.actionTutorialFragmentToCaptureFragment());
    }

    public TutorialNavigator(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.navController = navController;
    }
}
