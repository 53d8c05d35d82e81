package app.user.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.ralraro.data.User;
import unnamed.CursorHelper;
import unnamed.SelectionQuery;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper to read or modify info about the users, on top of a ContentProvider.
 */
@SuppressLint("LogNotTimber")
public final class UserContentProvider {

    public final Uri contentUri;
    public final ContentResolver resolver;
    /**
     * The factory holds no state, so one shared instance serves every provider.
     */
    public static final SelectionFactory factory = new SelectionFactory(null);

    /**
     * Parameters base to create a ContentProvider query.
     */
    public static final class SelectionFactory {
        public SelectionFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Matches rows whose uuid_user equals the id's string form, passed as a bound argument
         * instead of being written into the SQL.
         */
        public final SelectionQuery userSelection(UUID id) {
            Intrinsics.checkNotNullParameter(id, "id");
            // Construct the WHERE clause for the user
            String userWhere = "uuid_user = ?";
            // Arguments to fill in the `?`. Some have to be transformed into strings
            String idString = id.toString();
            Intrinsics.checkNotNullExpressionValue(idString, "id.toString()");
            String[] userArguments = {idString};
            return new SelectionQuery(userWhere, userArguments);
        }
    }

    public UserContentProvider(Uri contentUri, ContentResolver resolver) {
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.contentUri = contentUri;
        this.resolver = resolver;
    }

    /**
     * Reads the current row only; UUID.fromString throws IllegalArgumentException when uuid_user
     * does not hold a UUID string.
     */
    private final User readUser(Cursor cursor) {
        /* Read the name and id columns by name, then build the record */
        String name = CursorHelper.readString(cursor, "name");
        String id = CursorHelper.readString(cursor, "uuid_user");
        UUID uuid = UUID.fromString(id);
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.fromString(id)");
        return new User(uuid, name);
    }

    public List<User> loadAll() {
        Cursor cursor;
        try {
            ContentResolver $this$selectAll = this.resolver;
            Uri contentUrl = this.contentUri;
            Intrinsics.checkNotNullParameter($this$selectAll, "$this$selectAll");
            Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
            // A failing query does not propagate; loadAll returns CollectionsKt.emptyList() instead.
            cursor = $this$selectAll.query(contentUrl, null, null, null, null);
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }

        List<User> list;
        try {
            list = new ArrayList<>();
            // A null cursor or one without rows leaves the list empty; the loop stops once the
            // cursor passes the last row.
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    list.add(this.readUser(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Throwable failure) {
            // If reading a row throws, b.a runs with the failure and the partial list is dropped.
            // An Exception ends in CollectionsKt.emptyList(); an Error propagates.
            try {
                // Close the cursor keeping the failure as cause, then rethrow it
                CloseableKt.closeFinally(cursor, failure);
                throw failure;
            } catch (Exception e) {
                return CollectionsKt.emptyList();
            }
        }

        try {
            CloseableKt.closeFinally(cursor, null);
            return list;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    public void deleteUser(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        SelectionQuery selectUser = factory.userSelection(userId);
        CursorHelper.delete(this.resolver, this.contentUri, selectUser);
    }
}
