/*
 * Parses a 4-byte big-endian count from a byte range into a Timestamp that converts to a Date.
 */
package license.session;

import java.util.Date;

import license.session.activation.ActivationException;
import license.session.error.ErrorCode;

public class Timestamp {

	private long seconds;

	private Timestamp(long seconds) {
		this.seconds = seconds;
	}

	public static Timestamp parse(byte[] data, int offset, int length) throws ActivationException {
		if (length == 0) {
			// An empty field means there is no timestamp, and the caller receives null.
			return null;
		}
		if (length == 4) {
			long seconds = ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
					| ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
			return new Timestamp(seconds);
		} else {
			throw new ActivationException(ErrorCode.INVALID_DATA_LENGTH, "Invalid format");
		}
	}

	// The stored value counts 30-second units.
	public Date toDate() {
		// For example, a stored 2 gives 60000 milliseconds after the epoch.
		return new Date(seconds * 30000);
	}

}
