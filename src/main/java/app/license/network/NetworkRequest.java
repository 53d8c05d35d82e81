/*
 * Contract for one network action: configure connection settings, confirm the action type, then
 * run it on a bundle of parameters.
 */
package app.license.network;

import android.content.Context;
import android.os.Bundle;

import app.license.config.ConnectionSettings;

public interface NetworkRequest {
    void setConfig(ConnectionSettings config);
    Bundle handle(Context context, Bundle bundle);
    void checkRequestType(LicenseAction requestType);
}
