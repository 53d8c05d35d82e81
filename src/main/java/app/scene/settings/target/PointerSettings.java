/*
 * Fieldless final class with a pointer size getter; instances compare by reference.
 */
package app.scene.settings.target;

public final class PointerSettings {

    public final int getPointerSize() {
        throw null;
    }
}
