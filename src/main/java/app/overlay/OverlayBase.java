/*
 * Abstract base that rejects a null covering View or challenge FrameLayout through Kotlin
 * parameter checks, then keeps both in private final fields for the object's whole lifetime.
 */
package app.overlay;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

abstract public class OverlayBase {
    private final View covering;
    private final FrameLayout challenge;

    public OverlayBase(
            View coveringView,
            FrameLayout challengeView
    ) {
        Intrinsics.checkParameterIsNotNull(coveringView, "coveringView");
        Intrinsics.checkParameterIsNotNull(challengeView, "challengeView");
        this.covering = coveringView;
        this.challenge = challengeView;
    }
}
