/*
 * Debounces taps. A tap in the NO_TAPPED state switches to TAPPED and runs showListener, then
 * schedules hideListener and a reset one second later on the main looper. Taps that arrive while
 * TAPPED are ignored, so each one-second window yields one show and one hide.
 */
package ui.settings;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TapDebouncer {
    private final long delayMillis;
    private final Function0<Unit> hideListener;
    private final Function0<Unit> showListener;
    private TapState state;

    public TapDebouncer(Function0<Unit> showListener, Function0<Unit> hideListener) {
        Intrinsics.checkNotNullParameter(showListener, "showListener");
        Intrinsics.checkNotNullParameter(hideListener, "hideListener");
        this.showListener = showListener;
        this.hideListener = hideListener;
        // 1 second converts to 1000 ms.
        this.delayMillis = TimeUnit.SECONDS.toMillis(1L);
        this.state = TapState.NO_TAPPED;
    }

    public final void onTap() {
        if (this.state == TapState.NO_TAPPED) {
            this.state = TapState.TAPPED;
            this.showListener.invoke();
            // Posting to the main looper means hideListener runs on the main thread, whatever
            // thread called onTap.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    TapDebouncer.this.hideListener.invoke();
                    // The reset comes after hideListener, so a tap made from inside hideListener
                    // is still ignored.
                    TapDebouncer.this.state = TapState.NO_TAPPED;
                }
            }, this.delayMillis);
        }
    }
}
