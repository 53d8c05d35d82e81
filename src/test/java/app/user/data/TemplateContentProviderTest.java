/*
 * Checks the template content provider's URI handling through the application's ContentResolver,
 * after StoredRows clears the static singletons. insertUser adds user rows and count returns how
 * many rows a query gives. On an item URI (table plus row id) query, update and delete must match
 * both the row id and any selection the caller passes. getType names the table and whether the URI
 * is a directory or an item. Inserting on an item URI or an unknown table must throw
 * IllegalArgumentException.
 */
package app.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateContentProviderTest {
    private static final Uri USERS = StoredRows.USERS;
    private static final Uri TEMPLATES = StoredRows.TEMPLATES;

    private ContentResolver resolver;

    @Before
    public void setUp() {
        StoredRows.resetSingletons();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Uri insertUser(String uuid, String name) {
        ContentValues values = new ContentValues();
        values.put("uuid_user", uuid);
        values.put("name", name);
        return resolver.insert(USERS, values);
    }

    /**
     * Returns the cursor's row count and closes it with try-with-resources; with no args given,
     * varargs passes an empty array.
     */
    private int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void queryOnAnItemUriKeepsTheCallersSelection() {
        String uuid = UUID.randomUUID().toString();
        Uri item = insertUser(uuid, "Ann");
        insertUser(UUID.randomUUID().toString(), "Bob");

        // The first insert after the reset gets row id 1, so the item URI ends in /1.
        assertEquals(USERS + "/1", item.toString());
        assertEquals(1, count(item, "uuid_user = ?", uuid));
        // A selection naming someone else gives 0 even though row 1 exists, so both the id and the
        // selection must match.
        assertEquals(0, count(item, "uuid_user = ?", "someone else"));
        assertEquals(2, count(USERS, null));
    }

    @Test
    public void updateAndDeleteOnAnItemUriTouchOnlyThatRow() {
        Uri ann = insertUser("a", "Ann");
        insertUser("b", "Bob");
        ContentValues values = new ContentValues();
        values.put("name", "Anna");

        // With a null selection the update touches only row 1; Bob keeps his name.
        assertEquals(1, resolver.update(ann, values, null, null));
        assertEquals(1, count(USERS, "name = ?", "Anna"));
        assertEquals(1, resolver.delete(ann, "uuid_user = ?", new String[]{"a"}));
        assertEquals(1, count(USERS, null));
        assertEquals(0, count(ann, null));
        Uri cid = insertUser("c", "Cid");
        // The selection matches both Cid and Bob, but only Cid's row goes because the item URI
        // limits the delete to its own id; Bob is still counted afterwards.
        assertEquals(1, resolver.delete(cid, "uuid_user = ? OR name = ?", new String[]{"c", "Bob"}));
        assertEquals(1, count(USERS, "name = ?", "Bob"));
    }

    @Test
    public void getTypeNamesTheTableAndTheKind() {
        // The type is vnd.android.cursor.dir or vnd.android.cursor.item, then vnd. followed by the
        // authority and the table name.
        assertEquals("vnd.android.cursor.dir/vnd.com.cyrodor.templates.templates", resolver.getType(TEMPLATES));
        assertEquals("vnd.android.cursor.item/vnd.com.cyrodor.templates.users", resolver.getType(Uri.withAppendedPath(USERS, "3")));
    }

    @Test
    public void insertOnAnItemUriOrAnUnknownTableIsRejected() {
        ContentValues values = new ContentValues();
        values.put("name", "Ann");
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(Uri.withAppendedPath(USERS, "1"), values));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(Uri.parse("content://com.cyrodor.templates/other"), values));
    }
}
