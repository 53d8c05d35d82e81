/*
 * Receives the outcome of a flush: success, or the error that stopped it.
 */
package sdk.analytics;

public interface Callback {
    void onSuccess();

    void onError(Throwable throwable);
}
