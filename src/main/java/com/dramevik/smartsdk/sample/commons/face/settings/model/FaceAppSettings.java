/*
 * Immutable value holding the tutorial flag, challenge mode and timeout, with field-by-field
 * equality, hashing and copying. copy builds a new instance from explicit values, while
 * copy$default first replaces each argument whose mask bit is set with the matching field of an
 * existing instance.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.model;

import kotlin.jvm.internal.Intrinsics;

public final class FaceAppSettings {
    private final boolean showTutorial;
    private final ChallengeMode mode;
    private final int timeout;

    public FaceAppSettings(boolean showTutorial, ChallengeMode mode, int timeout) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.showTutorial = showTutorial;
        this.mode = mode;
        this.timeout = timeout;
    }

    /**
     * Bit 1 keeps showTutorial, bit 2 keeps mode and bit 4 keeps timeout from settings; for
     * example mask 5 keeps the flag and the timeout and takes only the passed mode. The marker
     * argument is not used.
     */
    public static FaceAppSettings copy$default(FaceAppSettings settings, boolean showTutorial, ChallengeMode mode, int timeout, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showTutorial = settings.showTutorial;
        }

        if ((mask & 2) != 0) {
            mode = settings.mode;
        }

        if ((mask & 4) != 0) {
            timeout = settings.timeout;
        }

        return settings.copy(showTutorial, mode, timeout);
    }

    public final FaceAppSettings copy(boolean showTutorial, ChallengeMode mode, int timeout) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        return new FaceAppSettings(showTutorial, mode, timeout);
    }

    public final ChallengeMode getMode() {
        return this.mode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaceAppSettings) {
                FaceAppSettings settings = (FaceAppSettings) other;
                if (this.showTutorial == settings.showTutorial && Intrinsics.areEqual(this.mode, settings.mode) && this.timeout == settings.timeout) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FaceAppSettings(showTutorial=" + this.showTutorial + ", mode=" + this.mode + ", timeout=" + this.timeout + ")";
    }

    /**
     * Combines fields as (flag*31 + mode hash)*31 + timeout, with the flag as 1 or 0; the mode
     * adds an enum identity hash, so results are not stable between process runs.
     */
    @Override
    public int hashCode() {
        int result = this.showTutorial ? 1 : 0;
        ChallengeMode currentMode = this.mode;
        return (result * 31 + (currentMode != null ? currentMode.hashCode() : 0)) * 31 + this.timeout;
    }

    public final boolean getShowTutorial() {
        return this.showTutorial;
    }

    public final int getTimeout() {
        return this.timeout;
    }
}
