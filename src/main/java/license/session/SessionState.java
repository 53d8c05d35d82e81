/*
 * Holds a session's 113-byte state buffer together with its data and salt, and records in flag
 * bits which parts of the buffer are filled. setup fills the parts; recoverKey needs the wrapped
 * key, and updateDigest needs all three parts.
 */
package license.session;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import license.session.activation.ActivationException;
import license.session.error.ErrorCode;

public class SessionState {

	// state[0] holds flags: 1 = wrapped key present, 2 = secret present, 4 = nonce present.
	// Wrapped key starts at 1, secret at 49 (32 bytes), nonce at 81 (32 bytes).
	private byte[] state;

	public byte[] data;
	public byte[] salt;

	public SessionState(byte[] data, byte[] salt) {
		// 113 is 1 flag byte plus 48 for the wrapped key, 32 for the secret and 32 for the nonce.
		this(data, salt, new byte[113]);
	}
	
	public SessionState(byte[] data, byte[] salt, byte[] state) {
		this.data = data;
		this.salt = salt;
		this.state = state;
	}

	public void setup(Key key, byte[] secret, byte[] nonce, KeyWrapper wrapper) throws GeneralSecurityException {

		if (key != null && wrapper != null) {
			wrapper.wrapKey(key, state, 1);
			// Plain assignment clears any secret or nonce flags from an earlier setup call, so the
			// key, secret and nonce must all be given in one call for the flags to reach 7.
			state[0] = 1;
		}
		if (secret != null) {
			System.arraycopy(secret, 0, state, 49, 32);
			state[0] |= 2;
		}
		if (nonce != null) {
			System.arraycopy(nonce, 0, state, 81, 32);
			state[0] |= 4;
		}
	}

	// Copies the secret followed by the nonce.
	public int readSecret(byte[] out, int offset) {
		// There is no flag check here, so parts that were never set are read as whatever the
		// buffer holds.
		System.arraycopy(state, 49, out, offset, 64);
		return 64;
	}

	public Key recoverKey(KeyWrapper wrapper) throws GeneralSecurityException, ActivationException {
		if ((state[0] & 1) == 0) {
			throw new ActivationException(ErrorCode.INVALID_SESSION_STATE);
		}
		return wrapper.unwrapKey(state, 1);
	}

	public byte[] getData() {
		return data;
	}

	void updateDigest(MessageDigest digest) throws ActivationException {
		// Requires exactly 7, meaning all three parts are present.
		if (state[0] != 7)
			throw new ActivationException(ErrorCode.INVALID_SESSION_STATE);

		digest.update(state, 49, 64);
		digest.update(data);
	}
}
