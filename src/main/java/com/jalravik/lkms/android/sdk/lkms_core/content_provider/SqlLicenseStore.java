package com.jalravik.lkms.android.sdk.lkms_core.content_provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.license.model.License;
import app.license.model.LicenseImpl;
import app.license.model.LicenseStatus;
import lombok.SneakyThrows;

/**
 * The device's licence store: the licences LicenseManager created, kept through
 * LicenseContentProvider (id, signature, status and the raw licence data). A stored licence is
 * read back through LicenseImpl, so its features are parsed again on every read.
 */
public class SqlLicenseStore {

	private static SqlLicenseStore instance;

	private final Uri uri;

	private SqlLicenseStore(Context context) {
		uri = LicenseContentProvider.contentUri(context);
	}

	public static synchronized SqlLicenseStore getInstance(Context context) {
		if (instance == null) {
			instance = new SqlLicenseStore(context);
		}
		return instance;
	}

	public void deleteAll(ContentResolver resolver) {
		resolver.delete(uri, null, null);
	}

	public void insert(ContentResolver resolver, License license) {
		ContentValues values = new ContentValues();
		values.put(LicenseContentProvider.COLUMN_ID, license.getId());
		values.put(LicenseContentProvider.COLUMN_SIGNATURE, license.getSignature());
		values.put(LicenseContentProvider.COLUMN_STATUS, license.getStatus().name());
		values.put(LicenseContentProvider.COLUMN_DATA, license.getData());
		resolver.insert(uri, values);
	}

	/**
	 * Every stored licence, oldest first; an empty list when none is stored.
	 */
	public List<License> findAll(ContentResolver resolver) {
		return read(resolver, null, null);
	}

	/**
	 * @throws NoSuchElementException when no licence with this id is stored
	 */
	public License find(ContentResolver resolver, String id) {
		List<License> licenses = read(resolver, LicenseContentProvider.COLUMN_ID + " = ?", new String[]{id});
		if (licenses.isEmpty()) {
			throw new NoSuchElementException("No license with id " + id);
		}
		return licenses.get(0);
	}

	// A stored licence whose data no longer parses raises LicenseImpl's LicenseDataException.
	@SneakyThrows
	private List<License> read(ContentResolver resolver, String selection, String[] selectionArgs) {
		List<License> licenses = new ArrayList<>();
		Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
		if (cursor == null) {
			return licenses;
		}
		try {
			while (cursor.moveToNext()) {
				licenses.add(new LicenseImpl(
						cursor.getString(cursor.getColumnIndexOrThrow(LicenseContentProvider.COLUMN_ID)),
						cursor.getString(cursor.getColumnIndexOrThrow(LicenseContentProvider.COLUMN_SIGNATURE)),
						LicenseStatus.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(LicenseContentProvider.COLUMN_STATUS))),
						cursor.getBlob(cursor.getColumnIndexOrThrow(LicenseContentProvider.COLUMN_DATA))));
			}
		} finally {
			cursor.close();
		}
		return licenses;
	}
}
