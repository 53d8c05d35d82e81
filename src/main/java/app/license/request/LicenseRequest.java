/*
 * Contract for a license operation: confirm its RequestType, then produce a result from a context
 * and a bundle.
 */
package app.license.request;

import android.content.Context;
import android.os.Bundle;

import app.license.error.LicenseException;

public interface LicenseRequest<ResultType> {
    void checkRequestType(RequestType requestType);
    ResultType handle(Context context, Bundle bundle) throws LicenseException;
}
