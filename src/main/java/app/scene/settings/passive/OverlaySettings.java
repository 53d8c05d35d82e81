/*
 * Final class with no fields and an overlay size getter; instances compare by reference.
 */
package app.scene.settings.passive;

public final class OverlaySettings {

    public final int getOverlaySize() {
        throw null;
    }
}
