package app.auth;

import android.content.Context;

import app.auth.task.ResultCallback;
import app.license.config.ConnectionSettings;
import app.license.error.ResourceException;
import app.license.model.License;

/**
 * The token service requests, retrieves and clears license tokens.
 */
public interface TokenService {

    /**
     * Removes any stored token.
     */
    void clearToken(Context context);

    /**
     * Requests a new token.
     *
     * @param settings        the connection settings for the needed token
     * @param serial          the serial for the needed token
     * @param validationKey   the validation key for the needed token
     * @param callback        instance of a {@link ResultCallback} which is notified when the operation
     *                        completes (successfully or not)
     */
    void requestToken(Context context, ConnectionSettings settings,
                      String serial, String validationKey,
                      String socUnique, ResultCallback<License> callback);

    /**
     * Returns the stored license token.
     *
     * @return the stored token
     * @throws ResourceException if the token cannot be returned
     */
    License getToken(Context context) throws ResourceException;
}
