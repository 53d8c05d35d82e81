/*
 * Encrypts and decrypts session payloads under a per-purpose key derived from a SessionState,
 * adding a SHA-256 tag inside the ciphertext and checking it on the way back. The state must hold
 * a wrapped key, secret and nonce before either call.
 */
package license.session;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.util.Arrays;

import license.session.activation.ActivationException;
import license.session.error.ErrorCode;

public abstract class SessionCipher {

	protected KeyWrapper keyWrapper;

	public SessionCipher(KeyWrapper keyWrapper) {
		this.keyWrapper = keyWrapper;
	}
	
	protected Key deriveKey(SessionState state, int keyPurpose) throws GeneralSecurityException, ActivationException {

		// Byte 1 holds the purpose, bytes 3 to 66 the secret and nonce, and byte 67 the constant
		// 3, while bytes 0, 2 and 68 stay zero; changing this layout changes every derived key.
		byte[] keyData = new byte[69];
		keyData[1] = (byte) keyPurpose;

		state.readSecret(keyData, 3);
		keyData[67] = 3;

		return keyWrapper.deriveMacKey(state.recoverKey(keyWrapper), keyData);
	}

	public byte[] decryptVerified(SessionState state, int keyPurpose, byte[] encrypt) throws GeneralSecurityException, ActivationException {

		byte[] decrypted = keyWrapper.decrypt(deriveKey(state, keyPurpose), encrypt);

		// The last 32 bytes are a SHA-256 hash over the session state and the payload
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		state.updateDigest(digest);
		// The hash covers secret, nonce, state data and payload in the same order as
		// encryptWithHash. A plaintext shorter than 32 bytes makes this length negative, and
		// update throws.
		digest.update(decrypted, 0, decrypted.length - 32);
		if (!Arrays.equals(digest.digest(), Arrays.copyOfRange(decrypted, decrypted.length - 32, decrypted.length))) {
			throw new ActivationException(ErrorCode.INVALID_HASH);
		}
		return Arrays.copyOfRange(decrypted, 0, decrypted.length - 32);
	}

	public byte[] encryptWithHash(SessionState state, int keyPurpose, byte[] data) throws GeneralSecurityException, ActivationException {

		byte[] withPadding = new byte[data.length + 32];
		System.arraycopy(data, 0, withPadding, 0, data.length);
		
		MessageDigest digester = MessageDigest.getInstance("SHA-256");
		state.updateDigest(digester);
		digester.update(data);
		// For 10 bytes of data the buffer is 42 bytes and the PKCS5 ciphertext is 48.
		digester.digest(withPadding, data.length, 32);

		return keyWrapper.encrypt(deriveKey(state, keyPurpose), withPadding);
	}
}
