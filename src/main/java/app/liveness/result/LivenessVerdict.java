/*
 * Four-way liveness verdict that adds UNKNOWN and is decoded from integer codes by the Companion
 * factory.
 */
package app.liveness.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LivenessVerdict {
    UNKNOWN,
    LIVE,
    FAKE,
    NO_DECISION;

    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        /**
         * The marker argument is ignored, and Companion passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Code -1 gives UNKNOWN, 0 gives FAKE, 1 gives LIVE and 2 gives NO_DECISION; any other
         * code throws IllegalArgumentException. Codes 0 and 2 are swapped compared with
         * LivenessStatus.fromCode.
         */
        public final LivenessVerdict fromCode(int code) {
            LivenessVerdict livenessVerdict;
            switch (code) {
                case -1:
                    livenessVerdict = LivenessVerdict.UNKNOWN;
                    break;
                case 0:
                    livenessVerdict = LivenessVerdict.FAKE;
                    break;
                case 1:
                    livenessVerdict = LivenessVerdict.LIVE;
                    break;
                case 2:
                    livenessVerdict = LivenessVerdict.NO_DECISION;
                    break;
                default:
                    throw new IllegalArgumentException(code + " MSC liveness is not supported");
            }
            return livenessVerdict;
        }
    }
}
