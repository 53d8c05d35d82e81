package app.draribex.ui;

import com.cyrodor.R;

/**
 * Raw animations of the shared screens; liveness_animation is the video the video tutorial plays.
 */
public final class AnimationRes {

    public static final int liveness_animation = R.raw.liveness_animation;

    private AnimationRes() {
    }
}
