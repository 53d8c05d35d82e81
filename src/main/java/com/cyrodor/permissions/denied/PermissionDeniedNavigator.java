/*
 * Routes the presenter's navigation requests. Menu navigation goes through the NavController,
 * while the settings request is handed to a callback supplied by the caller, so this class holds
 * no Context.
 */
package com.cyrodor.permissions.denied;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDeniedNavigator {
  private final NavController navController;
  private final Function0<Unit> goToSettings;

  public PermissionDeniedNavigator(
    NavController navController,
    Function0<Unit> goToSettings
  ) {
    this.navController = navController;
    this.goToSettings = goToSettings;
  }

  public final void goToMenu() {
    navController.navigate(PermissionDeniedFragmentDirections.Companion.actionPermissionDeniedFragmentToMenuFragment());
  }

  public final void goToSettings() {
    goToSettings.invoke();
  }

}
