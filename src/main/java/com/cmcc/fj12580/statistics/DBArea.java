package com.cmcc.fj12580.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The service areas: each city (parent_id "1") and its districts, with the server's mapping codes
 * and coordinates. The database is built once from the raw area_depart list (tab-separated:
 * depart_code, depart_name, area_mapping_code, parent_id, latitude, longitude); a district's
 * depart_code starts with its city's.
 */
public class DBArea {

	private static final String DB_NAME = "area.db";
	private static final String TAB_NAME = "MSG_DEPART";
	private static Context appContext;
	private SQLiteDatabase database;

	/**
	 * Builds the database off the calling thread; the handler gets 0 when it is ready, 1 on failure.
	 */
	public void initDBArea(Context context, final Handler handler) {
		appContext = context.getApplicationContext();
		new Thread() {
			public void run() {
				try {
					build();
					handler.sendEmptyMessage(0);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * Waits for a build already running, so a popup opened early still finds the table.
	 */
	private static synchronized void build() throws IOException {
		File file = appContext.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		File temp = new File(file.getPath() + ".tmp");
		temp.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(temp, null);
		try {
			db.execSQL("create table " + TAB_NAME + " (depart_code text, depart_name text,"
					+ " area_mapping_code text, parent_id text, latitude real, longitude real)");
			BufferedReader reader = new BufferedReader(new InputStreamReader(appContext
					.getResources().openRawResource(R.raw.area_depart), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.split("\t");
				if (f.length < 6) {
					continue;
				}
				ContentValues values = new ContentValues();
				values.put("depart_code", f[0]);
				values.put("depart_name", f[1]);
				values.put("area_mapping_code", f[2]);
				values.put("parent_id", f[3]);
				values.put("latitude", Double.parseDouble(f[4]));
				values.put("longitude", Double.parseDouble(f[5]));
				db.insert(TAB_NAME, null, values);
			}
			reader.close();
		} finally {
			db.close();
		}
		if (!temp.renameTo(file)) {
			throw new IOException("cannot move " + temp);
		}
	}

	public void openDatabase() {
		if (database == null) {
			try {
				build();
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("cannot build " + DB_NAME, e);
			}
			database = SQLiteDatabase.openOrCreateDatabase(appContext.getDatabasePath(DB_NAME), null);
		}
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * The city whose button carries this tag, then its districts.
	 */
	public Cursor querySelArea(String tag) {
		openDatabase();
		return database.rawQuery("select rowid as _id, * from " + TAB_NAME
				+ " where depart_code like ? order by depart_code", new String[] { tag + "%" });
	}

	/**
	 * The city row for a button tag or a located city code such as "591", already on its row.
	 */
	public Cursor querySelCity(String code) {
		openDatabase();
		Cursor cursor = database.rawQuery("select rowid as _id, * from " + TAB_NAME
				+ " where parent_id = '1' and depart_code like ?", new String[] { code + "%" });
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * The city with this mapping code, then its districts.
	 */
	public Cursor querySelAreaDe(String cityCode) {
		openDatabase();
		return database.rawQuery("select rowid as _id, * from " + TAB_NAME
				+ " where depart_code like (select depart_code from " + TAB_NAME
				+ " where parent_id = '1' and area_mapping_code = ?) || '%' order by depart_code",
				new String[] { cityCode });
	}

	/**
	 * Coordinates of a city or district, by mapping code or name; null when unknown.
	 */
	public LatLng querySelLatLng(String areaName) {
		openDatabase();
		Cursor cursor = database.rawQuery("select latitude, longitude from " + TAB_NAME
				+ " where area_mapping_code = ? or depart_name = ?", new String[] { areaName, areaName });
		LatLng latLng = null;
		if (cursor.moveToFirst()) {
			latLng = new LatLng(cursor.getDouble(0), cursor.getDouble(1));
		}
		cursor.close();
		return latLng;
	}
}
