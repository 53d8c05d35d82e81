/*
 * Three-way liveness outcome that the Companion factory builds from an integer code and that
 * toAnalyticsStatus turns into a fixed analytics string.
 */
package app.liveness.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LivenessStatus {
    LIVE,
    FAKE,
    NO_DECISION;

    public static final String STATUS_LIVE = "LIVENESS_STATUS_LIVE";
    public static final String STATUS_NOT_LIVE = "LIVENESS_STATUS_NOT_LIVE";
    public static final String STATUS_NO_DECISION = "LIVENESS_STATUS_NO_DECISION";
    public static final Factory Companion = new Factory(null);

    /**
     * FAKE reports as the not-live string. All three constants have a case, so no current constant
     * reaches the default throw.
     */
    public final String toAnalyticsStatus() {
        String status;
        switch (this) {
            case LIVE:
                status = LivenessStatus.STATUS_LIVE;
                break;

            case FAKE:
                status = LivenessStatus.STATUS_NOT_LIVE;
                break;

            case NO_DECISION:
                status = LivenessStatus.STATUS_NO_DECISION;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        return status;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Code 0 gives NO_DECISION, 1 gives LIVE and 2 gives FAKE. Any other code, such as 3 or
         * -1, throws IllegalArgumentException with the code in its message. This numbering differs
         * from LivenessVerdict.fromCode, where 0 means FAKE and 2 means NO_DECISION.
         */
        public final LivenessStatus fromCode(int code) {
            LivenessStatus status;
            switch (code) {
                case 0:
                    status = LivenessStatus.NO_DECISION;
                    break;
                case 1:
                    status = LivenessStatus.LIVE;
                    break;
                case 2:
                    status = LivenessStatus.FAKE;
                    break;

                default:
                    throw new IllegalArgumentException(code + " MSC liveness is not supported");
            }
            return status;
        }
    }
}
