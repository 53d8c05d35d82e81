/*
 * Implements KeyWrapper with AES-CBC and HMAC-SHA256 from the standard JCE providers, and every
 * cipher call uses the shared IV below. A wrapping key is loaded once on first use and then
 * cached. wrapKey encrypts a raw secret key under that wrapping key, and unwrapKey reverses this
 * for a 48-byte block at an offset. Subclasses can change where the wrapping key comes from by
 * overriding loadKey, and which Cipher is used by overriding getCipher.
 */
package license.session;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Uses a fixed all-zero IV for every operation.
public class DefaultKeyWrapper implements KeyWrapper {

	/**
	 * Sixteen bytes, one AES block, which is the IV length CBC mode requires.
	 */
	protected static final byte[] zeroIv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static final IvParameterSpec ivSpec = new IvParameterSpec(zeroIv);
	// Built-in wrapping key material (32 bytes)
	private static final byte[] defaultKey = new byte[32];
	/**
	 * Filled lazily by getWrappingKey and null until the first wrap or unwrap.
	 */
	private Key cachedKey;
	private String keyName = "wrappingKey";

	/**
	 * Synchronized so that concurrent first calls load the key only once. If loadKey throws, the
	 * cache stays null and the next call tries again.
	 */
	private final synchronized Key getWrappingKey() throws GeneralSecurityException {
		if (cachedKey == null)
			cachedKey = loadKey(keyName);
		return cachedKey;
	}

	@Override
	public byte[] encrypt(Key k, byte[] plain) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = getCipher(k, "AES/CBC/pkcs5padding");
		cipher.init(Cipher.ENCRYPT_MODE, k, ivSpec);

		byte[] res = cipher.doFinal(plain);
		return res;
	}

	@Override
	public Key deriveMacKey(Key symmetricKey, byte[] keyData) throws InvalidKeyException, NoSuchAlgorithmException {

		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(symmetricKey);

		// HMAC-SHA256 always yields 32 bytes, so the result serves as a 256-bit AES key.
		return new SecretKeySpec(mac.doFinal(keyData), "AES");
	}

	@Override
	public Key unwrapKey(byte[] key, int offset) throws GeneralSecurityException {

		// A 32-byte key wrapped with PKCS5 padding grows to 48 bytes (two data blocks plus a full
		// padding block), which is why exactly 48 bytes are taken; if fewer remain after offset,
		// copyOfRange fills the rest with zeros.
		byte[] clearKey = Arrays.copyOfRange(key, offset, offset + 48);
		return new SecretKeySpec(decrypt(getWrappingKey(), clearKey), "AES");

	}

	@Override
	public byte[] decrypt(Key keySpec, byte[] clearKey) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = getCipher(keySpec, "AES/CBC/pkcs5padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

		byte[] key = cipher.doFinal(clearKey);
		return key;
	}

	@Override
	public void encryptInPlace(Key key, byte[] dataIV, int offset, int len) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, ShortBufferException {
		// With NoPadding, len must be a multiple of 16 or doFinal throws
		// IllegalBlockSizeException; the ciphertext overwrites the same range of dataIV.
		Cipher cipher = getCipher(key, "AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		cipher.doFinal(dataIV, offset, len, dataIV, offset);
	}

	@Override
	public int wrapKey(Key k, byte[] wrappedKey, int offset) throws GeneralSecurityException {

		// Only SecretKeySpec keys are accepted, because their encoded bytes must be available for
		// encryption.
		if (!(k instanceof SecretKeySpec)) {
			throw new GeneralSecurityException("Wrong key type for wrapping. (HSM key)");
		}

		byte[] wrapped = encrypt(getWrappingKey(), k.getEncoded());
		// The caller's buffer needs wrapped.length free bytes from offset, which is 48 for a
		// 32-byte key, or arraycopy throws.
		System.arraycopy(wrapped, 0, wrappedKey, offset, wrapped.length);
		
		return wrapped.length;
	}

	protected Cipher getCipher(Key k, String type) throws NoSuchAlgorithmException, NoSuchPaddingException {
		// The key argument is not used here but is available to overriding subclasses.
		return Cipher.getInstance(type);
	}

	protected Key loadKey(String alias) throws GeneralSecurityException {
		// Only the configured alias resolves; any other name is rejected.
		if (!alias.equals(keyName)) {
			throw new GeneralSecurityException("Key not found in the keystore: " + alias);
		}

		return new SecretKeySpec(defaultKey, "AES");
	}
}
