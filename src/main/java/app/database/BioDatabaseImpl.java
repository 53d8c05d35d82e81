/*
 * Implements BioDatabase by forwarding every call to a template data source and passing along the
 * context's content resolver. Both are obtained once at construction and reused by every call. The
 * two list methods fail fast on a null result from the data source, so callers receive a non-null
 * list.
 */
package app.database;

import android.content.ContentResolver;
import android.content.Context;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.biometric.sample.base.ImageSample;
import app.user.data.DefaultTemplateDataSource;
import app.user.data.TemplateDataSource;
import app.user.data.model.UserRecord;

public final class BioDatabaseImpl implements BioDatabase {
    private final TemplateDataSource database;
    private final ContentResolver contentResolver;

    public BioDatabaseImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The data source and the resolver are fetched from the context only here, so every later
        // call works against this pair.
        this.database = DefaultTemplateDataSource.getInstance(context);
        this.contentResolver = context.getContentResolver();
    }

    @Override // app.database.BioDatabase
    public List<UserRecord> listUsers() {
        List<UserRecord> listUsers = this.database.loadUsers(this.contentResolver);
        // A null list from the data source throws at this point instead of being handed on to the
        // caller.
        Intrinsics.checkNotNullExpressionValue(listUsers, "database.listUsers(contentResolver)");
        return listUsers;
    }

    @Override // app.database.BioDatabase
    public void removeUser(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Removing a user maps to clearUserData, while resetTemplates below maps to
        // deleteTemplates, so the two operations reach different data-source calls.
        this.database.clearUserData(this.contentResolver, userId);
    }

    @Override // app.database.BioDatabase
    public void resetTemplates(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.database.deleteTemplates(this.contentResolver, userId);
    }

    @Override // app.database.BioDatabase
    public List<ImageSample> listTemplates(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        List<ImageSample> listTemplates = this.database.loadTemplates(this.contentResolver, userId);
        Intrinsics.checkNotNullExpressionValue(listTemplates, "database.listTemplates(contentResolver, userId)");
        return listTemplates;
    }
}
