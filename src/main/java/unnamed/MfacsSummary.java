/*
 * Builds a summary from an Mfacs record: the nested Factory takes fourteen of its int fields and
 * passes them positionally to the constructor, leaving out every float and the reserved bytes.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MfacsSummary {

    public MfacsSummary(
            int quality,
            int eyeOpened,
            int openedEyeType,
            int sunGlassType,
            int pitch,
            int yaw,
            int roll,
            int glasses,
            int overallQuality,
            int gaze,
            int specularReflectionCheck,
            int uniformBackgroundCheck,
            int illuminationUniformity,
            int dynamicRange,
            DefaultConstructorMarker marker
    ) {
    }

    public static final class Factory {
        public final MfacsSummary create(Mfacs mfacs) {
            // Throws before any field is read if mfacs is null.
            Intrinsics.checkNotNullParameter(mfacs, "mfacs");
            // The argument order is the mapping: resource100 becomes quality, 105 eyeOpened, 108
            // openedEyeType, 109 sunGlassType, 112 pitch, 113 yaw, 114 roll, 115 glasses, 150
            // overallQuality, and 212 to 216 gaze through dynamicRange; the final null fills the
            // marker slot.
            return new MfacsSummary(
                    mfacs.resource100,
                    mfacs.resource105,
                    mfacs.resource108,
                    mfacs.resource109,
                    mfacs.resource112,
                    mfacs.resource113,
                    mfacs.resource114,
                    mfacs.resource115,
                    mfacs.resource150,
                    mfacs.resource212,
                    mfacs.resource213,
                    mfacs.resource214,
                    mfacs.resource215,
                    mfacs.resource216,
                    null
            );
        }
    }
}
