/*
 * Stores and reads chat messages in the secret_chat_msg table, keyed by an owner muid and a peer
 * id that may match either the uid or the gid column. Each public method opens a writable handle
 * through openDb, runs one query or statement, and then closes the handle through closeDb, so no
 * handle survives between calls. Rows move in and out as ExifInfo objects whose setters and
 * getters carry the message columns. The column-to-accessor pairing used by insertMessage and by
 * the three readers has to stay identical for a stored row to read back the same. Failures are
 * swallowed and show up only as an empty result or false.
 */
package com.lanravo.db.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanravo.db.DatabaseHelper;
import com.lanravo.model.ExifInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理用户与聊天人员的聊天记录。
 */
public final class SecretChatMsgDao {
        /**
         * db is shared by all methods of one instance, and each method closes it in finally. The
         * public methods are synchronized on the instance, so no call closes a handle another uses.
         */
        private Context context;
        private SQLiteDatabase db;
        /**
         * Only stores the context; no database is opened until a public method runs.
         */
        public SecretChatMsgDao(Context context) {
                this.context = context;
        }

        /**
         * Opens a writable handle through DatabaseHelper only when none is held, so a second call
         * while db is set reuses the existing handle.
         */
        private synchronized void openDb() {
                if (db == null) {
                        db = new DatabaseHelper(context).getWritableDatabase();
                }
        }

        /**
         * Clearing db after closing makes later calls no-ops, so the success path, the catch
         * blocks and finally can each call this without closing twice, and the next public method
         * opens a fresh handle.
         */
        private synchronized void closeDb() {
                if (db != null) {
                        db.close();
                        db = null;
                }
        }

        /**
         * 获取最近一条消息的 last_id
         */
        public final synchronized String getLastId(String muid, String uid) {
                // Returned unchanged when no row matches or the query fails, so callers get an
                // empty string in those cases; a matching row whose last_id is NULL yields null
                // instead.
                String userId = "";
                try {
                        // A handle left from an earlier call would be reused, but every call ends
                        // in closeDb through finally, so in practice a fresh handle is opened here
                        // each time.
                        if (db == null) {
                                openDb();
                        }
                        // uid and gid are both bound to the same peer id, so a row counts if the
                        // peer is either its uid or its gid; ordering by _id descending with limit
                        // 1 picks the matching row with the largest _id.
                        String sql = "select last_id from secret_chat_msg where "
                                + "muid=? and ( uid=? or gid=?) "
                                + " ORDER BY _id desc limit 1 offset 0";
                        // When the handle is not open, nothing runs and the default result is
                        // returned.
                        if (db.isOpen()) {
                                Cursor cursor = db.rawQuery(sql, new String[] { muid,
                                        uid, uid });
                                // At most one row comes back, so the loop body runs zero or one
                                // time.
                                while (cursor.moveToNext()) {
                                        userId = cursor.getString(cursor
                                                .getColumnIndex("last_id"));
                                }
                                cursor.close();
                                // Closing here and again in finally is harmless because closeDb
                                // clears db after the first close.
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
                return userId;
        }

        /**
         * 分页获得最近的消息记录，每页 18 条
         */
        public final synchronized List getMessagesPage(String muid, int page, String uid) {
                List list = new ArrayList();
                try {
                        if (db == null) {
                                openDb();
                        }
                        // The page number is concatenated into the offset, while the ids are bound
                        // as parameters. Page 0 reads rows 0 to 17 of the newest-first ordering;
                        // page 2 skips 36 rows and reads the next 18; a page past the end gives an
                        // empty list.
                        String sql = "select _id,uid,context,send_or,backup_context,"
                                + "mtype,face,uname,gid,cid,text,last_id,timestamp,unread"
                                + " from secret_chat_msg where "
                                + "muid=? and ( uid=? or gid=?) "
                                + " ORDER BY _id desc limit 18 offset " + 18 * page;
                        if (db.isOpen()) {
                                Cursor cursor = db.rawQuery(sql, new String[] { muid,
                                        uid, uid });
                                // Each column is looked up by name, so the order of the select
                                // list does not matter. However, every name read below must appear
                                // in it, or getColumnIndex yields -1 and the read throws.
                                while (cursor.moveToNext()) {
                                        String _id = cursor.getString(cursor
                                                .getColumnIndex("_id"));
                                        String uid1 = cursor.getString(cursor
                                                .getColumnIndex("uid"));
                                        String context = cursor.getString(cursor
                                                .getColumnIndex("context"));
                                        String send_or = cursor.getString(cursor
                                                .getColumnIndex("send_or"));
                                        String backup_context = cursor.getString(cursor
                                                .getColumnIndex("backup_context"));
                                        String mtype = cursor.getString(cursor
                                                .getColumnIndex("mtype"));
                                        String face = cursor.getString(cursor
                                                .getColumnIndex("face"));
                                        String uname = cursor.getString(cursor
                                                .getColumnIndex("uname"));
                                        String gid = cursor.getString(cursor
                                                .getColumnIndex("gid"));
                                        String cid = cursor
                                                .getString(cursor.getColumnIndex("cid"));
                                        String text = cursor.getString(cursor
                                                .getColumnIndex("text"));
                                        String last_id = cursor.getString(cursor
                                                .getColumnIndex("last_id"));
                                        String timestamp = cursor.getString(cursor
                                                .getColumnIndex("timestamp"));
                                        String unread = cursor.getString(cursor
                                                .getColumnIndex("unread"));
                                        // Each row is packed into ExifInfo in fixed pairs: _id to
                                        // orientation, uid to focal length, context to name,
                                        // send_or to date taken, backup_context to MIME type,
                                        // mtype to camera make, face to aperture, uname to shutter
                                        // speed, gid to ISO, cid to GPS latitude, text to camera
                                        // model, last_id to path, timestamp to GPS longitude and
                                        // unread to altitude.
                                        ExifInfo info = new ExifInfo();
                                        info.setOrientation(_id);
                                        info.setFocalLength(uid1);
                                        info.setName(context);
                                        info.setDateTaken(send_or);
                                        info.setMimeType(backup_context);
                                        info.setCameraMake(mtype);
                                        info.setAperture(face);
                                        info.setShutterSpeed(uname);
                                        info.setIso(gid);
                                        info.setGpsLatitude(cid);
                                        info.setCameraModel(text);
                                        info.setPath(last_id);
                                        info.setGpsLongitude(timestamp);
                                        info.setAltitude(unread);
                                        list.add(info);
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

                return list;
        }

        /**
         * 插入一条消息记录
         *
         * @param info
         * @param muid
         */
        public final synchronized boolean insertMessage(ExifInfo info, String muid) {
                // Becomes true only after execSQL returns without throwing; it stays false when
                // the handle is not open or any step fails.
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                // _id is left out of the insert, so the orientation value of the
                                // ExifInfo is never stored. uid is the thirteenth column and takes
                                // getFocalLength, which mirrors the readers' setFocalLength(uid),
                                // and unread takes getAltitude.
                                String inSql = "insert into secret_chat_msg "
                                        + "(muid,context,send_or,backup_context,mtype,face,"
                                        + "uname,gid,cid,text,last_id,timestamp,uid,unread)  "
                                        + "values " + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                // The fourteen values must keep the order of the column list
                                // above. Each getter feeds the column whose matching setter the
                                // readers call, so reordering one here would make rows read back
                                // into the wrong fields.
                                db.execSQL(inSql, new Object[] {
                                        muid,
                                        info.getName()
                                        ,
                                        info.getDateTaken()
                                        ,
                                        info.getMimeType()
                                        ,
                                        info.getCameraMake()
                                        ,
                                        info.getAperture()
                                        ,
                                        info.getShutterSpeed()
                                        ,
                                        info.getIso()
                                        ,
                                        info.getGpsLatitude()
                                        ,
                                        info.getCameraModel()
                                        ,
                                        info.getPath()
                                        ,
                                        info.getGpsLongitude()
                                        ,
                                        info.getFocalLength()
                                        ,
                                        info.getAltitude() });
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

        /**
         * 将指定消息的 unread 字段设为 1
         *
         * @param _id
         */
        public final synchronized boolean markUnread(String _id) {
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                String upSql = "update secret_chat_msg set "
                                        + "unread=? where _id=?";
                                db.execSQL(upSql, new Object[] { "1", _id });
                                // Set even when no row has this _id, since execSQL reports nothing
                                // about how many rows it matched.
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

        /**
         * Rewrites send_or on every row whose uid and cid both match. muid is not part of the
         * filter, so rows of any owner are affected, and true only means the statement ran.
         */
        public final synchronized boolean updateSendOr(String uid, String cid, String send_or) {
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                String upSql = "update secret_chat_msg set "
                                        + "send_or=?where uid=? and cid=?";
                                db.execSQL(upSql, new Object[] { send_or, uid, cid });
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

        /**
         * Changes send_or, last_id and timestamp in one UPDATE statement, so each matched row gets
         * all three values together. Like updateSendOr, it does not filter on muid and returns
         * true even when nothing matched.
         */
        public final synchronized boolean updateLastMessage(String uid, String cid,
                String timestamp, String last_id, String send_or) {
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                String upSql = "update secret_chat_msg set "
                                        + "send_or=?,last_id=?,timestamp=? where uid=? and cid=?";
                                // Bound values follow the SET clause and then the WHERE clause:
                                // send_or, last_id, timestamp, uid, cid. This order differs from
                                // the method's own argument order.
                                db.execSQL(upSql, new Object[] { send_or, last_id,
                                        timestamp, uid, cid });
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

        /**
         * 查询最近的多少条消息记录
         */
        public final synchronized List getRecentMessages(String muid, int num, String uid) {
                List list = new ArrayList();
                try {
                        if (db == null) {
                                openDb();
                        }
                        // num is concatenated as the limit with a fixed offset of 0, so num 5
                        // yields the five matching rows with the largest _id. num 0 yields none,
                        // and a negative num removes the limit in SQLite, so every matching row
                        // comes back.
                        String sql = "select _id,uid,context,send_or,backup_context,"
                                + "mtype,face,uname,gid,cid,text,last_id,timestamp,unread"
                                + " from secret_chat_msg where "
                                + "muid=? and ( uid=? or gid=?) "
                                + " ORDER BY _id desc limit " + num + "  offset  0";
                        if (db.isOpen()) {
                                Cursor cursor = db.rawQuery(sql, new String[] { muid,
                                        uid, uid });
                                while (cursor.moveToNext()) {
                                        String _id = cursor.getString(cursor
                                                .getColumnIndex("_id"));
                                        String uid1 = cursor.getString(cursor
                                                .getColumnIndex("uid"));
                                        String context = cursor.getString(cursor
                                                .getColumnIndex("context"));
                                        String send_or = cursor.getString(cursor
                                                .getColumnIndex("send_or"));
                                        String backup_context = cursor.getString(cursor
                                                .getColumnIndex("backup_context"));
                                        String mtype = cursor.getString(cursor
                                                .getColumnIndex("mtype"));
                                        String face = cursor.getString(cursor
                                                .getColumnIndex("face"));
                                        String uname = cursor.getString(cursor
                                                .getColumnIndex("uname"));
                                        String gid = cursor.getString(cursor
                                                .getColumnIndex("gid"));
                                        String cid = cursor
                                                .getString(cursor.getColumnIndex("cid"));
                                        String text = cursor.getString(cursor
                                                .getColumnIndex("text"));
                                        String last_id = cursor.getString(cursor
                                                .getColumnIndex("last_id"));
                                        String timestamp = cursor.getString(cursor
                                                .getColumnIndex("timestamp"));
                                        String unread = cursor.getString(cursor
                                                .getColumnIndex("unread"));
                                        // This is the same column-to-setter pairing as in
                                        // getMessagesPage; both must change together with the
                                        // value order in insertMessage.
                                        ExifInfo info = new ExifInfo();
                                        info.setOrientation(_id);
                                        info.setFocalLength(uid1);
                                        info.setName(context);
                                        info.setDateTaken(send_or);
                                        info.setMimeType(backup_context);
                                        info.setCameraMake(mtype);
                                        info.setAperture(face);
                                        info.setShutterSpeed(uname);
                                        info.setIso(gid);
                                        info.setGpsLatitude(cid);
                                        info.setCameraModel(text);
                                        info.setPath(last_id);
                                        info.setGpsLongitude(timestamp);
                                        info.setAltitude(unread);
                                        list.add(info);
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

                return list;
        }

        /**
         * 查询消息类型为 101 的记录
         */
        public final synchronized List getMessagesByType(String muid, String cid) {
                List list = new ArrayList();
                try {
                        if (db == null) {
                                openDb();
                        }
                        // Matches the peer id in cid against uid or gid, like the other readers,
                        // and adds a literal mtype of 101. There is no ORDER BY and no limit, so
                        // all matching rows come back in whatever order SQLite produces.
                        String sql = "select _id,uid,context,send_or,backup_context,"
                                + "mtype,face,uname,gid,cid,text,last_id,timestamp,unread"
                                + " from secret_chat_msg where "
                                + "muid=? and ( uid=? or gid=?)  and mtype=101";
                        if (db.isOpen()) {
                                Cursor cursor = db.rawQuery(sql, new String[] { muid,
                                        cid, cid });
                                while (cursor.moveToNext()) {
                                        String _id = cursor.getString(cursor
                                                .getColumnIndex("_id"));
                                        String uid1 = cursor.getString(cursor
                                                .getColumnIndex("uid"));
                                        String context = cursor.getString(cursor
                                                .getColumnIndex("context"));
                                        String send_or = cursor.getString(cursor
                                                .getColumnIndex("send_or"));
                                        String backup_context = cursor.getString(cursor
                                                .getColumnIndex("backup_context"));
                                        String mtype = cursor.getString(cursor
                                                .getColumnIndex("mtype"));
                                        String face = cursor.getString(cursor
                                                .getColumnIndex("face"));
                                        String uname = cursor.getString(cursor
                                                .getColumnIndex("uname"));
                                        String gid = cursor.getString(cursor
                                                .getColumnIndex("gid"));
                                        // Named cid1 because a Java local cannot reuse the name of
                                        // the parameter cid, which is still needed for the
                                        // bindings.
                                        String cid1 = cursor
                                                .getString(cursor.getColumnIndex("cid"));
                                        String text = cursor.getString(cursor
                                                .getColumnIndex("text"));
                                        String last_id = cursor.getString(cursor
                                                .getColumnIndex("last_id"));
                                        String timestamp = cursor.getString(cursor
                                                .getColumnIndex("timestamp"));
                                        String unread = cursor.getString(cursor
                                                .getColumnIndex("unread"));
                                        ExifInfo info = new ExifInfo();
                                        info.setOrientation(_id);
                                        info.setFocalLength(uid1);
                                        info.setName(context);
                                        info.setDateTaken(send_or);
                                        info.setMimeType(backup_context);
                                        info.setCameraMake(mtype);
                                        info.setAperture(face);
                                        info.setShutterSpeed(uname);
                                        info.setIso(gid);
                                        info.setGpsLatitude(cid1);
                                        info.setCameraModel(text);
                                        info.setPath(last_id);
                                        info.setGpsLongitude(timestamp);
                                        info.setAltitude(unread);
                                        list.add(info);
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

                return list;
        }

        /**
         * 删除一条记录
         */
        public final synchronized boolean deleteMessage(String _id) {
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                // Removes the rows whose _id equals the argument; when nothing
                                // matches, result is still set to true.
                                String delSql = "delete from secret_chat_msg where _id=?";
                                db.execSQL(delSql, new Object[] { _id });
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

        /**
         * 删除与指定聊天对象的全部消息记录
         */
        public final synchronized boolean deleteConversation(String muid, String cid) {
                boolean result = false;
                try {
                        if (db == null) {
                                openDb();
                        }
                        if (db.isOpen()) {
                                // Uses the same muid plus uid-or-gid filter as the readers, so it
                                // removes exactly the rows that getMessagesPage and
                                // getRecentMessages would return for this peer.
                                String delSql = "delete from secret_chat_msg where "
                                        + "muid=? and ( uid=? or gid=?) ";
                                db.execSQL(delSql, new Object[] { muid, cid, cid });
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
