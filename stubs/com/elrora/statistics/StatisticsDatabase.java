// Stand-in for the CMCC data-statistics SDK's local store, which the tree lacks: an SQLite
// database with table 0 (messages waiting to be sent) and table 1 (events), as DataStatisticsThread uses it.
package com.elrora.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class StatisticsDatabase {
    private static final String[] TABLES = { "messages", "events" };
    private final Helper helper;
    private final String table;
    private SQLiteDatabase db;

    StatisticsDatabase(Context context, int table) {
        this.helper = new Helper(context);
        this.table = TABLES[table];
    }

    void open() {
        db = helper.getWritableDatabase();
    }

    void close() {
        helper.close();
    }

    long insertRecord(int table, String text, String name, String start, String end, int count) {
        return db.insert(TABLES[table], null, values(text, name, start, end, count));
    }

    int updateRecord(int id, String text, String name, String start, String end, int count) {
        return db.update(table, values(text, name, start, end, count), "_id=?",
                new String[] { String.valueOf(id) });
    }

    Cursor queryAll() {
        return db.query(table, null, null, null, null, null, "_id");
    }

    Cursor queryEvent(String name) {
        return db.query(TABLES[1], null, "name=?", new String[] { name }, null, null, "_id");
    }

    int deleteRecord(int id) {
        return db.delete(table, "_id=?", new String[] { String.valueOf(id) });
    }

    int deleteRecords() {
        return db.delete(TABLES[0], null, null);
    }

    int deleteEvents() {
        return db.delete(TABLES[1], null, null);
    }

    private static ContentValues values(String text, String name, String start, String end, int count) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("name", name);
        values.put("start", start);
        values.put("end", end);
        values.put("count", count);
        return values;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "cmcc_data_statistics.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : TABLES) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " text TEXT, name TEXT, start TEXT, end TEXT, count INTEGER)");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
