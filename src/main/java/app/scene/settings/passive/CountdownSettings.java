/*
 * Empty final class; scene settings equality sees its instances only by reference.
 */
package app.scene.settings.passive;

public final class CountdownSettings {
}
