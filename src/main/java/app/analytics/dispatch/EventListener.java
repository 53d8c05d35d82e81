/*
 * Callback contract: onEvent receives each Event passed to a listener.
 */
package app.analytics.dispatch;

import app.analytics.event.Event;

public interface EventListener {
	void onEvent(Event event);
}
