/*
 * Passes a covering View and a challenge FrameLayout up to OverlayBase, which null-checks and
 * stores both, and tags the result as an Overlay2.
 */
package app.overlay;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeOverlay extends OverlayBase implements Overlay2 {
    public ChallengeOverlay(View coveringView, FrameLayout challengeView) {
        super(coveringView, challengeView);
        Intrinsics.checkParameterIsNotNull(coveringView, "coveringView");
        Intrinsics.checkParameterIsNotNull(challengeView, "challengeView");
    }
}
