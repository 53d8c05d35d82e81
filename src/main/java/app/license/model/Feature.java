/*
 * A named license feature with an expiry date; LicenseImpl fills its list with LicenseFeature
 * instances.
 */
package app.license.model;

import java.util.Date;

public interface Feature {
    public Date getExpiryDate();
    public String getName();
}
