package morpho.urt.msc.models;

/**
 * Receives the engine's log lines with their severity.
 */
public interface MSCLogCallback {
    void LogCallback(int severity, String message);
}
