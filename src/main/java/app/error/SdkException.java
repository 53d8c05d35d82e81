/*
 * License exception subtype that only forwards a message to LicenseException.
 */
package app.error;

import app.license.error.LicenseException;

import org.jetbrains.annotations.NotNull;

public final class SdkException extends LicenseException {

	public SdkException(@NotNull final String message) {
		super(message);
	}
}
