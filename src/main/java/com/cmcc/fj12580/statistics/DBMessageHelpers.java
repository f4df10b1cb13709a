/*
 * Stores push messages in a local SQLite table through SQLiteOpenHelper, with one shared helper
 * returned by getInstance. Each data method first calls openDB, which fills the db field with a
 * writable database. updateData and delMessage close it afterward through closeDB, which also
 * clears the singleton, so the next getInstance builds a new helper. Messages are inserted as
 * unread, counted by read flag, listed by type, marked read in bulk and deleted by shop id. Moving
 * to a newer schema version drops the table and recreates it empty.
 */
package com.cmcc.fj12580.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.fj12580.pushRequst.BeanPushMessage;

import java.util.ArrayList;
import java.util.List;

public class DBMessageHelpers extends SQLiteOpenHelper
{
    /*---------------每条数据的属性------------------------*/
    /*content+title +pushLogo+ type+shopId+ vType+cityCode+ pushTime+isReady+webUrl*/
    private static DBMessageHelpers mInstance = null;
    public static final String PushMessage = "pushmessage";
    /*------消息的内容----*/
    private final String CONTENT = "content";
    /*---------推送logo------*/
    private final String PUSHLOGO = "pushLogo";
    /*-------消息的大标题---*/
    private final String TITLE = "title";
    /*------消息的类型-------*/
    private final String TYPE = "type";
    /*-----消息ID-------*/
    private final String SHOP_ID = "shopId";
    /*-----链接类型----*/
    private final String VTYPE = "vType";
    /*------城市编码------*/
    private final String CITYCODE = "cityCode";
    /*------推送时间-------*/
    private final String PUSHTIME = "pushTime";
    /*-------0未读 1已读----*/
    private final String ISREADY = "isReady";
    /*------活动链接------*/
    private final String WEBURL = "webUrl";
    /**
     * _id is an autoincrement integer key. type, vType and isReady are integer columns, and the
     * rest are text.
     */
    public final String dbSql = "CREATE TABLE " + PushMessage + "(_id integer primary key autoincrement, " + CONTENT
        + " text," + TITLE + " text," + PUSHLOGO + " text," + TYPE + " integer," + SHOP_ID + " text," + VTYPE
        + " integer," + CITYCODE + " text," + PUSHTIME + " text," + ISREADY + " integer," + WEBURL + " text)";

    /**
     * Raising this number makes onUpgrade run on the next open, which drops every stored message.
     */
    private static final int DB_VERSION = 2;

    private static final String DB_NAME = "ms.db";

    /**
     * @param context
     */
    public DBMessageHelpers(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public DBMessageHelpers(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    /**
     * synchronized keeps concurrent first callers from building two helpers. The instance is
     * reused until closeDB sets mInstance back to null.
     */
    synchronized public static DBMessageHelpers getInstance(Context mContext)
    {
        if (mInstance == null)
        {
            mInstance = new DBMessageHelpers(mContext);
        }
        return mInstance;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase )
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // 数据库创建的时候就会调用方法
        db.execSQL(dbSql);
    }

    /*
     * (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase,
     * int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any upgrade discards all stored messages, because the table is dropped before onCreate
        // builds it again.
        db.execSQL("DROP TABLE IF EXISTS " + PushMessage);
        onCreate(db);
    }

    private SQLiteDatabase db;

    /**
     * mInstance is reset even when db was never opened. Code still holding this helper can use it
     * again, because openDB reopens the database.
     */
    public void closeDB()
    {
        if (db != null && db.isOpen())
        {
            db.close();
            db = null;
        }
        mInstance = null;

    }

    /**
     * Gets a new writable database when the field is null or has been closed. getWritableDatabase
     * runs onCreate or onUpgrade the first time the file is opened.
     */
    public void openDB()
    {
        if (db == null)
        {
            db = getWritableDatabase();
        } else if (!db.isOpen())
        {
            db = getWritableDatabase();
        }
    }

    public static void closeCursor(Cursor c)
    {
        if (c != null)
        {
            c.close();
        }
    }

    /**
     * 数据库插入
     */
    synchronized public long insertMessage(BeanPushMessage bean)
    {
        // Holds the row id that insert returns; SQLiteDatabase.insert returns -1 when the insert
        // fails.
        long init = 0;
        openDB();
        /*--------------创建一条数据--------------*/
        ContentValues values = new ContentValues();
        values.put(CONTENT, bean.getContent());
        values.put(PUSHLOGO, bean.getPushLogo());
        values.put(TITLE, bean.getTitle());
        values.put(TYPE, bean.getType());
        values.put(SHOP_ID, bean.getShopid());
        values.put(VTYPE, bean.getVtype());
        // The cityCode column is filled from getCityCode.
        values.put(CITYCODE, bean.getCityCode());
        values.put(PUSHTIME, bean.getPushTime());
        values.put(WEBURL, bean.getWebUrl());
        // Every new message starts unread, whatever the bean holds.
        values.put(ISREADY, 0);
        try
        {
            db.beginTransaction();
            init = db.insert(PushMessage, null, values);
            db.setTransactionSuccessful();

        } finally
        {
            db.endTransaction();
        }
        return init;
    }
    

    /**
     * 修改已读 ：将所有未读消息标记为已读
     */
    synchronized public void updateData()
    {
        openDB();
        // Only rows still at 0 are changed, so messages already read stay as they are.
        String sql = "update " + PushMessage + " set " + ISREADY + "=1 where " + ISREADY + " =0 ";
        db.execSQL(sql);
        // Closing here also drops the singleton, as closeDB does.
        closeDB();

    }

    /**
     * 未读取消息的个数
     */
    public int getunReadyCount()
    {
        int nCount = 0;
        openDB();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(PushMessage).append(" where ").append(ISREADY).append("=0");
        // The count is taken as the number of rows the cursor holds for all unread messages.
        Cursor cursor = db.rawQuery(sql.toString(), null);
        nCount = cursor.getCount();
        cursor.close();
        openDB();

        return nCount;
    }

    /**
     * 消息查询
     */
    public Cursor querySearch(boolean isOrder, int msgType)
    {
        openDB();

        StringBuilder sql = new StringBuilder();
        // Builds an equality or inequality filter on type. With isOrder true and msgType 9 the SQL
        // is: select * from pushmessage where type='9'. The caller must close the returned cursor.
        sql.append("select * from ").append(PushMessage).append(" where ").append(TYPE);
        if (isOrder)
        {
            sql.append("='");
        } else
        {
            sql.append("<>'");
        }

        sql.append(msgType).append("'");
        Cursor cursor = db.rawQuery(sql.toString(), null);
        return cursor;
    }

    /**
     * 消息查找
     */
    public List<BeanPushMessage> queryMsgSearch(boolean isOrder)
    {
        List<BeanPushMessage> listAd = new ArrayList<BeanPushMessage>();
        // Type 9 is fixed here: isOrder true lists only type-9 messages, and false lists every
        // other type.
        Cursor cursor = querySearch(isOrder, 9);
        try
        {
            // Each row is copied into a bean by column name. _id and isReady are not copied.
            while (cursor.moveToNext())
            {
                BeanPushMessage bean = new BeanPushMessage();
                bean.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
                bean.setPushLogo(cursor.getString(cursor.getColumnIndex(PUSHLOGO)));
                bean.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                bean.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));
                bean.setShopid(cursor.getString(cursor.getColumnIndex(SHOP_ID)));
                bean.setVtype(cursor.getInt(cursor.getColumnIndex(VTYPE)));
                bean.setCityCode(cursor.getString(cursor.getColumnIndex(CITYCODE)));
                bean.setPushTime(cursor.getString(cursor.getColumnIndex(PUSHTIME)));
                bean.setWebUrl(cursor.getString(cursor.getColumnIndex(WEBURL)));
                listAd.add(bean);
            }
            cursor.close();
        } catch (Exception e)
        {
            // If mapping fails partway, the cursor is closed and the rows already mapped are
            // returned.
            cursor.close();
        }
        return listAd;
    }

    /**
     * 删除消息中的某一条数据
     */
    synchronized public void delMessage(String shopId)
    {
        // Deletes every row with this shop id, so duplicates all go. Afterwards it closes the
        // database and drops the singleton.
        openDB();
        /*---------在数据库中删除一条数据---------*/
        db.delete(PushMessage, SHOP_ID + "=?", new String[] { shopId });
        closeDB();
    }

}
