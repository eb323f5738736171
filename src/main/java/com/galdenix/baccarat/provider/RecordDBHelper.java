/*
 * Reads and writes the records table through one shared SQLiteDatabase, handed out by a
 * process-wide instance. openDatabase and closeDatabase keep a use count: the connection is opened
 * on the first open and closed when the count returns to zero, so every open must be matched by
 * one close. delete, insert and update pair them around a single statement; query leaves its open
 * for the caller to match.
 */
package com.galdenix.baccarat.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.galdenix.baccarat.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class RecordDBHelper {
	
	public static final String TABLE_NAME_RECORDS = "records";

	public static final String DATABASE_NAME = "records.db";
    private static final int DATABASE_VERSION = 1;
    
    private SQLiteDatabase mDatabase;
    /**
     * Number of callers holding the connection; going from 0 to 1 opens it and from 1 to 0 closes
     * it. After two opens, the first close leaves the count at 1 and the database still open.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    
    private DatabaseHelper mOpenHelper;
    private static RecordDBHelper sInstance;
    
    public static final String CREATE_TABLE_RECORDS = 
            "CREATE TABLE " + TABLE_NAME_RECORDS + "("
            + RecordColumns._ID + " INTEGER PRIMARY KEY," 
            + RecordColumns.DATE + " INTEGER,"
            + RecordColumns.RECORD + " TEXT" + "); ";
    
    public static RecordDBHelper getInstance(Context context){
    	if(sInstance == null){
    		sInstance = new RecordDBHelper(context);
    	}
    	return sInstance;
    }

	public RecordDBHelper(Context context) {
		mOpenHelper = new DatabaseHelper(context.getApplicationContext());
	}
	
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = openDatabase();
		int count=db.delete(TABLE_NAME_RECORDS, where, whereArgs);
		closeDatabase();
		return count;
	}
	
	public void insert(ContentValues values) {
		SQLiteDatabase db = openDatabase();
		// replace means a row whose _ID matches an existing row overwrites it instead of failing.
		db.replace(TABLE_NAME_RECORDS, RecordColumns._ID, values);
		closeDatabase();
	}
	
	// the database stays open for the returned cursor
	public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder){
		// The caller must call closeDatabase once done with the cursor, or the count stays raised
		// and the connection is never closed.
		SQLiteDatabase db = openDatabase();
        return db.query(TABLE_NAME_RECORDS, null, selection, selectionArgs, null, null, sortOrder);
	}
	
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs){
		SQLiteDatabase db = openDatabase();
		int count= db.update(TABLE_NAME_RECORDS, values, where, whereArgs);
		closeDatabase();
		return count;
	}
	
	public synchronized SQLiteDatabase openDatabase(){
		if(mOpenCounter.incrementAndGet() == 1){
			mDatabase = mOpenHelper.getWritableDatabase();
		}
		Log.e("openDatabase db :" + mOpenCounter.get());
		return mDatabase;
	}
	
	public synchronized void closeDatabase(){
		// A close with no matching open returns here, keeping the count from going below zero.
		if(mOpenCounter.get() == 0)
			return;
		if(mOpenCounter.decrementAndGet() == 0){
			mDatabase.close();
		}
		Log.e("closeDatabase db :" + mOpenCounter.get());
	}

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_RECORDS);
        }
        

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change discards all stored records and recreates the empty table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_RECORDS);
            onCreate(db);
        }
    }

}
