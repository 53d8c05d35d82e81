/*
 * Backs a content provider with a SQLite table, licenses, keyed by a text id, with an optional
 * signature, a required status and a required data blob. Queries, inserts, updates and deletes go
 * to that table whatever the URI path; the URI matters only for the row URI that insert returns.
 * The database helper is created in onCreate, and every other method depends on it.
 */
package com.jalravik.lkms.android.sdk.lkms_core.content_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Holds the licence store's one table in a private SQLite database. Its authority is the app's
 * package name followed by ".lkms.licenses" (declared in the manifest).
 */
public class LicenseContentProvider extends ContentProvider {

	static final String TABLE = "licenses";
	static final String COLUMN_ID = "id";
	static final String COLUMN_SIGNATURE = "signature";
	static final String COLUMN_STATUS = "status";
	static final String COLUMN_DATA = "data";

	private SQLiteOpenHelper helper;

	static Uri contentUri(Context context) {
		return Uri.parse("content://" + context.getPackageName() + ".lkms.licenses/" + TABLE);
	}

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "lkms_licenses.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " TEXT PRIMARY KEY, "
						+ COLUMN_SIGNATURE + " TEXT, " + COLUMN_STATUS + " TEXT NOT NULL, "
						+ COLUMN_DATA + " BLOB NOT NULL)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Without a sort order, rows come back in rowid order, so a caller that passes null still
		// gets a fixed order.
		return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
				sortOrder != null ? sortOrder : "rowid");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// insertOrThrow throws SQLException instead of returning -1 when a row is rejected, for
		// example a duplicate id or a null status or data.
		long row = helper.getWritableDatabase().insertOrThrow(TABLE, null, values);
		// The new rowid is appended to the caller's URI, so a row inserted as rowid 7 is returned
		// as that URI followed by "/7".
		return Uri.withAppendedPath(uri, String.valueOf(row));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
