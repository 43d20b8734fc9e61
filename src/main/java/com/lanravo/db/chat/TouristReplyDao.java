/*
 * Keeps a per-tourist count of sent messages in the tourist_reply_num table. getReplyNum reads
 * through a readable handle and saveReplyNum writes through a writable one. Each opens a handle
 * only if db is null and closes it on every exit, so the single db field never outlives one call.
 */
package com.lanravo.db.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanravo.db.DatabaseHelper;

public final class TouristReplyDao {
        private Context context;
        /**
         * Holds an open handle only during one public call; closeDb resets it to null so the next
         * call opens a new one.
         */
        private SQLiteDatabase db;

        public TouristReplyDao(Context context) {
                this.context = context;
        }

        private synchronized void openWritableDb() {
                if (db == null) {
                        db = new DatabaseHelper(context).getWritableDatabase();
                }
        }

        /**
         * The two openers differ only in which DatabaseHelper accessor they call. Neither replaces
         * an existing handle, so whichever runs while db is null decides the kind of handle.
         */
        private synchronized void openReadableDb() {
                if (db == null) {
                        db = new DatabaseHelper(context).getReadableDatabase();
                }
        }

        private synchronized void closeDb() {
                if (db != null) {
                        db.close();
                        db = null;
                }
        }

        /**
         * 获得游客的发消息次数
         *
         * @param tourist_uid
         */
        public final int getReplyNum(String tourist_uid) {
                // Stays 0 when no row exists for the tourist or the read fails, so a caller cannot
                // tell a missing record from a stored count of zero.
                int ret = 0;
                try {
                        if (db == null) {
                                openReadableDb();
                        }
                        String sql = "select reply_num from tourist_reply_num where "
                                + "tourist_uid=?";
                        if (db.isOpen()) {
                                Cursor cursor = db.rawQuery(sql, new String[] { tourist_uid });
                                // If several rows share this tourist_uid, the loop keeps the value
                                // from the last row the cursor returns.
                                while (cursor.moveToNext()) {
                                        ret = cursor.getInt(cursor.getColumnIndex("reply_num"));
                                }
                                cursor.close();
                                closeDb();
                        }
                } catch (OutOfMemoryError e) {
                        closeDb();
                        System.gc();
                } catch (Exception e) {
                        closeDb();
                        e.printStackTrace();
                } finally {
                        closeDb();
                }
                return ret;
        }

        /**
         * 保存游客发消息次数
         *
         * @param tourist_uid
         */
        public final boolean saveReplyNum(String tourist_uid, int reply_num) {
                boolean result = false;
                try {
                        if (db == null) {
                                openWritableDb();
                        }
                        if (db.isOpen()) {
                                // A plain insert adds a row rather than changing an existing
                                // count. Any uniqueness rule for tourist_uid comes from the table
                                // itself; a rejected insert throws into the Exception catch, and
                                // the method returns false.
                                String sql = "insert into tourist_reply_num "
                                        + "(tourist_uid,reply_num)values" + "(?,?)";
                                // reply_num is boxed to an Integer and bound as a number rather
                                // than text.
                                db.execSQL(sql, new Object[] { tourist_uid, reply_num });
                                result = true;
                                closeDb();
                        }
                } catch (OutOfMemoryError e) {
                        closeDb();
                        System.gc();
                } catch (Exception e) {
                        closeDb();
                        e.printStackTrace();
                } finally {
                        closeDb();
                }
                return result;
        }

}
