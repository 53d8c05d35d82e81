/*
 * License record with an id, status, signature, raw data and parsed features; it is Parcelable for
 * passing between Android components, and also Serializable.
 */
package app.license.model;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public interface License extends Parcelable, Serializable {
     public String getSignature();
     public byte[] getData();
     public List<Feature> getFeatures();
     public String getId();
     public LicenseStatus getStatus();
}
