package com.dramevik.smartsdk.sample.commons.tutorial.animation;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LottieAnimationKt {
    private final static void applyAnimation(LottieAnimationView animationView, int animationFileResId, Function0<Unit> onAnimationEnd) {
        animationView.setAnimation(animationFileResId);
        // Mask 13 keeps only the end callback; start, cancel and repeat fall back to no-ops.
        animationView.addAnimatorListener(AnimatorCallbacks.Builder.buildDefault$default(AnimatorCallbacks.Companion, null, onAnimationEnd, null, null, 13, null));
    }

    /**
     * Loads the file and registers the end callback before playAnimation() is called on the view. The end
     * callback is the only one that does anything.
     */
    public final static void startAnimation(LottieAnimationView animationView, int animationFileResId, Function0<Unit> onAnimationEnd) {
        applyAnimation(animationView, animationFileResId, onAnimationEnd);
        animationView.playAnimation();
    }
}
