package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import org.jetbrains.annotations.NotNull;

/**
 * The TemplateDatabaseHelper class ensures that the database exists and is
 * ready to store data.
 *
 * This class is a part of the local database implementation designed for
 * Android applications.
 */
public final class TemplateDatabaseHelper extends SQLiteOpenHelper {

    /**
     * uuid_user links templates to users by text only. No foreign key enforces the link.
     */
    @NotNull
    public final String templatesSql =
            "CREATE TABLE templates (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " uuid TEXT, " +
                    " uuid_user TEXT, " +
                    " biometric_location TEXT, " +
                    " biometric_modality TEXT, " +
                    " type TEXT, " +
                    " format TEXT, " +
                    " source TEXT, " +
                    " template BLOB " +
                    ")";

    @NotNull
    public final String usersSql =
            "CREATE TABLE users (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " uuid_user TEXT, " +
                    " name TEXT " +
                    ")";

    /**
     * Factory to create TemplateDatabaseHelper
     * See {@link TemplateDatabaseHelper}
     */
    public static final Factory factory = new Factory();

    public static final class Factory  {

        /**
         * Private constructor, so the static factory field is the only instance.
         */
        private Factory() {
        }

        @NotNull
        public final TemplateDatabaseHelper create(@NotNull Context ctx) {
            // Version 4. Raising it makes Android call onUpgrade on existing databases.
            return new TemplateDatabaseHelper(ctx, "MPH_BIO_SDK_DATABASE", null, 4);
        }
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        // Android calls this only when the database file does not exist yet.
        db.execSQL(templatesSql);
        db.execSQL(usersSql);
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade drops both tables and recreates them empty, so stored templates and users
        // are lost. onDowngrade is not overridden, so opening with a lower version fails.
        db.execSQL("DROP TABLE IF EXISTS templates");
        db.execSQL("DROP TABLE IF EXISTS users");
        onCreate(db);
    }

    /**
     *  Constructor of class
     *  @param ctx The Android context.
     * @param databaseName The name of the database.
     * @param factory The cursor factory, may be null.
     * @param version The database version.
     */
    public TemplateDatabaseHelper(Context ctx, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(ctx, databaseName, factory, version);
    }
}
