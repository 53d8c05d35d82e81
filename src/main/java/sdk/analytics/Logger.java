/*
 * Single shared wrapper over android.util.Log that tags every message "RemoteLogger" and returns
 * Log's int result.
 */
package sdk.analytics;

import android.util.Log;

public final class Logger {
    public static final Logger instance;

    private Logger() {
    }

    public final int debug(String message) {
        return Log.d("RemoteLogger", message);
    }

    public final int info(String message) {
        return Log.i("RemoteLogger", message);
    }

    public final int error(String message) {
        return Log.e("RemoteLogger", message);
    }

    static {
        instance = new Logger();
    }
}
