package app.auth.task;

import app.license.error.LicenseException;

/**
 * A callback interface for handling automatic updates when a task progresses.
 */
public interface ResultCallback<ResultType> {

    /**
     * Called when the task is successfully completed.
     */
    void onSuccess(ResultType resultType);

    /**
     * Called when an error is encountered during the task execution.
     */
    void onError(LicenseException exception);

    /**
     * Called before the task execution starts.
     */
    void onStart();
}
