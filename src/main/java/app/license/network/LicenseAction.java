/*
 * Operations a license request can carry; InitLicenseRequest passes INIT_LICENSE to its base.
 */
package app.license.network;

public enum LicenseAction {
	INIT_LICENSE,
	ACTIVATE_LICENSE,
	ACTIVATION_DATA_WITH_APIKEY,
	CREATE_LICENSE_V3;

	private LicenseAction() {}
}
