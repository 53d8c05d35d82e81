package com.dramevik.smartsdk.analytics.event

/**
 * Key parts of data from the document, available after reading process is completed
 *
 * @property valid indicates if reading completed successful
 * @property issuer code of the document issuer
 * @property birthDate date of document holder birth
 * @property documentType document type
 * @property esfLibraryVersion version of the read library
 * @property duration duration of document reading process
 */
data class EsfRead(
    val valid: Boolean,
    val issuer: String,
    val birthDate: String,
    val documentType: String,
    val esfLibraryVersion: String,
    val duration: Long
)
