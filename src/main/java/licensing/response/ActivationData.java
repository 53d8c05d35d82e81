/*
 * Holds a server activation reply (raw bytes, id and license status) built from JSON and passed
 * between Android components as a Parcelable. Both constructors leave a field null when it is
 * absent. writeToParcel writes fields in the same order the Parcel constructor reads them: data,
 * id, status, each behind a 1/0 presence flag.
 */
package licensing.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.license.model.LicenseStatus;
import util.codec.Base64Codec;

public class ActivationData implements Parcelable, Serializable {
	public static final Creator<ActivationData> CREATOR = new Creator() {
		public ActivationData createFromParcel(Parcel in) {
			return new ActivationData(in);
		}

		public ActivationData[] newArray(int size) {
			return new ActivationData[size];
		}
	};
	private byte[] data;
	private String id;
	private LicenseStatus status;

	public ActivationData(JSONObject json) throws JSONException {
		if (json.has("id")) {
			this.id = json.getString("id");
		}

		if (json.has("data")) {
			// The data field is Base64 text without line breaks; getData returns the decoded
			// bytes.
			this.data = Base64Codec.decode(json.getString("data"));
		}

		if (json.has("status")) {
			this.status = LicenseStatus.valueOf(json.getString("status"));
		}

	}

	protected ActivationData(Parcel in) {
		boolean readData = in.readInt() != 0;
		if (readData) {
			// The length written ahead of the array sizes this buffer, since readByteArray needs
			// an array of exactly the stored size.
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

	public LicenseStatus getStatus() {
		return this.status;
	}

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
			// Status travels by constant name, so the reader's valueOf must find the same name or
			// it throws IllegalArgumentException.
			dest.writeString(this.status.name());
		}

	}
}
