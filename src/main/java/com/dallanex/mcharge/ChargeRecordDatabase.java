/*
 * Stores charge history in a single SQLite table through one shared helper instance. saveRecord
 * trims the table to the newest entries before each insert, and callers read rows back newest
 * first by descending id. saveRecord, clearRecords and deleteRecordById each close the database
 * when done. queryRecords leaves its cursor open for the caller.
 */
package com.dallanex.mcharge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChargeRecordDatabase extends SQLiteOpenHelper {

	/**
	 * Lazily created singleton; getInstance keeps whichever context is passed on the first call.
	 */
	private static ChargeRecordDatabase instance;

	private ChargeRecordDatabase(Context context) {
		// Database "ump_db" at schema version 30. A different stored version triggers onUpgrade,
		// which discards all rows.
		super(context, "ump_db", null, 30);
	}

	public static synchronized ChargeRecordDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new ChargeRecordDatabase(context);
		}
		return instance;
	}

	public long saveRecord(String phoneNumber, String amount, String result,
			String changeOrPay) {
		// Stamps the record with the current time and delegates to the full overload.
		return saveRecord(phoneNumber, CommonUtil.currentTime(), amount,
				result, changeOrPay);
	}

	public long saveRecord(String phoneNumber, String bizTime, String amount,
			String result, String changeOrPay) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query("charge_record", new String[] { "amount",
				"phonenumber", "recordtime", "result", "id", "changeorpay" },
				null, null, null, null, "id desc");
		// keep at most 20 records: drop the oldest before inserting
		if (cursor.getCount() >= 20) {
			// Rows are sorted by id descending, so the last row has the smallest id, which is the
			// oldest record. With ids 1 to 20 stored, id 1 is deleted and the insert below gets id
			// 21.
			cursor.moveToLast();
			int id = cursor.getColumnIndex("id");
			// deleteOldestRecord does not close the database, so db stays usable for the insert
			// that follows.
			deleteOldestRecord(cursor.getString(id));
		}
		cursor.close();

		ContentValues values = new ContentValues();
		values.put("phonenumber", phoneNumber);
		values.put("amount", amount);
		values.put("result", result);
		values.put("recordtime", bizTime);
		values.put("changeorpay", changeOrPay);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		long row = db.insert("charge_record", null, values);
		db.close();
		close();
		return row;
	}

	public void clearRecords() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("charge_record", null, null);
		db.close();
		close();
	}

	public void deleteRecordById(String id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("charge_record", "id=?", new String[] { id });
		db.close();
		close();
	}

	/**
	 * Returns an open cursor with the newest row first. The caller owns it and must close it.
	 */
	public Cursor queryRecords() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("charge_record", new String[] { "amount",
				"phonenumber", "recordtime", "result", "id", "changeorpay" },
				null, null, null, null, "id desc");
		return cursor;
	}

	public void deleteOldestRecord(String id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("charge_record", "id=?", new String[] { id });
	}

	public boolean hasRecords() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db
				.query("charge_record", new String[] { "amount", "phonenumber",
						"recordtime", "result", "id", "changeorpay" }, null,
						null, null, null, "id desc");
		return cursor.getCount() > 0;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT keeps ids rising and never reuses them, which the "id desc" ordering
		// relies on to show the newest row first.
		db.execSQL("CREATE TABLE charge_record (" +
				"id INTEGER DEFAULT '1' NOT NULL PRIMARY KEY AUTOINCREMENT," +
				"phonenumber TEXT  NOT NULL," +
				"amount TEXT  NOT NULL," +
				"result TEXT   NOT NULL," +
				"recordtime TEXT  NOT NULL," +
				"changeorpay TEXT  NOT NULL" +
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every stored record and then rebuilds the empty table.
		db.execSQL("drop table charge_record");
		onCreate(db);
	}

}
