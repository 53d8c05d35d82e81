package license.session.activation;

import license.session.error.ErrorCode;

/**
 * Checked failure of the licence session codec and of licence parsing; its message is the ErrorCode's
 * unless one is given.
 */
public class ActivationException extends Exception {

	public ActivationException(ErrorCode errorCode) {
		this(errorCode, errorCode.getMessage());
	}

	public ActivationException(ErrorCode errorCode, String message) {
		super(message);
	}
}
