/*
 * Marker type with no members; FlattenedEvent implements it for dispatching.
 */
package app.analytics.event;

public interface Event {
}
