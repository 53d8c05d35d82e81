/*
 * Records a license check result with its id, expiry text and renewal status.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.LicenseRenewalStatus

data class LicenseValidation(
    val id: String,
    val expirationDate: String,
    val status: LicenseRenewalStatus
)
