package unnamed;

/**
 * Static helpers the SDK reaches from several layers: cursor reads for the template and user
 * stores, the stored licence's summary for analytics, image conversions between the SDK and the
 * native converter, and the engine's error codes as exceptions.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    // ---- cursors (user and template storage) ----

    /**
     * Queries every column of the rows the selection matches, in the provider's order. The caller
     * closes the cursor; it may be null.
     */
    public static android.database.Cursor queryCursor(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        return resolver.query(uri, null, query.selection, query.args, null);
    }

    /**
     * Number of rows the selection matches; 0 when the provider gives no cursor.
     */
    public static int countRows(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        android.database.Cursor cursor = queryCursor(resolver, uri, query);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes the rows the selection matches and returns how many went.
     */
    public static int delete(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        return resolver.delete(uri, query.selection, query.args);
    }

    /**
     * The current row's text in the named column; null when the cursor has no such column or
     * the value is NULL.
     */
    public static String readString(android.database.Cursor cursor, String column) {
        return (String) ifIndexIsPresent(cursor, column, new app.user.data.StringColumnReader(cursor));
    }

    /**
     * The named column's text passed through the parser; null when there is no text to parse.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readParsedColumn(android.database.Cursor cursor, String column, kotlin.jvm.functions.Function1 parser) {
        String text = readString(cursor, column);
        return text == null ? null : (T) parser.invoke(text);
    }

    /**
     * Gives the named column's index to the reader; null when the cursor has no such column.
     */
    public static <T> T ifIndexIsPresent(android.database.Cursor cursor, String column, kotlin.jvm.functions.Function1<? super Integer, ? extends T> reader) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : reader.invoke(index);
    }

    // ---- licence summary (analytics) ----

    /**
     * The stored licence as analytics reports it: its profile id (kept as the licence's signature)
     * and its version. Analytics starts before any licence exists, so with none stored (or none
     * readable) both fields are null; the result itself is never null. The store keeps no licence
     * version, so that field stays null.
     */
    public static sdk.analytics.model.LicenseInfo getLicenseInfo(android.content.Context context) {
        String profileId = null;
        try {
            profileId = com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.getLicense(context).getSignature();
        } catch (Exception noStoredLicence) {
            android.util.Log.d("CursorHelper", "No stored licence for analytics: " + noStoredLicence.getMessage());
        }
        return new sdk.analytics.model.LicenseInfo(profileId, null);
    }

    // ---- images and engine errors (engine, capture) ----

}
