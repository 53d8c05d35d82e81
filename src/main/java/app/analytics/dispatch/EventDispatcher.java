/*
 * Forwards a non-null event to every sink in its listener list, one after another on the calling
 * thread, in list order.
 */
package app.analytics.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.analytics.event.Event;

import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher {
	private final List<EventSink> listeners = new ArrayList<>();

	public final void dispatch(Event event) {
		Intrinsics.checkNotNullParameter(event, "event");
		for (EventSink listener : this.listeners) {
			listener.onEvent(event);
		}
	}
}
