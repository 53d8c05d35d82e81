/*
 * Kinds of license request, matched by LicenseRequestHandler.checkRequestType.
 */
package app.license.request;

public enum RequestType {
    CREATE_LICENSE,
    CREATE_LICENSE_WITH_APIKEY,
    CREATE_LICENSE_V3
}
