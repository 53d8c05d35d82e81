/*
 * ResultPayload with no fields, whose constructor accepts an msc code and a Result2 type.
 */
package unnamed;

import app.biometric.result.ResultPayload;
import app.biometric.result.Result2;

public class FailureOutcome implements ResultPayload {
    public FailureOutcome(long mscCode, Result2 resultType) {
        Result2 failure = Result2.FAILURE;
    }
}
