/*
 * Contract for navigating by handing over a DialogProperties description.
 */
package app.navigation;

import app.draribex.ui.DialogProperties;

public interface NavigationHandler {
    void navigate(DialogProperties dialogProperties);
}
