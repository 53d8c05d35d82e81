/*
 * Implements UserStore by logging each request under the BioUserStore tag and then forwarding it
 * unchanged to the injected BioDatabase.
 */
package app.storage;

import android.util.Log;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.database.BioDatabase;
import app.user.data.model.UserRecord;

public final class BioUserStore implements UserStore {
    private final BioDatabase database;

    public BioUserStore(BioDatabase bioDatabase) {
        // A null database is rejected here, so the forwarding calls below always have a target.
        Intrinsics.checkNotNullParameter(bioDatabase, "bioDatabase");
        this.database = bioDatabase;
    }

    @Override // app.storage.UserStore
    public List<UserRecord> listUsers() {
        Log.d("BioUserStore", "Listing users");
        return this.database.listUsers();
    }

    @Override // app.storage.UserStore
    public void removeUser(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The id is logged before removal, so the log shows the attempt even when the database
        // call throws.
        Log.d("BioUserStore", "Removing user with id: " + userId);
        this.database.removeUser(userId);
    }
}
