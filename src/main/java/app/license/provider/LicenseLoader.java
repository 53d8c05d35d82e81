package app.license.provider;

import app.license.model.License;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface LicenseLoader {

    /**
     * Suspending load; the Result holds either a License or its failure.
     */
    Object loadLicense(Continuation<? super Result<? extends License>> continuation);
}
