/*
 * Copies a bundled SQLite file of administrative areas from a raw resource into the app's database
 * folder on first use, then answers area lookups against its MSG_AREA table. initCityDB must
 * finish and report 0 through its handler before openDatabase is called, since openDatabase uses
 * the path initCityDB sets and the file it writes. The level queries use the shared database field
 * and need openDatabase first. queryAddressInfo opens it by itself and leaves it open until
 * closeDatabase. Each query that returns a cursor leaves it open for the caller to close.
 */
package com.cmcc.fj12580.statistics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.AddressListAdapter;
import com.cmcc.fj12580.beans.AddressBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBCity {

	private final int BUFFER_SIZE = 400000;
	private final String DB_NAME = "orderaddress.db";
	private final String Tab_NAME = "MSG_AREA";
	private final String PACKAGE_NAME = "com.cmcc.fj12580";
	/**
	 * The app's database folder; initCityDB takes it from the context.
	 */
	private static String DB_PATH = "/data/data/com.cmcc.fj12580/databases";
	private SQLiteDatabase database;
	public ArrayList<AddressBean> addList = new ArrayList<AddressBean>();
	
	/**
	 * 初始化数据库
	 * @param context
	 * @param handler
	 */
	public void initCityDB(final Context context, final Handler handler) {
		// DB_PATH is static, so this path is shared by every instance. It is set before the worker
		// thread starts, so the thread and later openDatabase calls use the same folder.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent();
		new Thread() {
			public void run() {
				File file = new File(DB_PATH + "/" + DB_NAME);
				// The copy runs only when the file is missing. After a failed copy the file is
				// deleted, so the next call copies it again instead of treating a partial file as
				// ready.
				if (!file.exists()) {
					File temp = new File(DB_PATH);
					// mkdir creates only the last folder level, and its result is not checked;
					// createNewFile then fails with IOException if the folder is still missing.
					temp.mkdir();
					try {
						file.createNewFile();
						writeFile(context, file);
						// Message 0 means the database file is ready and 1 means the copy failed.
						// Both reach the handler's own thread.
						handler.sendEmptyMessage(0);
					} catch (FileNotFoundException e) {
						Log.e("Database", "File not found");
						file.delete();
						handler.sendEmptyMessage(1);
						e.printStackTrace();
					} catch (IOException e) {
						Log.e("Database", "IO exception");
						file.delete();
						handler.sendEmptyMessage(1);
						e.printStackTrace();
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	/**
	 * Copies the raw resource into the target file in chunks of at most BUFFER_SIZE bytes. It
	 * throws to initCityDB, which turns any failure into message 1.
	 */
	final void writeFile(Context context, File file) throws FileNotFoundException, IOException {
		InputStream is = context.getResources().openRawResource(R.raw.orderaddress);
		FileOutputStream fos = new FileOutputStream(file);
		byte[] bs = new byte[BUFFER_SIZE];
		int line = 0;
		// read returns -1 at the end of the stream, which stops the loop. For example, a
		// 1,000,000-byte resource is written as 400000 + 400000 + 200000 bytes.
		while ((line = is.read(bs)) > 0) {
			fos.write(bs, 0, line);
		}
		fos.close();
		is.close();
	}

	public void openDatabase() {
		if (database == null) {
			String path=DB_PATH + "/" + DB_NAME;
			// openOrCreateDatabase makes an empty database if the file is absent. Opening before
			// initCityDB has copied the file gives a database with no MSG_AREA table.
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		}
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
			// Clearing the field lets a later openDatabase open the file again.
			database = null;
		}
	}
	
	/**
	 * Returns every MSG_AREA row through a cursor. The caller must close it.
	 */
	private  Cursor queryAddress() {
		Cursor cursor = null;
		String sql = "select * from " + Tab_NAME;
		try {
			database.beginTransaction();
			cursor = database.rawQuery(sql, null);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return cursor;
	}

	/**
	 * 遍历所有地址记录
	 */
	public void addressListInit() {
		Cursor cursor = queryAddress();
		if (cursor != null) {
			while (cursor.moveToNext()) {
			}
			cursor.close();
		}
	}
	
	/**
	 * 获取市辖区
	 * @return
	 */
	public Cursor queryAddress1(){
		Cursor cursor=null;
		StringBuilder sql = new StringBuilder();
		// Selects level-1 areas, matched against the text literal '1' and sorted by ar_order.
		sql.append("select * from ").append(Tab_NAME).append(" where ").append("AR_LEVEL").append("='").append(1).append("'").append(" order by ar_order");
		
		try {
			database.beginTransaction();
			cursor = database.rawQuery(sql.toString(), null);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	   return cursor;
	}
	
	/**
	 * 获取县和县级市
	 * @param code ：传父类行政编码
	 * @return
	 */
	public Cursor queryAddress2(String code){
		Cursor cursor=null;
		StringBuilder sql = new StringBuilder();
		sql.append("select * from ").append(Tab_NAME).append(" where ").append("AR_LEVEL").append("='").append(2).append("'");
		sql.append(" and AR_NO like ?");
		sql.append(" order by ar_order");
		
		try {
			database.beginTransaction();
			// The parent code becomes a prefix pattern: "3501" is bound as "3501%" and matches
			// level-2 rows whose AR_NO starts with 3501. Because the value is bound, any % or _
			// inside code also works as a wildcard.
			cursor = database.rawQuery(sql.toString(), new String[] { code + "%" });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	   return cursor;
	}
	
	/**
	 * 获取乡镇
	 * @param code ：传父类行政编码
	 * @return
	 */
	public Cursor queryAddress3(String code){
		Cursor cursor=null;
		StringBuilder sql = new StringBuilder();
		sql.append("select * from ").append(Tab_NAME).append(" where ").append("AR_LEVEL").append("='").append(3).append("'");
		sql.append(" and AR_NO like ?");
		sql.append(" order by ar_order");
		
		try {
			database.beginTransaction();
			// Same prefix match as queryAddress2, but for level-3 rows.
			cursor = database.rawQuery(sql.toString(), new String[] { code + "%" });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	   return cursor;
	}
	
	/**
	 * 获取乡镇
	 * @param code ：传父类行政编码
	 * @return
	 */
	public Cursor querySelAddress3(String code){
		Cursor cursor=null;
		StringBuilder sql = new StringBuilder();
		// rowid is exposed as _id, the key column that Android's CursorAdapter expects, and only
		// the listed columns are returned.
		sql.append("select rowid as _id,AR_NO,AR_NAME,AR_LEVEL,AR_ORDER from ").append(Tab_NAME).append(" where ").append("AR_LEVEL").append("='").append(3).append("'");
		sql.append(" and AR_NO like ?");
		sql.append(" order by ar_order");
		
		try {
			database.beginTransaction();
			cursor = database.rawQuery(sql.toString(), new String[] { code + "%" });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	   return cursor;
	}
	
	/**
	 * 获取细信息
	 * @param code ：传AR_NO 
	 * @return
	 */
	public String queryAddressInfo(String code){
		// Opens the shared database itself, so this can be called without openDatabase. It leaves
		// the database open.
		openDatabase();
		Cursor cursor=null;
		StringBuilder sql = new StringBuilder();
		sql.append("select * from ").append(Tab_NAME).append(" where ").append("AR_NO").append("=?");
		sql.append(" OR AR_NO =?");
		sql.append(" OR AR_NO =?");
		// Sorting by ar_level puts the higher-level rows first, so the names join from the top
		// level down. A code shorter than eight characters makes Math.min keep both substrings in
		// range; a 4-character code gives the same argument three times and matches its row once.
		sql.append(" order by ar_level");
		// 本级编码及其前八位、前四位的上级编码
		String[] args = new String[] { code, code.substring(0, Math.min(8, code.length())), code.substring(0, Math.min(4, code.length())) };

		StringBuilder addressBuf = new StringBuilder();
		try {
			database.beginTransaction();
			cursor = database.rawQuery(sql.toString(), args);
 			if(cursor!=null && cursor.moveToPosition(0)){
				do {
					// Appends column index 1 (the second column of select *) from each matched
					// row, with no separator between the pieces.
					addressBuf.append(cursor.getString(1));
				} while (cursor.moveToNext());
 			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		cursor.close();
		return addressBuf.toString();
	}
	
	/**
	 * 获取细信息，在子线程查询后显示到控件
	 * @param areaNo ：传AR_NO 
	 * @param view
	 */
	public void queryAddressInfo(final String areaNo, final TextView view){			
		// Handler() binds to the calling thread's Looper, so this overload must be called from a
		// thread that has one, such as the main thread. That is also the thread where the TextView
		// is updated.
		final Handler handler=new Handler(){
		
			@Override
			public void handleMessage(Message msg) {			
				if(msg.obj!=null){
					view.setText((String) msg.obj);
				}
			}
		};
		
		new Thread(new Runnable() {						
			@Override
			public void run() {							
				// The query runs off the calling thread. Its string result travels as msg.obj with
				// what set to 0.
				handler.sendMessage(handler.obtainMessage(0, queryAddressInfo(areaNo)));
			}
		}).start();
	
	}
	
	/**
	 * 获取细信息，拼接后缀后显示到控件
	 * @param areaNo ：传AR_NO 
	 * @param view
	 * @param args
	 * @param adapter
	 */
	public void queryAddressInfo(final String areaNo, final TextView view, final String args, final AddressListAdapter adapter){
		// Runs the query on the calling thread and shows the joined address followed by the args
		// text.
		view.setText(queryAddressInfo(areaNo) + args);
	}
	
	/**
	 * Callback type that hands one string back to a listener.
	 */
	public interface OnDataBack{
	   void onLitener(String data);
	}
	
}
