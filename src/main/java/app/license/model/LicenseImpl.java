/*
 * License implementation built either from raw license bytes or from a Parcel. The public
 * constructor stores the fields, then splits the bytes into length-prefixed entries and keeps one
 * Feature for each entry that is not a signing certificate. writeToParcel and the Parcel
 * constructor must handle the same five fields in the same order, each behind an int presence
 * flag.
 */
package app.license.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.license.error.LicenseDataException;
import license.session.activation.ActivationException;
import license.session.error.ErrorCode;

public class LicenseImpl implements License {

    private byte[] data;
    private String id;
    /**
     * The INVALID default applies when a parcel carries no status.
     */
    private LicenseStatus status = LicenseStatus.INVALID;
    private List<Feature> features = null;
    private String signature;

    /**
     * Reads fields in exactly the order writeToParcel writes them: data, id, status, features,
     * signature, each preceded by an int that is nonzero when the value was present. Features come
     * from the parcel and are not parsed again from data.
     */
    protected LicenseImpl(Parcel in) {
        features = new ArrayList<>();

        boolean isNotNull = in.readInt() != 0;
        if (isNotNull) {
            // The length written ahead of the bytes sizes the array, because readByteArray needs
            // an array of exactly the written length.
            data = new byte[in.readInt()];
            in.readByteArray(data);
        }

        isNotNull = in.readInt() != 0;
        if (isNotNull) {
            id = in.readString();
        }

        isNotNull = in.readInt() != 0;
        if (isNotNull) {
            // valueOf throws IllegalArgumentException if the name is not a LicenseStatus constant.
            status = LicenseStatus.valueOf(in.readString());
        }

        isNotNull = in.readInt() != 0;
        if (isNotNull) {
            // The list was created above, so an absent flag leaves features empty rather than
            // null.
            in.readList(features, Feature.class.getClassLoader());
        }

        isNotNull = in.readInt() != 0;
        if (isNotNull) {
            signature = in.readString();
        }
    }

    /**
     * Any failure while parsing data, including a null array or a truncated entry, is rethrown as
     * LicenseDataException with only the original message, and the cause is dropped.
     */
    public LicenseImpl(String id, String signature, LicenseStatus Status, byte[] data) throws LicenseDataException {
        status = Status;
        this.id = id;
        this.data = data;
        this.signature = signature;
        features = new ArrayList<>();

        try {
            parseFeatures(data);
        } catch (Exception activationException) {
            throw new LicenseDataException(activationException.getMessage());
        }
    }

    /**
     * Parcelable factory that Android uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<License> CREATOR = new Creator<License>() {

        @Override
        public License createFromParcel(Parcel in) {
            return new LicenseImpl(in);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }

    };

    /**
     * Reads the buffer as a series of entries, each a two-byte big-endian length followed by that
     * many bytes. Example: for bytes 00 03 x x x 00 02 y y, pos moves 0 to 2, parses 3 bytes,
     * moves to 5, reads the next prefix to reach 7, parses 2 bytes, reaches 9 and stops.
     */
    private void parseFeatures(byte[] newLicense) throws ActivationException {
        int pos = 0;
        while (pos < newLicense.length) {
            // 1st 2 bytes are length
            int length = ((newLicense[pos++] & 0xff) << 8) | (newLicense[pos++] & 0xff);
            // Rejects an entry whose stated length runs past the end of the buffer.
            if (pos + length > newLicense.length) {
                throw new ActivationException(ErrorCode.INVALID_DATA_FORMAT, "License format invalid");
            }
            app.license.License entry = app.license.License.parse(newLicense, pos, length);
            // Skips signing certificate entries; each other entry becomes a feature named by its
            // type, with the expiry date taken from its constraints.
            if (entry.getKind() != app.license.License.Kind.SigningCertificate) {
                Feature feat = new LicenseFeature(entry.getType(), entry.getConstraints().toDate());
                features.add(feat);
            }

            // A zero-length entry still advances, because its two prefix bytes were already
            // consumed.
            pos += length;
        }
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public List<Feature> getFeatures() {
        return features;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public LicenseStatus getStatus() {
        return status;
    }


    /**
     * Writes a 1 or 0 presence int before each field so the Parcel constructor can tell null from
     * present, and writes the byte array's length ahead of its bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean isNotNull = data != null;
        dest.writeInt(Boolean.valueOf(isNotNull) ? 1 : 0);
        if (isNotNull) {
            dest.writeInt(data.length);
            dest.writeByteArray(data);
        }

        isNotNull = id != null;
        dest.writeInt(Boolean.valueOf(isNotNull) ? 1 : 0);
        if (isNotNull) {
            dest.writeString(id);
        }

        isNotNull = status != null;
        dest.writeInt(Boolean.valueOf(isNotNull) ? 1 : 0);
        if (isNotNull) {
            // Status is written by name to match LicenseStatus.valueOf on read.
            dest.writeString(status.name());
        }

        isNotNull = features != null;
        dest.writeInt(Boolean.valueOf(isNotNull) ? 1 : 0);
        if (isNotNull) {
            dest.writeList(features);
        }

        isNotNull = signature != null;
        dest.writeInt(Boolean.valueOf(isNotNull) ? 1 : 0);
        if (isNotNull) {
            dest.writeString(signature);
        }
    }
}
