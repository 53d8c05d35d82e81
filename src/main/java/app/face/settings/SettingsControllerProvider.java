/*
 * Supplies a SettingsController instance on request, hiding how it is obtained.
 */
package app.face.settings;

public interface SettingsControllerProvider {

    SettingsController get();
}
