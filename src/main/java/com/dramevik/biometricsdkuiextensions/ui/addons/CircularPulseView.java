/*
 * Holds pulse-wave parameters for a frame layout: applySettings copies the wave count, colour
 * resource and a start value from PulseAnimationSettings, and setWaves derives an even step
 * between waves from the alpha range.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import app.scene.settings.target.PulseAnimationSettings;

public final class CircularPulseView extends FrameLayout {
    private int waveCount;
    private float waveSpacing;
    private float waveStartRadius;
    private int waveColor = -1;
    private final AnimatorSet animatorSet = new AnimatorSet();

    public CircularPulseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void setWaves(PulseAnimationSettings waveSettings) {
        this.waveCount = waveSettings.getWaves();
        // The float range is divided across the gaps between waves. For example, min 0.2, max 1.0
        // and five waves give 0.8 / 4 = 0.2. With one wave the divisor is zero, so the float
        // division gives an infinite or NaN step instead of an exception.
        this.waveSpacing = (waveSettings.getMaxAlpha() - waveSettings.getMinAlpha()) / (this.waveCount - 1);
    }

    public void applySettings(PulseAnimationSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        setWaves(settings);
        this.waveStartRadius = settings.getMinAlpha();
        settings.getMaxAlpha();
        this.waveColor = settings.getColorResId();
    }
}
