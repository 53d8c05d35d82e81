/*
 * Wraps a NavController so that the success presenter can go back to the menu screen by navigating
 * to that destination's id directly, without a named action.
 */
package com.cyrodor.success;

import androidx.navigation.NavController;

import com.cyrodor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessNavigation {
    private final NavController navController;

    public final void restartDemo() {
        this.navController.navigate(R.id.menuFragment);
    }

    public SuccessNavigation(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.navController = navController;
    }
}
