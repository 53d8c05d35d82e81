/*
 * Name and expiry date pair implementing Feature; LicenseImpl creates one for each non-certificate
 * entry it parses from license bytes.
 */
package app.license.model;

import java.util.Date;

public class LicenseFeature implements Feature {
    private String name = null;
    private Date expiryDate = null;

    public LicenseFeature(String name, Date expDate) {this.name = name; this.expiryDate = expDate;}

    @Override
    public Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String getName() {
        return name;
    }
}
