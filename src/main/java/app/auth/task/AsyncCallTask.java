package app.auth.task;

import android.os.AsyncTask;

import app.license.error.LicenseException;

@SuppressWarnings("deprecation")
public abstract class AsyncCallTask<ResultType> extends
        AsyncTask<Void, Void, AsyncCallTask.TaskResult<ResultType>> {

    // The callback may be called from the main UI thread through the `onPostExecute` method.
    public final ResultCallback<ResultType> callback;

    public AsyncCallTask(ResultCallback<ResultType> callback) {
        this.callback = callback;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     */
    public abstract ResultType compute()
            throws LicenseException;

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, so onStart precedes any onSuccess or
        // onError.
        callback.onStart();
    }

    @Override
    public TaskResult<ResultType> doInBackground(Void... voids) {
        TaskResult<ResultType> taskResult = new TaskResult<>();

        try {
            // Only LicenseException is captured; any other exception from compute escapes
            // doInBackground.
            taskResult.value = compute();
        } catch (LicenseException e) {
            taskResult.error = e;
        }

        return taskResult;
    }

    @Override
    public void onPostExecute(TaskResult<ResultType> taskResult) {
        if (null == taskResult) {
            throw new IllegalArgumentException("Result may not be null");
        }

        // An error takes precedence. Otherwise onSuccess receives value, which is null if compute
        // returned null.
        if (null != taskResult.error) {
            callback.onError(taskResult.error);
        } else {
            callback.onSuccess(taskResult.value);
        }
    }

    /**
     * On cancellation onPostExecute does not run, so the callback receives neither onSuccess nor
     * onError.
     */
    @Override
    public void onCancelled() {
    }

    // Helper class for wrapping. If specified, the error field contains the error, value otherwise.
    public static class TaskResult<T> {
        public T value;
        public LicenseException error;
    }
}
