package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Enum for analytics server possible values
 *
 */
public enum AnalyticsServer {

    /** Production Server US analytic API  */
    SERVER_US,
    /** Production Server EU analytic API  */
    SERVER_EU,
    /** Development Server EU analytic API  */
    DEV_SERVER_EU,
    /** Development Server US analytic API  */
    DEV_SERVER_US;

}
