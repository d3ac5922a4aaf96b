/*
 * Opens the local SQLite database file and, when the file is first created, makes the account
 * table with columns for type, username, password and the remember and auto-login flags.
 */
package com.prirazo.db_wlt;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DateDaseOpenHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "YK_wlt_1.db";
    private static final int version = 2;//数据库版本

    public DateDaseOpenHelper(Context content) {
        super(content, DBNAME, null, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE account(personid integer primary key autoincrement,type integer,usename TEXT,password TEXT,remember integer,autoland integer)");
        myLog.i("z", "----DateDaseOpenHelper-----onCreate----->>>");
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below 2; because it does nothing, an
     * existing database keeps its old schema, and onCreate runs only for a new file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
