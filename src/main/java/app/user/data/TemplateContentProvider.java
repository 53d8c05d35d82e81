/*
 * Serves two SQLite tables, templates and users, as an Android content provider. onCreate must run
 * first: it looks up the authority and the two URI contracts, opens the database helper, and
 * builds one URI matcher and four mapper functions that capture it. Query, delete and update each
 * pass the URI and caller selection through their mapper to get a table and WHERE clause, then run
 * on the writable database with the caller's arguments unchanged. Insert maps the URI to a table
 * and to a base URI, then appends the new row id to that base. A URI outside the matched cases is
 * rejected with IllegalArgumentException.
 */
package app.user.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ContentUriMatcher;
import unnamed.DataAccessProvider;
import unnamed.TemplateDatabaseHelper;
import unnamed.TemplatesUriProvider;
import unnamed.UsersUri;

public final class TemplateContentProvider extends ContentProvider {
    public TemplateDatabaseHelper sqliteHelper;
    public ContentUriMatcher uriResolver;
    public static final Companion Companion = new Companion();
    public TemplatesUriProvider templatesContract;
    public UsersUri usersContract;
    /**
     * Turns a URI and the caller's selection into a table and WHERE clause. It is built in
     * onCreate and stays null until then, as do the other mappers.
     */
    public Function2<? super Uri, ? super String, Pair<String, String>> selectQueryMapper;
    /**
     * Turns a list URI into a table and the base URI used for the returned item URI; this mapper
     * rejects item URIs.
     */
    public Function1<? super Uri, ? extends Pair<String, ? extends Uri>> insertQueryMapper;
    public Function2<? super Uri, ? super String, Pair<String, String>> deleteQueryMapper;
    public Function2<? super Uri, ? super String, Pair<String, String>> updateQueryMapper;

    /**
     * For a list URI a null selection reaches SQLiteDatabase.delete as a null WHERE, which removes
     * every row of that table; an item URI always limits the delete to that _id. The method
     * returns the number of rows removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Pair<String, String> tablePair = this.deleteQueryMapper.invoke(uri, selection);
        String table = tablePair.component1();
        String where = tablePair.component2();
        TemplateDatabaseHelper helper = this.sqliteHelper;

        SQLiteDatabase db = helper.getWritableDatabase();
        return db.delete(table, where, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        ContentUriMatcher resolver = this.uriResolver;
        // Each table reports its dir type for a list URI and its item type for a single-row URI.
        switch (resolver.matchUri(uri)) {
            case LIST_TEMPLATES_ID:
                return this.templatesContract.table.dirType;
            case ITEM_TEMPLATES_ID:
                return this.templatesContract.table.itemType;
            case LIST_USER_ID:
                return this.usersContract.table.dirType;
            case ITEM_USER_ID:
                return this.usersContract.table.itemType;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * Example: a row stored with id 12 through the templates list URI returns the templates
     * contract URI with "/12" appended. SQLiteDatabase.insert returns -1 when it stores no row,
     * and that value is appended the same way.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Pair<String, ? extends Uri> tablePair = this.insertQueryMapper.invoke(uri);
        String table = tablePair.component1();
        Uri contentUri = tablePair.component2();
        TemplateDatabaseHelper helper = this.sqliteHelper;

        SQLiteDatabase db = helper.getWritableDatabase();
        long regId = db.insert(table, null, values);
        Uri itemUri = ContentUris.withAppendedId(contentUri, regId);
        return itemUri;
    }

    @Override
    public boolean onCreate() {
        // requireNonNull throws if the provider has no context when this runs.
        Context ctx = Objects.requireNonNull(this.getContext());
        DataAccessProvider.InstanceFactory factory = DataAccessProvider.factory;
        DataAccessProvider dap = factory.getInstance(ctx);
        String authority = dap.authority;
        this.templatesContract = dap.primaryUris;
        this.usersContract = dap.secondaryUris;
        this.sqliteHelper = TemplateDatabaseHelper.factory.create(ctx);
        // The matcher must exist before the mappers below, because each mapper captures it; the
        // insert mapper also captures both contracts.
        this.uriResolver = new ContentUriMatcher(authority);
        this.selectQueryMapper = Companion.createSelectQueryMapper(this.uriResolver);
        this.insertQueryMapper = Companion.createInsertQueryMapper(this.uriResolver, this.templatesContract, this.usersContract);
        this.deleteQueryMapper = Companion.createDeleteQueryMapper(this.uriResolver);
        this.updateQueryMapper = Companion.createUpdateQueryMapper(this.uriResolver);
        return true;
    }

    /**
     * The returned cursor is open, and closing it is the caller's job. The projection, arguments
     * and sort order pass through unchanged.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Pair<String, String> tablePair = this.selectQueryMapper.invoke(uri, selection);
        String table = tablePair.component1();
        String where = tablePair.component2();
        TemplateDatabaseHelper helper = this.sqliteHelper;

        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query(table, projection, where, selectionArgs, null, null, sortOrder);
        return cursor;
    }

    /**
     * Item URIs add the _id test to the caller's selection, exactly as delete does. The method
     * returns the number of rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Pair<String, String> tablePair = this.updateQueryMapper.invoke(uri, selection);
        String table = tablePair.component1();
        String where = tablePair.component2();
        TemplateDatabaseHelper helper = this.sqliteHelper;

        SQLiteDatabase db = helper.getWritableDatabase();
        return db.update(table, values, where, selectionArgs);
    }

    /**
     * Holds the factories for the four mapper functions and the id-selection helper; its private
     * constructor leaves Companion as the only instance.
     */
    public static final class Companion {
        /**
         * Only list URIs are accepted, since a new row has no id yet; the URI returned with each
         * table is its contract's base URI.
         */
        public final Function1<Uri, Pair<String, Uri>> createInsertQueryMapper(final ContentUriMatcher uriResolver, final TemplatesUriProvider templatesContract, final UsersUri usersContract) {
            return new Function1<Uri, Pair<String, Uri>>() {
                @Override
                public Pair<String, Uri> invoke(Uri uri) {
                    ProviderUriType uriType = uriResolver.matchUri(uri);
                    switch (uriType) {
                        case LIST_TEMPLATES_ID:
                            return new Pair<>("templates", templatesContract.getUri());
                        case LIST_USER_ID:
                            return new Pair<>("users", usersContract.getUri());
                        default:
                            throw new IllegalArgumentException("Unsupported URI: " + uri);
                    }
                }
            };
        }

        public final Function2<Uri, String, Pair<String, String>> createSelectQueryMapper(final ContentUriMatcher uriResolver) {
            return new Function2<Uri, String, Pair<String, String>>() {
                @Override
                public Pair<String, String> invoke(Uri uri, String selection) {
                    ProviderUriType uriType = uriResolver.matchUri(uri);
                    switch (uriType) {
                        case LIST_TEMPLATES_ID:
                            return new Pair<>("templates", selection);
                        case ITEM_TEMPLATES_ID:
                            // For item URIs the caller's selection is combined with the id test,
                            // as for delete and update, so its arguments still have their "?".
                            return new Pair<>("templates", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        case LIST_USER_ID:
                            return new Pair<>("users", selection);
                        case ITEM_USER_ID:
                            return new Pair<>("users", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        default:
                            throw new IllegalArgumentException("Unsupported URI: " + uri);
                    }
                }
            };
        }

        /**
         * This gives the same table and WHERE mapping as the select mapper, so delete reaches the
         * same rows through the same URI as query.
         */
        public final Function2<Uri, String, Pair<String, String>> createDeleteQueryMapper(final ContentUriMatcher uriResolver) {
            return new Function2<Uri, String, Pair<String, String>>() {
                @Override
                public Pair<String, String> invoke(Uri uri, String selection) {
                    ProviderUriType uriType = uriResolver.matchUri(uri);
                    switch (uriType) {
                        case LIST_TEMPLATES_ID:
                            return new Pair<>("templates", selection);
                        case ITEM_TEMPLATES_ID:
                            return new Pair<>("templates", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        case LIST_USER_ID:
                            return new Pair<>("users", selection);
                        case ITEM_USER_ID:
                            return new Pair<>("users", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        default:
                            throw new IllegalArgumentException("Unsupported URI: " + uri);
                    }
                }
            };
        }

        /**
         * This also repeats the select mapping, so update, query and delete agree on which rows a
         * URI addresses.
         */
        public final Function2<Uri, String, Pair<String, String>> createUpdateQueryMapper(final ContentUriMatcher uriResolver) {
            return new Function2<Uri, String, Pair<String, String>>() {
                @Override
                public Pair<String, String> invoke(Uri uri, String selection) {
                    ProviderUriType uriType = uriResolver.matchUri(uri);
                    switch (uriType) {
                        case LIST_TEMPLATES_ID:
                            return new Pair<>("templates", selection);
                        case ITEM_TEMPLATES_ID:
                            return new Pair<>("templates", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        case LIST_USER_ID:
                            return new Pair<>("users", selection);
                        case ITEM_USER_ID:
                            return new Pair<>("users", TemplateContentProvider.Companion.buildIdSelection(uri, selection));
                        default:
                            throw new IllegalArgumentException("Unsupported URI: " + uri);
                    }
                }
            };
        }

        /**
         * Example: segment "7" with selection "uuid_user = ?" gives "_id='7' AND (uuid_user = ?)". A
         * null or empty selection leaves only the id test.
         */
        public final String buildIdSelection(Uri uri, String selection) {
            // sqlEscapeString wraps the last path segment in single quotes and doubles any quote
            // inside it. The segment is therefore compared as a string literal and can't end the
            // clause.
            StringBuilder builder = (new StringBuilder()).append("_id=").append(DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
            if (!TextUtils.isEmpty(selection)) {
                // The parentheses keep an OR in the caller's selection tied to the id test;
                // without them "a OR b" would also match rows with other ids.
                builder.append(" AND (").append(selection).append(")");
            }

            return builder.toString();
        }

        private Companion() {
        }
    }
}
