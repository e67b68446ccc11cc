/*
 * Keeps the logged-in agent's session in a local SQLite table. SimpanData inserts one row of
 * username, hashed password, agent code, level and master code, LihatData returns a cursor over
 * all rows, and HapusData deletes them all. SimpanData appends a new row on every call and does
 * not replace an earlier one.
 */
package com.quaralia.adr_ikb_agent_tub.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.security.MessageDigest;

// Session agent yang sedang login
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "agent.db";
    public static final String TABLE_NAME = "session";

    public DatabaseHelper(Context context) {
        // Schema version 1; raising it makes onUpgrade drop and recreate the table, which discards
        // any stored session.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (Username TEXT, Password TEXT, Code TEXT, AgentLevel TEXT, MasterAgentCode TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }

    public void SimpanData(String Username, String Password, String Code, String AgentLevel, String MasterAgentCode) {
        ContentValues values = new ContentValues();
        values.put("Username", Username);
        // A null password is stored as null; passing null to hash would throw from getBytes.
        values.put("Password", Password == null ? null : hash(Password));
        values.put("Code", Code);
        values.put("AgentLevel", AgentLevel);
        values.put("MasterAgentCode", MasterAgentCode);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    // Password disimpan sebagai hash SHA-256 (hex), bukan teks aslinya
    private static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the result is always 64
            // characters; %02x keeps the leading zero, e.g. byte 0x0a gives "0a".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Unknown algorithm or charset failures are rethrown unchecked, so SimpanData declares
            // no checked exception.
            throw new RuntimeException(e);
        }
    }

    public Cursor LihatData() {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        return getWritableDatabase().rawQuery("select * from " + TABLE_NAME, null);
    }

    public void HapusData() {
        // A null where clause deletes every row.
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }
}
