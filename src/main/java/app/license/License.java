/*
 * Holds one license entry: either a feature license with a type string and Timestamp constraints,
 * or a signing license wrapping an X509Certificate. parse reads one entry from a byte range. It
 * starts with a one-byte length and a UTF-8 type string. An "X509" type is followed by a two-byte
 * certificate length and the certificate bytes. Any other type is followed by a length-prefixed
 * Timestamp and then a two-byte length and payload. Each length is checked against the end of the
 * range, and a mismatch throws ActivationException with INVALID_DATA_FORMAT.
 */
package app.license;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import license.session.Timestamp;
import license.session.error.ErrorCode;
import license.session.activation.ActivationException;

public class License {

    public enum Kind {
        Feature,
        SigningCertificate
    }

    private final Kind kind;
    private final String type;
    /**
     * Null for signing-certificate licenses, and expirationDate then returns null.
     */
    private final Timestamp constraints;
    /**
     * Set only by the certificate constructor; feature licenses keep it null.
     */
    private final X509Certificate certificate;

    public License(String programGroup, Timestamp constraintsSet, byte[] session) {
        kind = Kind.Feature;
        certificate = null;
        type = programGroup;
        constraints = constraintsSet;
    }

    public License(X509Certificate cert) {
        certificate = cert;
        kind = Kind.SigningCertificate;
        type = "X509";
        constraints = null;
    }

    private Date expirationDate() {
        return constraints != null ? constraints.toDate() : null;
    }

    public Timestamp getConstraints() {
        return constraints;
    }

    public String getType() {
        return type;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * The entry must end exactly at pos + length. For example, 04 'X' '5' '0' '9' 01 F4 followed
     * by 500 certificate bytes is a valid 507-byte entry.
     */
    public static License parse(byte[] serial, int pos, int length) throws ActivationException {
        int maxpos = pos + length;
        // The first byte is the type string's length; a zero length, or a string that runs past
        // maxpos, is rejected.
        int serialVersion = serial[pos++] & 255;
        int endOfCurveText = pos + serialVersion;
        if (endOfCurveText <= maxpos && serialVersion != 0) {
            String type;

            try {
                type = new String(serial, pos, serialVersion, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT,  "License format invalid");
            }

            if ("X509".equals(type)) {
                // The certificate length is two bytes, high byte first: 0x01 0xF4 gives 500.
                int certificateLen = (serial[endOfCurveText++] & 255) << 8;
                int looks_like_dat_thing = certificateLen | (serial[endOfCurveText++] & 255);
                int endOfCert = endOfCurveText + looks_like_dat_thing;
                // The certificate must be non-empty and fill the rest of the range exactly.
                if (endOfCert != maxpos || looks_like_dat_thing == 0) {
                    throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "License format invalid: invalid certificate encoded length!");
                }

                byte[] certBytes = Arrays.copyOfRange(serial, endOfCurveText, endOfCert);
                X509Certificate cert;

                try {
                    cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(certBytes));
                } catch (CertificateException ex) {
                    throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "Unable to deserialize X509 certificate entry!");
                }

                return new License(cert);
            }

            // For non-X509 types, one length byte comes next, and then that many Timestamp bytes;
            // the cursor skips past them before the bounds check.
            int timeBoundsLength = serial[endOfCurveText++] & 255;
            endOfCurveText += timeBoundsLength;
            if (endOfCurveText > maxpos) {
                throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "License format invalid");
            }

            // The Timestamp starts at endOfCurveText - timeBoundsLength, which is the byte right
            // after its length byte.
            Timestamp constraints = Timestamp.parse(serial, endOfCurveText - timeBoundsLength, timeBoundsLength);
            // A two-byte big-endian payload length follows. signatureLen holds the payload's end
            // offset, which must equal maxpos, and the length must be non-zero.
            int hasDataLen = ((serial[endOfCurveText++] & 255) << 8) | (serial[endOfCurveText++] & 255);
            int signatureLen = endOfCurveText + hasDataLen;
            if (signatureLen == maxpos && hasDataLen != 0) {
                byte[] signature = Arrays.copyOfRange(serial, endOfCurveText, signatureLen);
                return new License(type, constraints, signature);
            } else {
                throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "License format invalid");
            }
        } else {
            throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "License format invalid");
        }
    }

    @Override
    public String toString() {
        // Feature licenses print Object's default string, the type and the expiration date (null
        // without constraints); certificate licenses print the subject DN.
        return kind == Kind.Feature ? super.toString() + " -> " + this.type + ": " + this.expirationDate() : "X509" + " -> " + this.certificate.getSubjectDN();
    }
}
