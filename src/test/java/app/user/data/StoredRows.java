/*
 * Inserts user and template rows through the content resolver at the users and templates URIs, so
 * the code under test reads them as the provider stores them. Tests call resetSingletons in their
 * setup before using the resolver, then add rows with user and template. Every column is passed as
 * text or bytes chosen by the caller, so rows can also carry values that no enum accepts.
 */
package app.user.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.UUID;

import unnamed.AuthorityHolder;
import unnamed.DataAccessProvider;

/**
 * Test rows written through the provider's own URIs, as an enrolment would leave them.
 */
public final class StoredRows {
    public static final Uri USERS = Uri.parse("content://com.cyrodor.templates/users");
    public static final Uri TEMPLATES = Uri.parse("content://com.cyrodor.templates/templates");

    private StoredRows() {
    }

    /** Forgets the process-wide singletons a previous test built over its own application. */
    public static void resetSingletons() {
        // Clears three static fields, so nothing an earlier test's application created is reached
        // through them.
        DataAccessProvider.instance = null;
        AuthorityHolder.authority = null;
        DefaultTemplateDataSource.instance = null;
    }

    /**
     * Returns the URI the insert yields; the user id is written as its string form under
     * uuid_user, the same column that template rows use to name their owner.
     */
    public static Uri user(ContentResolver resolver, UUID user, String name) {
        ContentValues values = new ContentValues();
        values.put("uuid_user", user.toString());
        values.put("name", name);
        return resolver.insert(USERS, values);
    }

    public static UUID template(ContentResolver resolver, UUID user, String type, String format,
                                String location, String modality, String source, byte[] data) {
        // Each row gets a fresh random id, returned so a test can match it to the sample it reads
        // back.
        UUID id = UUID.randomUUID();
        ContentValues values = new ContentValues();
        values.put("uuid", id.toString());
        values.put("uuid_user", user.toString());
        values.put("type", type);
        values.put("format", format);
        values.put("biometric_location", location);
        values.put("biometric_modality", modality);
        values.put("source", source);
        values.put("template", data);
        resolver.insert(TEMPLATES, values);
        return id;
    }
}
