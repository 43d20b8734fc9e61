// Stand-in for the Getui push SDK's downloads content provider (the SDK's own code, which the tree lacks):
// one SQLite table of download rows, kept through the SDK's own DownloadDbHelper and DownloadCursor.
package com.igexin.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.DownloadCursor;
import unnamed.DownloadDbHelper;

public class DownloadProvider extends ContentProvider {
	private DownloadDbHelper helper;

	/** The database's name. */
	public static String a() {
		return "downloads.db";
	}

	/** Creates the table. */
	public static void a(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, hint TEXT, _data TEXT,"
				+ " destination INTEGER, status INTEGER DEFAULT 190, control INTEGER DEFAULT 0, total_bytes INTEGER DEFAULT -1,"
				+ " current_bytes INTEGER DEFAULT 0, iswebicon INTEGER, data_6 TEXT, data_10 TEXT)");
	}

	/** Drops the table. */
	public static void b(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS downloads");
	}

	@Override
	public boolean onCreate() {
		helper = new DownloadDbHelper(this, getContext());
		return true;
	}

	private static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2)
			return selection;
		String byId = "_id=" + ContentUris.parseId(uri);
		return selection == null ? byId : byId + " AND (" + selection + ")";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = helper.getReadableDatabase().query("downloads", projection, where(uri, selection), selectionArgs, null,
				null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return new DownloadCursor(this, c);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.item/download";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert("downloads", null, values);
		Uri row = ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
		getContext().getContentResolver().notifyChange(row, null);
		return row;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = helper.getWritableDatabase().delete("downloads", where(uri, selection), selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = helper.getWritableDatabase().update("downloads", values, where(uri, selection), selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}
}
