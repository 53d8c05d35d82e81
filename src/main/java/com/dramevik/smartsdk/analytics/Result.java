/*
 * Two-valued outcome marker holding either success or failure.
 */
package com.dramevik.smartsdk.analytics;

public enum Result {
    SUCCESS,
    FAILURE
}
