/*
 * Base for license requests. It stores the RequestType given at construction and rejects any other
 * type through checkRequestType.
 */
package app.license.request;

import android.content.Context;

public abstract class LicenseRequestHandler<ResultType> implements LicenseRequest {

    private RequestType requestType;

    protected LicenseRequestHandler(RequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public void checkRequestType(RequestType requestType) {
        // Compares enum constants by identity; a null argument also throws.
        if (this.requestType != requestType)
            throw new IllegalArgumentException("Can't handle this request");
    }

    // Hook run before a request is handled; does nothing by default.
    protected void prepareContext(final Context context) {
    }


}
