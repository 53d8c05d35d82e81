/*
 * Moves a Position toward a target, one Choreographer frame at a time. doFrame measures the
 * milliseconds since the previous frame and advances each axis by a share of the distance that
 * remains. It stores the result as current, passes it to onFrame, and posts itself again so it
 * also runs on the next frame. current and lastFrameMillis carry state from one frame to the next.
 */
package ui.animation;

import android.view.Choreographer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motion.Position;

public final class FrameAnimator implements Ticker, Choreographer.FrameCallback {
    private final Choreographer choreographer = Choreographer.getInstance();
    /**
     * Defaults to a listener that does nothing, so frames can run before a real listener is set.
     */
    private Function1<? super Position, Unit> onFrame = NoopPositionListener.INSTANCE;
    private Position current = new Position(0.0f, 0.0f);
    private Position target = new Position(0.0f, 0.0f);
    private long duration;
    private long lastFrameMillis;

    // Moves one step of the remaining distance toward the target; jumps there when no steps are left.
    private final float interpolateAxis(long deltaMillis, float current, float target) {
        // With duration 100 and a 20 ms frame, ticksLeft is 5, so an axis at 0 heading for 10
        // moves to 2, and on the next frame to 3.6.
        float ticksLeft = ((float) this.duration) / ((float) deltaMillis);
        if (ticksLeft == 0.0f) {
            return target;
        }
        return current + ((target - current) / ticksLeft);
    }

    private final long frameDeltaMillis(long frameTimeNanos) {
        long currentFrameMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
        // lastFrameMillis starts at 0, so the first delta is the whole frame time in milliseconds.
        long delta = currentFrameMillis - this.lastFrameMillis;
        this.lastFrameMillis = currentFrameMillis;
        return delta;
    }

    private final Position nextPosition(long deltaMillis) {
        return new Position(interpolateAxis(deltaMillis, this.current.getX(), this.target.getX()), interpolateAxis(deltaMillis, this.current.getY(), this.target.getY()));
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long delta = frameDeltaMillis(frameTimeNanos);
        Position partial = nextPosition(delta);
        this.current = partial;
        this.onFrame.invoke(partial);
        // The callback posts itself again, so it keeps running on every frame.
        this.choreographer.postFrameCallback(this);
    }
}
