package license.session;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface KeyWrapper {

	byte[] encrypt(Key key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

	Key deriveMacKey(Key key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException;

	Key unwrapKey(byte[] data, int offset) throws GeneralSecurityException;

	byte[] decrypt(Key key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

	void encryptInPlace(Key key, byte[] dataIV, int offset, int len) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

	/**
	 * Wrap a key for storing with the state
	 * 
	 * @param key The key to wrap
	 * @param wrappedKey The buffer to place the result into
	 * @param offsetInResultBuffer The offset to place the result at
	 * @return Number of bytes written to buffer.
	 * @throws GeneralSecurityException 
	 */
	int wrapKey(Key key, byte[] wrappedKey, int offsetInResultBuffer) throws GeneralSecurityException;

}
