/*
 * Builds the navigation actions that leave the splash screen, one to the menu and one to the
 * permissions screen. Each call returns a new ActionOnlyNavDirections that carries only the action
 * id and no arguments, ready for a NavController to follow.
 */
package com.cyrodor.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyrodor.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private SplashFragmentDirections() {}

    public static final class Companion {
        public final NavDirections actionSplashFragmentToMenuFragment() {
            return new ActionOnlyNavDirections(R.id.action_splashFragment_to_menuFragment);
        }

        public final NavDirections actionSplashFragmentToPermissionsFragment() {
            return new ActionOnlyNavDirections(R.id.action_splashFragment_to_permissionsFragment);
        }

        private Companion() {
        }

        /**
         * Ignores the marker and only delegates to the private constructor, so that the static
         * Companion field above can be created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
