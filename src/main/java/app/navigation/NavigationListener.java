/*
 * Callback pair telling a listener to show or hide itself.
 */
package app.navigation;

public interface NavigationListener {
    void show();
    void hide();
}
