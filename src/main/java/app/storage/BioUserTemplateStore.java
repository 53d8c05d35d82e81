/*
 * Implements UserTemplateStore by logging each request, together with the user id, under the
 * BioUserTemplateStore tag and then forwarding it unchanged to the injected BioDatabase.
 */
package app.storage;

import android.util.Log;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.biometric.sample.base.ImageSample;
import app.database.BioDatabase;

public final class BioUserTemplateStore implements UserTemplateStore {
    private final BioDatabase database;

    public BioUserTemplateStore(BioDatabase bioDatabase) {
        Intrinsics.checkNotNullParameter(bioDatabase, "bioDatabase");
        this.database = bioDatabase;
    }

    @Override // app.storage.UserTemplateStore
    public void resetTemplates(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The log entry is written before the reset, so it appears even when the database call
        // fails.
        Log.d("BioUserTemplateStore", "Resetting templates for user id: " + userId);
        this.database.resetTemplates(userId);
    }

    @Override // app.storage.UserTemplateStore
    public List<ImageSample> listTemplates(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Log.d("BioUserTemplateStore", "Listing templates for user: " + userId);
        // The list comes straight from the database, which has already rejected a null result.
        return this.database.listTemplates(userId);
    }
}
