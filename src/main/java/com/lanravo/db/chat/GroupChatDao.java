/*
 * Stores and reads group chat messages in group_chat_msg, mostly scoped by the pair muid and gid.
 * Every public method is synchronized. Each one opens a writable connection through DatabaseHelper
 * when none is held, runs one statement, and closes the connection in its finally block, so no
 * connection outlives a call. Messages travel as ExifInfo objects. insertMessage writes and the
 * three list readers read the same column-to-property mapping, so a saved message comes back with
 * the same fields plus its _id. Caught exceptions are printed and turned into a false, empty or
 * zero result.
 */
package com.lanravo.db.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanravo.db.DatabaseHelper;
import com.lanravo.model.ExifInfo;

import java.util.ArrayList;
import java.util.List;

public final class GroupChatDao
{
  /**
   * Holds a connection only during one public call and is null between calls, which is the state
   * openDatabase checks before creating a new helper.
   */
  private SQLiteDatabase database;
  /**
   * Handed to each new DatabaseHelper that openDatabase creates.
   */
  private Context mContext;
  
  public GroupChatDao(Context paramContext)
  {
    this.mContext = paramContext;
  }
  
  /**
   * Can be called repeatedly: the null check makes the second close, in each public method's
   * finally block, a no-op after the try path has already closed.
   */
  private synchronized void closeDatabase()
  {
    if (this.database != null)
    {
      this.database.close();
      this.database = null;
    }
  }
  
  /**
   * Opens only when no connection is held. It is synchronized with closeDatabase on this instance,
   * and the public methods hold the same lock, so no call closes a connection another uses.
   */
  private synchronized void openDatabase()
  {
    if (this.database == null) {
      // Each open builds a fresh helper, so getWritableDatabase also creates the tables the first
      // time the file is used.
      this.database = new DatabaseHelper(this.mContext).getWritableDatabase();
    }
  }
  
  /**
   * Counts the rows for the muid and gid pair. count(*) always yields exactly one row, so
   * moveToFirst and getLong(0) need no empty check. The result stays 0 if the connection is not
   * open or the query throws.
   */
  public final synchronized long countMessages(String paramString1, String paramString2)
  {
    long l = 0L;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        Cursor localCursor = this.database.rawQuery("select count(*) from group_chat_msg where muid=? and gid=?", new String[] { paramString1, paramString2 });
        localCursor.moveToFirst();
        l = localCursor.getLong(0);
        localCursor.close();
        closeDatabase();
      }
      return l;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      // An OutOfMemoryError is caught separately, so the method still returns its default after
      // requesting a collection; other Errors are not caught.
      System.gc();
      return l;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return l;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * paramInt is a zero-based page index multiplied into the offset. Page 2 gives offset 2 * 18 =
   * 36, so the 37th to 54th newest rows for the muid and gid pair come back. A page past the end
   * yields an empty list, as do a closed connection and a caught failure.
   */
  public final synchronized List getMessagesPage(String paramString1, int paramInt, String paramString2)
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      // pages of 18 messages, newest first
      String str = "select _id,uid,context,send_or,backup_context,mtype,face,uname,gid,cid,text,last_id,timestamp,unread from group_chat_msg where muid=? and gid=? ORDER BY _id desc limit 18 offset " + paramInt * 18;
      // If the connection reports closed, the query is skipped and the empty list is returned.
      if (this.database.isOpen())
      {
        Cursor localCursor = this.database.rawQuery(str, new String[] { paramString1, paramString2 });
        while (localCursor.moveToNext())
        {
          // Columns are looked up by name, so their order in the select list does not matter.
          // Every name read here must appear in that list, though, or getColumnIndex returns -1
          // and the read throws, which the catch below turns into a partial list.
          String s1 = localCursor.getString(localCursor.getColumnIndex("_id"));
          String s2 = localCursor.getString(localCursor.getColumnIndex("uid"));
          String s3 = localCursor.getString(localCursor.getColumnIndex("context"));
          String s4 = localCursor.getString(localCursor.getColumnIndex("send_or"));
          String s5 = localCursor.getString(localCursor.getColumnIndex("backup_context"));
          String s6 = localCursor.getString(localCursor.getColumnIndex("mtype"));
          String s7 = localCursor.getString(localCursor.getColumnIndex("face"));
          String s8 = localCursor.getString(localCursor.getColumnIndex("uname"));
          String s9 = localCursor.getString(localCursor.getColumnIndex("gid"));
          String s10 = localCursor.getString(localCursor.getColumnIndex("cid"));
          String s11 = localCursor.getString(localCursor.getColumnIndex("text"));
          String s12 = localCursor.getString(localCursor.getColumnIndex("last_id"));
          String s13 = localCursor.getString(localCursor.getColumnIndex("timestamp"));
          String s14 = localCursor.getString(localCursor.getColumnIndex("unread"));
          // This mapping is shared with insertMessage and the other readers: _id to orientation,
          // uid to focal length, context to name, send_or to date taken, backup_context to MIME
          // type, mtype to camera make, face to aperture, uname to shutter speed, gid to ISO, cid
          // to GPS latitude, text to camera model, last_id to path, timestamp to GPS longitude and
          // unread to altitude.
          ExifInfo localExifInfo = new ExifInfo();
          localExifInfo.setOrientation(s1);
          localExifInfo.setFocalLength(s2);
          localExifInfo.setName(s3);
          localExifInfo.setDateTaken(s4);
          localExifInfo.setMimeType(s5);
          localExifInfo.setCameraMake(s6);
          localExifInfo.setAperture(s7);
          localExifInfo.setShutterSpeed(s8);
          localExifInfo.setIso(s9);
          localExifInfo.setGpsLatitude(s10);
          localExifInfo.setCameraModel(s11);
          localExifInfo.setPath(s12);
          localExifInfo.setGpsLongitude(s13);
          localExifInfo.setAltitude(s14);
          localArrayList.add(localExifInfo);
        }
        localCursor.close();
        closeDatabase();
      }
      return localArrayList;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return localArrayList;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return localArrayList;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Inserts one message under muid paramString. _id is left to the autoincrement, so the ExifInfo
   * orientation is not written. All values are bound as arguments, and true is returned once
   * execSQL has run without throwing.
   */
  public final synchronized boolean insertMessage(ExifInfo paramExifInfo, String paramString)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        // The getters follow the column order of the insert statement. Changing either list
        // without the other shifts values into the wrong columns and breaks the round trip through
        // the readers' mapping.
        this.database.execSQL("insert into group_chat_msg (muid,context,send_or,backup_context,mtype,face,uname,gid,cid,text,last_id,timestamp,uid,unread)  values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] { paramString, paramExifInfo.getName(), paramExifInfo.getDateTaken(), paramExifInfo.getMimeType(), paramExifInfo.getCameraMake(), paramExifInfo.getAperture(), paramExifInfo.getShutterSpeed(), paramExifInfo.getIso(), paramExifInfo.getGpsLatitude(), paramExifInfo.getCameraModel(), paramExifInfo.getPath(), paramExifInfo.getGpsLongitude(), paramExifInfo.getFocalLength(), paramExifInfo.getAltitude() });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Sets unread to "1" on the row whose _id is paramString. execSQL reports no row count, so true
   * is returned even when no row has that _id.
   */
  public final synchronized boolean markAsRead(String paramString)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        this.database.execSQL("update group_chat_msg set unread=? where _id=?", new Object[] { "1", paramString });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Sets send_or to paramString3 on every row whose uid is paramString1 and cid is paramString2.
   * Several rows may match, and true is returned whether or not any did.
   */
  public final synchronized boolean updateSendOr(String paramString1, String paramString2, String paramString3)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        this.database.execSQL("update group_chat_msg set send_or=?where uid=? and cid=?", new Object[] { paramString3, paramString1, paramString2 });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /** Sets the content of the rows that match uid and cid (a sent picture's stored key in place of its local path). */
  public final synchronized boolean updateContext(String paramString1, String paramString2, String paramString3)
  {
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      // Unlike the other writers, this one has no isOpen check and no OutOfMemoryError catch. It
      // returns true before finally closes the connection. Bindings are context = paramString3,
      // uid = paramString1 and cid = paramString2.
      this.database.execSQL("update group_chat_msg set context=? where uid=? and cid=?", new Object[] { paramString3, paramString1, paramString2 });
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return false;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Updates send state, last_id and timestamp together on the rows matching uid paramString1 and
   * cid paramString2. The binding runs in reverse: paramString5 becomes send_or, paramString4
   * becomes last_id and paramString3 becomes timestamp.
   */
  public final synchronized boolean updateMessageStatus(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        this.database.execSQL("update group_chat_msg set send_or=?,last_id=?,timestamp=? where uid=? and cid=?", new Object[] { paramString5, paramString4, paramString3, paramString1, paramString2 });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Returns last_id of the newest row (the highest _id) for the muid and gid pair, or the empty
   * string when there is no such row or the query fails. Because of limit 1 the loop runs at most
   * once; a NULL last_id comes back as null rather than the empty string.
   */
  public final synchronized String getLastId(String paramString1, String paramString2)
  {
    String str = "";
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        Cursor localCursor = this.database.rawQuery("select last_id from group_chat_msg where muid=? and gid=? ORDER BY _id desc limit 1 offset 0", new String[] { paramString1, paramString2 });
        while (localCursor.moveToNext()) {
          str = localCursor.getString(localCursor.getColumnIndex("last_id"));
        }
        localCursor.close();
        closeDatabase();
      }
      return str;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return str;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return str;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Works like getMessagesPage, but the caller sets the count. paramInt is concatenated as the
   * limit with offset 0, so paramInt 5 returns the five newest rows for muid and gid. In SQLite a
   * negative limit removes the cap and returns every matching row.
   */
  public final synchronized List getRecentMessages(String paramString1, int paramInt, String paramString2)
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      String str = "select _id,uid,context,send_or,backup_context,mtype,face,uname,gid,cid,text,last_id,timestamp,unread from group_chat_msg where muid=?and gid=? ORDER BY _id desc limit " + paramInt + "  offset  0";
      if (this.database.isOpen())
      {
        Cursor localCursor = this.database.rawQuery(str, new String[] { paramString1, paramString2 });
        while (localCursor.moveToNext())
        {
          String s1 = localCursor.getString(localCursor.getColumnIndex("_id"));
          String s2 = localCursor.getString(localCursor.getColumnIndex("uid"));
          String s3 = localCursor.getString(localCursor.getColumnIndex("context"));
          String s4 = localCursor.getString(localCursor.getColumnIndex("send_or"));
          String s5 = localCursor.getString(localCursor.getColumnIndex("backup_context"));
          String s6 = localCursor.getString(localCursor.getColumnIndex("mtype"));
          String s7 = localCursor.getString(localCursor.getColumnIndex("face"));
          String s8 = localCursor.getString(localCursor.getColumnIndex("uname"));
          String s9 = localCursor.getString(localCursor.getColumnIndex("gid"));
          String s10 = localCursor.getString(localCursor.getColumnIndex("cid"));
          String s11 = localCursor.getString(localCursor.getColumnIndex("text"));
          String s12 = localCursor.getString(localCursor.getColumnIndex("last_id"));
          String s13 = localCursor.getString(localCursor.getColumnIndex("timestamp"));
          String s14 = localCursor.getString(localCursor.getColumnIndex("unread"));
          // Uses the same column-to-property mapping as getMessagesPage.
          ExifInfo localExifInfo = new ExifInfo();
          localExifInfo.setOrientation(s1);
          localExifInfo.setFocalLength(s2);
          localExifInfo.setName(s3);
          localExifInfo.setDateTaken(s4);
          localExifInfo.setMimeType(s5);
          localExifInfo.setCameraMake(s6);
          localExifInfo.setAperture(s7);
          localExifInfo.setShutterSpeed(s8);
          localExifInfo.setIso(s9);
          localExifInfo.setGpsLatitude(s10);
          localExifInfo.setCameraModel(s11);
          localExifInfo.setPath(s12);
          localExifInfo.setGpsLongitude(s13);
          localExifInfo.setAltitude(s14);
          localArrayList.add(localExifInfo);
        }
        localCursor.close();
        closeDatabase();
      }
      return localArrayList;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return localArrayList;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return localArrayList;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Deletes the row whose _id is paramString; that _id is the value the readers put into the
   * ExifInfo orientation property.
   */
  public final synchronized boolean deleteMessage(String paramString)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        this.database.execSQL("delete from group_chat_msg where _id=?", new Object[] { paramString });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Returns every message for the muid and gid pair whose mtype equals 101, with no ORDER BY or
   * limit, so row order is whatever SQLite produces. mtype has text affinity, so the numeric
   * literal 101 is compared as text and matches stored "101" values.
   */
  public final synchronized List getMessagesOfType101(String paramString1, String paramString2)
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        Cursor localCursor = this.database.rawQuery("select _id,uid,context,send_or,backup_context,mtype,face,uname,gid,cid,text,last_id,timestamp,unread from group_chat_msg where muid=? and gid=? and mtype=101", new String[] { paramString1, paramString2 });
        while (localCursor.moveToNext())
        {
          String s1 = localCursor.getString(localCursor.getColumnIndex("_id"));
          String s2 = localCursor.getString(localCursor.getColumnIndex("uid"));
          String s3 = localCursor.getString(localCursor.getColumnIndex("context"));
          String s4 = localCursor.getString(localCursor.getColumnIndex("send_or"));
          String s5 = localCursor.getString(localCursor.getColumnIndex("backup_context"));
          String s6 = localCursor.getString(localCursor.getColumnIndex("mtype"));
          String s7 = localCursor.getString(localCursor.getColumnIndex("face"));
          String s8 = localCursor.getString(localCursor.getColumnIndex("uname"));
          String s9 = localCursor.getString(localCursor.getColumnIndex("gid"));
          String s10 = localCursor.getString(localCursor.getColumnIndex("cid"));
          String s11 = localCursor.getString(localCursor.getColumnIndex("text"));
          String s12 = localCursor.getString(localCursor.getColumnIndex("last_id"));
          String s13 = localCursor.getString(localCursor.getColumnIndex("timestamp"));
          String s14 = localCursor.getString(localCursor.getColumnIndex("unread"));
          ExifInfo localExifInfo = new ExifInfo();
          localExifInfo.setOrientation(s1);
          localExifInfo.setFocalLength(s2);
          localExifInfo.setName(s3);
          localExifInfo.setDateTaken(s4);
          localExifInfo.setMimeType(s5);
          localExifInfo.setCameraMake(s6);
          localExifInfo.setAperture(s7);
          localExifInfo.setShutterSpeed(s8);
          localExifInfo.setIso(s9);
          localExifInfo.setGpsLatitude(s10);
          localExifInfo.setCameraModel(s11);
          localExifInfo.setPath(s12);
          localExifInfo.setGpsLongitude(s13);
          localExifInfo.setAltitude(s14);
          localArrayList.add(localExifInfo);
        }
        localCursor.close();
        closeDatabase();
      }
      return localArrayList;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return localArrayList;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return localArrayList;
    }
    finally
    {
      closeDatabase();
    }
  }
  
  /**
   * Removes all messages for the muid and gid pair in one statement; afterwards countMessages for
   * the same pair reports 0.
   */
  public final synchronized boolean deleteMessagesByGroup(String paramString1, String paramString2)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        this.database.execSQL("delete from group_chat_msg where muid=? and gid=?", new Object[] { paramString1, paramString2 });
        closeDatabase();
        bool1 = true;
      }
      return bool1;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      closeDatabase();
      System.gc();
      return bool1;
    }
    catch (Exception localException)
    {
      closeDatabase();
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }

  /**
   * Whether muid has rows in gid with this send state ("0" failed).
   */
  public final synchronized boolean hasMessages(String paramString1, String paramString2, String paramString3)
  {
    boolean bool1 = false;
    try
    {
      if (this.database == null) {
        openDatabase();
      }
      if (this.database.isOpen())
      {
        // count(*) returns one row, and the comparison with 0 turns the count into the boolean.
        // Unlike the other readers, this one closes the connection only in finally and lets
        // OutOfMemoryError propagate.
        Cursor localCursor = this.database.rawQuery("select count(*) from group_chat_msg where muid=? and gid=? and send_or=?", new String[] { paramString1, paramString2, paramString3 });
        localCursor.moveToFirst();
        bool1 = localCursor.getLong(0) > 0L;
        localCursor.close();
      }
      return bool1;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return bool1;
    }
    finally
    {
      closeDatabase();
    }
  }
}
