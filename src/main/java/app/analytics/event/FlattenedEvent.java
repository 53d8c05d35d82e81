/*
 * Immutable event holding a type string, an arbitrary payload and a timestamp, all rejected when
 * null. A second constructor fills in the current time when the timestamp is omitted. Equality,
 * hashing and toString all cover the three fields.
 */
package app.analytics.event;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlattenedEvent implements Event {
	private final String type;
	private final Object data;
	private final Date datetime;

	public final Object getData() {
		return this.data;
	}

	public FlattenedEvent(String type, Object data, Date datetime) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(datetime, "datetime");
		this.type = type;
		this.data = data;
		this.datetime = datetime;
	}

	/**
	 * The main constructor null-checks datetime after the Calendar time has replaced it. So with
	 * defaults 4 the given datetime may be null, while type and data are still required.
	 */
	public FlattenedEvent(String type, Object data, Date datetime, int defaults, DefaultConstructorMarker marker) {
		// Bit 2 of defaults means datetime was left out: use the current time instead
		this(type, data, (defaults & 4) != 0 ? Calendar.getInstance().getTime() : datetime);
	}

	public String getType() {
		return this.type;
	}

	public Date getDatetime() {
		return this.datetime;
	}

	/**
	 * Same instance is equal at once. Otherwise all three fields must match, and Date equality
	 * compares the millisecond value.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FlattenedEvent) {
				FlattenedEvent obj = (FlattenedEvent) other;
				return Intrinsics.areEqual(this.getType(), obj.getType()) && Intrinsics.areEqual(this.data, obj.data) && Intrinsics.areEqual(this.getDatetime(), obj.getDatetime());
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Computes ((h(type) * 31) + h(data)) * 31 + h(datetime), so it stays consistent with equals;
	 * a null field would count as 0.
	 */
	public int hashCode() {
		String type = this.getType();
		int result = (type != null ? type.hashCode() : 0) * 31;
		Object data = this.data;
		result = (result + (data != null ? data.hashCode() : 0)) * 31;
		data = this.getDatetime();
		return result + (data != null ? data.hashCode() : 0);
	}

	public String toString() {
		return "FlattenedEvent(type=" + this.getType() + ", data=" + this.data + ", datetime=" + this.getDatetime() + ")";
	}
}
