/*
 * Lifecycle states of a license. LicenseImpl defaults to INVALID and parcels the state by name, so
 * renaming a constant breaks parcels written under the old name.
 */
package app.license.model;

public enum LicenseStatus {
    CREATED,
    ACTIVE,
    INVALID
}
