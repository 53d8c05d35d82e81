package app.draribex.manager;

import kotlinx.coroutines.CompletableDeferred;

import app.auth.task.ResultCallback;
import app.license.error.LicenseException;
import app.license.model.License;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges SDK license callbacks onto the deferred passed in.
 */
public final class LicenseCallback implements ResultCallback<License> {
    final CompletableDeferred deferred;

    /**
     * Package-private: built from within app.lkms.manager.
     */
    LicenseCallback(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(License licence) {
        Intrinsics.checkNotNullParameter(licence, "licence");
        CompletableDeferred deferred = this.deferred;
        Result.Companion companion = Result.g;
        Result.c(licence);
        deferred.M(Result.a(licence));
    }

    @Override
    public void onError(LicenseException ex) {
        Intrinsics.checkNotNullParameter(ex, "error");
        this.deferred.K(ex);
    }
}
