/*
 * Builds and opens activation payloads on top of SessionCipher. packFields length-prefixes fields
 * and passes them to encryptWithHash, and unprotect decrypts through decryptVerified and then sets
 * the session up again with a deriveKey result. protect lays out salt, data, a secret and a
 * SHA-256 digest, and encrypts the last two. restore splits an app-state array into key, secret
 * and data to build a new SessionState.
 */
package app.license;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import license.session.KeyWrapper;
import license.session.SessionCipher;
import license.session.SessionState;
import license.session.error.ErrorCode;
import license.session.activation.ActivationException;

public class ActivationCodec extends SessionCipher {

    public ActivationCodec(KeyWrapper kw) {
        super(kw);
    }

    /**
     * Decrypts the data and, whether or not that succeeds,
     * sets the session up again with a newly derived key.
     */
    public byte[] unprotect(SessionState session, byte[] data) throws GeneralSecurityException, ActivationException {
        try {
            return decryptVerified(session, 2, data);
        } finally {
            // A decryption exception still reaches the caller after this setup runs.
            session.setup(deriveKey(session, 3), null, null, keyWrapper);
        }
    }

    public byte[] packFields(SessionState session, byte[]... fields) throws GeneralSecurityException, ActivationException {
        // Each field costs one length byte plus its bytes, and a null field costs just that byte:
        // fields of 3 bytes, null and 8 bytes need 1+3 + 1 + 1+8 = 14.
        int totalLength = 0;

        for (byte[] packet : fields) {
            ++totalLength;
            if (packet != null) {
                totalLength += packet.length;
            }
        }

        byte[] buf = new byte[totalLength];
        int pos = 0;

        for (byte[] packet : fields) {
            if (packet != null) {
                int bytes = packet.length;
                // Only the low eight bits of the length are stored, so only lengths 0 to 255 are
                // recorded exactly.
                buf[pos++] = (byte)bytes;
                System.arraycopy(packet, 0, buf, pos, bytes);
                pos += bytes;
            } else {
                buf[pos++] = 0;
            }
        }

        return encryptWithHash(session, 1, buf);
    }

    public byte[] protect(SessionState session) throws GeneralSecurityException, ActivationException {
        byte[] data = session.data;
        // The 96 extra bytes are 32 salt bytes before the data and 32 secret and 32 digest bytes
        // after it; 10 data bytes give 106 in all, with the secret at 42 and the digest at 74.
        byte[] result = new byte[data.length + 96];
        System.arraycopy(session.salt, 0, result, 0, 32);
        System.arraycopy(data, 0, result, 32, data.length);

        // Fresh random 32-byte key for the session
        byte[] bgKey = new byte[32];
        new SecureRandom().nextBytes(bgKey);
        session.setup(null, bgKey, null, null);

        // The digest reads the 32 bytes at this offset, so the secret must be written here first;
        // the digest covers the secret and then the data, not the salt.
        session.readSecret(result, data.length + 32);
        MessageDigest dgst = MessageDigest.getInstance("SHA-256");
        dgst.update(result, data.length + 32, 32);
        dgst.update(data);
        dgst.digest(result, data.length + 64, 32);

        // Encrypt secret and digest in place
        keyWrapper.encryptInPlace(session.recoverKey(keyWrapper), result, data.length + 32, 64);

        return result;
    }

    public byte[] activate(SessionState session, byte[] pki, byte[] key) throws GeneralSecurityException, ActivationException {
        // Packs pki, key and the default-charset bytes of "activate", in that order.
        return packFields(session, pki, key, "activate".getBytes());
    }

    public void deactivate(SessionState session, byte[] appState) throws GeneralSecurityException {
        session.setup(null, null, Arrays.copyOfRange(appState, 0, 32), null);
    }

    public SessionState restore(byte[] appState) throws GeneralSecurityException, ActivationException {
        // The array needs at least 65 bytes: 32 key bytes, 32 secret bytes and at least one data
        // byte, so a 100-byte array yields 36 data bytes.
        if (appState.length < 65) {
            throw new ActivationException(ErrorCode.INVALID_DATA_LENGTH, "SP data has invalid length: " + appState.length);
        }

        byte[] secret = Arrays.copyOfRange(appState, 32, 64);
        byte[] data = Arrays.copyOfRange(appState, 64, appState.length);
        SecretKeySpec appKey = new SecretKeySpec(appState, 0, 32, "AES");
        SessionState session = new SessionState(data, secret);
        // First 32 bytes are the AES key of the session
        session.setup(appKey, null, null, keyWrapper);
        return session;
    }
}
