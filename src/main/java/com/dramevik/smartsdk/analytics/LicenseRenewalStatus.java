/*
 * Two states a license renewal can report: expired or renewed.
 */
package com.dramevik.smartsdk.analytics;

public enum LicenseRenewalStatus {
    EXPIRED,
    RENEWED
}
