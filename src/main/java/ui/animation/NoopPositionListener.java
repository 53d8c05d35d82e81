/*
 * Default frame listener for FrameAnimator: it checks that the Position is non-null, does nothing
 * else and returns Unit. One shared INSTANCE is the starting value in every FrameAnimator.
 */
package ui.animation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.motion.Position;

final class NoopPositionListener extends Lambda<Unit> implements Function1<Position, Unit> {
    public static final NoopPositionListener INSTANCE = new NoopPositionListener();

    NoopPositionListener() {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(Position position) {
        onPosition(position);
        return Unit.INSTANCE;
    }

    public final void onPosition(Position it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
