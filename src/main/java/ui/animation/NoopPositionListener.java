package ui.animation;

import kotlin.t;
import w2.z.c.l;
import reflect.m;

import app.motion.Position;

/**
 * Default onFrame callback that ignores the position, so onFrame starts out non-null.
 */
final class NoopPositionListener extends m implements l<Position, t> {
    public static final NoopPositionListener INSTANCE = new NoopPositionListener();

    NoopPositionListener() {
        super(1);
    }

    @Override
    public t invoke(Position position) {
        onPosition(position);
        return t.a;
    }

    public final void onPosition(Position it) {
        w2.z.d.l.f(it, "it");
    }
}
