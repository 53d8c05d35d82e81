/*
 * Has the same fields and Parcel layout as ActivationData, and is built from the init-license
 * reply body by InitLicenseRequest; unlike ActivationData it offers no status getter. A missing
 * JSON key leaves its field null, and each field is parcelled behind a 1/0 flag so nulls survive
 * the round trip.
 */
package licensing.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.license.model.LicenseStatus;
import util.codec.Base64Codec;

public class ActivationRecord implements Parcelable, Serializable {
	public static final Creator<ActivationRecord> CREATOR = new Creator() {
		public ActivationRecord createFromParcel(Parcel in) {
			return new ActivationRecord(in);
		}

		public ActivationRecord[] newArray(int size) {
			return new ActivationRecord[size];
		}
	};
	private byte[] data;
	private String id;
	private LicenseStatus status;

	public ActivationRecord(JSONObject json) throws JSONException {
		if (json.has("id")) {
			this.id = json.getString("id");
		}

		if (json.has("data")) {
			this.data = Base64Codec.decode(json.getString("data"));
		}

		if (json.has("status")) {
			// An unknown status name makes valueOf throw IllegalArgumentException, which the
			// JSONException handler in InitLicenseRequest does not catch.
			this.status = LicenseStatus.valueOf(json.getString("status"));
		}

	}

	protected ActivationRecord(Parcel in) {
		boolean readData = in.readInt() != 0;
		if (readData) {
			// Sized from the length written before the array; readByteArray requires the sizes to
			// match.
			this.data = new byte[in.readInt()];
			in.readByteArray(this.data);
		}

		boolean readId = in.readInt() != 0;
		if (readId) {
			this.id = in.readString();
		}

		boolean readStatus = in.readInt() != 0;
		if (readStatus) {
			this.status = LicenseStatus.valueOf(in.readString());
		}

	}

	public int describeContents() {
		return 0;
	}

	public byte[] getData() {
		return this.data;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * The order here must mirror the Parcel constructor; any change to one needs the same change
	 * in the other.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		boolean writeData = this.data != null;
		dest.writeInt(writeData ? 1 : 0);
		if (writeData) {
			dest.writeInt(this.data.length);
			dest.writeByteArray(this.data);
		}

		boolean writeId = this.id != null;
		dest.writeInt(writeId ? 1 : 0);
		if (writeId) {
			dest.writeString(this.id);
		}

		boolean writeStatus = this.status != null;
		dest.writeInt(writeStatus ? 1 : 0);
		if (writeStatus) {
			dest.writeString(this.status.name());
		}

	}
}
