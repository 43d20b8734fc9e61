/*
 * Defines the local SQLite database file and its schema. The first time the file is created, it
 * builds three tables: a counter table keyed by tourist_uid, and two message tables for group and
 * secret chats that share one layout.
 */
package com.lanravo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper
  extends SQLiteOpenHelper
{
  public DatabaseHelper(Context paramContext)
  {
    // Version 1 with no cursor factory; SQLiteOpenHelper calls onCreate only when the file does
    // not yet exist.
    super(paramContext, "mamahelp.db", null, 1);
  }
  
  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + "tourist_reply_num" + " (" + "_id" + " integer primary key autoincrement,tourist_uid varchar(30),reply_num integer)");
    // group_chat_msg and secret_chat_msg declare the same fifteen columns, so their rows share one
    // layout.
    paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS group_chat_msg (_id integer primary key autoincrement,send_or varchar(10),muid varchar(100),uid varchar(100),mtype varchar(100),face varchar(100),uname  varchar(100),gid varchar(100),cid varchar(100),timestamp varchar(100),last_id varchar(100),text TEXT,context TEXT,backup_context TEXT,unread varchar(10))");
    paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS secret_chat_msg (_id integer primary key autoincrement,send_or varchar(10),muid varchar(100),uid varchar(100),mtype varchar(100),face varchar(100),uname  varchar(100),gid varchar(100),cid varchar(100),timestamp varchar(100),last_id varchar(100),text TEXT,context TEXT,backup_context TEXT,unread varchar(10))");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {}
}
