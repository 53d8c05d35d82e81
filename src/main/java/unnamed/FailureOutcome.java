package unnamed;

import app.biometric.result.ResultPayload;
import app.biometric.android.sdk.core.result.model.ResultType;

public class FailureOutcome implements ResultPayload {
    /**
     * Result payload for a failed operation. It has no fields of its own.
     */
    public FailureOutcome(long mscCode, ResultType resultType) {
        ResultType failure = ResultType.FAILURE;
    }
}
