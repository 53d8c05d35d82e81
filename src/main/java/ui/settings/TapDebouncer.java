package ui.settings;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.t;
import w2.z.c.a;
import reflect.l;

/**
 * Shows feedback on a tap and hides it one second later. Taps during that second are ignored.
 */
public final class TapDebouncer {
    private final long delayMillis;
    private final a<t> hideListener;
    private final a<t> showListener;
    private TapState state;

    public TapDebouncer(a<t> showListener, a<t> hideListener) {
        l.f(showListener, "showListener");
        l.f(hideListener, "hideListener");
        this.showListener = showListener;
        this.hideListener = hideListener;
        this.delayMillis = TimeUnit.SECONDS.toMillis(1L);
        this.state = TapState.NO_TAPPED;
    }

    public final void onTap() {
        if (this.state == TapState.NO_TAPPED) {
            this.state = TapState.TAPPED;
            this.showListener.invoke();
            // The hide step runs on the main looper. State returns to NO_TAPPED only after
            // hideListener has run.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    a function0;
                    function0 = TapDebouncer.this.hideListener;
                    function0.invoke();
                    TapDebouncer.this.state = TapState.NO_TAPPED;
                }
            }, this.delayMillis);
        }
    }
}
