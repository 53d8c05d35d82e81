/*
 * Empty final class whose instances compare by reference, since it has no equals override.
 */
package app.scene.settings;

public final class ResultSettings {
}
