/*
 * Holds the navigation action from the permission-denied screen to the menu, exposed through the
 * singleton Companion. The outer class cannot be instantiated.
 */
package com.cyrodor.permissions.denied;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyrodor.R;

public final class PermissionDeniedFragmentDirections {
  public static final Companion Companion = new Companion();

  private PermissionDeniedFragmentDirections() {}

  public static final class Companion {
    private Companion() {}

    public final NavDirections actionPermissionDeniedFragmentToMenuFragment() {
      return new ActionOnlyNavDirections(
        R.id.action_permissionDeniedFragment_to_menuFragment
      );
    }
  }
}
