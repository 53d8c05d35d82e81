/*
 * Adds no members; EventDispatcher stores its listeners as this type.
 */
package app.analytics.dispatch;

public interface EventSink extends EventListener {
}
