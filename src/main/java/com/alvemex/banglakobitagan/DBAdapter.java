/*
 * Stores alarms (id, hour, minute) and favourites (id, name) in a small SQLite database named
 * MyDB, through the nested helper that builds both tables when the file is first made. A caller
 * constructs the adapter, calls open() to set the shared db field, runs inserts, lookups or
 * deletes on that handle, then calls close(). Each insert first tries to create its own table, so
 * inserting works again after reset() has dropped both tables. Queries return lists, counts, ids
 * or cursors.
 */
package com.alvemex.banglakobitagan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter {
    public static final String KEY_ALARM_ID = "alarm_id";
    public static final String KEY_ALARM_HOUR = "alarm_hour";
    public static final String KEY_ALARM_MINUITE = "alarm_minuite";
    public static final String KEY_FAV_ID = "fav_id";
    public static final String KEY_FAV_NAME = "fav_name";

    public static final String TAG = "DBAdapter";

    public static final String DATABASE_NAME = "MyDB";
    public static final String DATABASE_TABLE_ALARM = "alarm";
    public static final String DATABASE_TABLE_FAV = "fav";
    /**
     * Raising this number makes the helper run onUpgrade on a device whose MyDB was stored with a
     * lower version.
     */
    public static final int DATABASE_VERSION = 4;

    public static final String DATABASE_CREATE_ALARM =
            "create table alarm (alarm_id integer primary key,"
                    + "alarm_hour integer,"
                    + "alarm_minuite integer"
                    + ");";

    public static final String DATABASE_CREATE_FAV =
            "create table fav (fav_id integer primary key,"
                    + "fav_name text not null"
                    + ");";

    public final Context context;

    /**
     * Inside this class, DatabaseHelper names the nested helper below (MyDB, version 4), not the
     * top-level class of the same name.
     */
    public DatabaseHelper DBHelper;
    /**
     * Null until open() or reset() sets it; every other data method uses it directly, so open()
     * must come first.
     */
    public SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Opens or creates MyDB at version 4 and builds the alarm and fav tables when the file is
     * first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Both statements share one try, so if the alarm create fails the fav create is
            // skipped as well.
            try {
                db.execSQL(DATABASE_CREATE_ALARM);
                db.execSQL(DATABASE_CREATE_FAV);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading databse from version" + oldVersion
                    + "to" + newVersion + ","
                    + "which will destroy all old data"
            );
            // Drops dua, name and alarm but not fav; onCreate then makes alarm anew, while its fav
            // create fails on the existing table and is caught there, so favourites survive an
            // upgrade.
            db.execSQL("DROP TABLE IF EXISTS dua");
            db.execSQL("DROP TABLE IF EXISTS name");
            db.execSQL("DROP TABLE IF EXISTS alarm");
            onCreate(db);
        }
    }

    /**
     * Returns this so a caller can chain, as in new DBAdapter(ctx).open(); an SQLException from
     * getWritableDatabase propagates to the caller.
     */
    public DBAdapter open() throws SQLException {

        db = DBHelper.getWritableDatabase();

        return this;
    }

    public void close() {
        DBHelper.close();
    }

    /**
     * Same steps as insertAlarm. The create throws when the table already exists and is ignored,
     * so it only takes effect after reset() dropped the table. insert returns the new row id, or
     * -1 when the row fails, e.g. a second alarm with an id already stored.
     */
    public long alarm(int id, int hour, int min) {
        try {
            db.execSQL(DATABASE_CREATE_ALARM);
        } catch (SQLException e) {

        }
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALARM_ID, id);
        initialValues.put(KEY_ALARM_HOUR, hour);
        initialValues.put(KEY_ALARM_MINUITE, min);

        return db.insert(DATABASE_TABLE_ALARM, null, initialValues);

    }

    /**
     * The create only matters after reset(); an id already present makes insert return -1 instead
     * of replacing the row.
     */
    public long insertFav(int id, String name) {
        try {
            db.execSQL(DATABASE_CREATE_FAV);
        } catch (SQLException e) {

        }
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_FAV_ID, id);
        initialValues.put(KEY_FAV_NAME, name);

        return db.insert(DATABASE_TABLE_FAV, null, initialValues);

    }


    public boolean updateAlarm(int alarm_id, int alarm_hour, int alarm_min) {
        ContentValues args = new ContentValues();
        args.put(KEY_ALARM_HOUR, alarm_hour);
        args.put(KEY_ALARM_MINUITE, alarm_min);
        // The int id is joined into the where clause, e.g. alarm_id=5; the result is true only
        // when at least one row changed.
        return db.update(DATABASE_TABLE_ALARM, args, KEY_ALARM_ID + "=" + alarm_id, null) > 0;
    }

    public long insertAlarm(int id, int hour, int min) {
        try {
            db.execSQL(DATABASE_CREATE_ALARM);
        } catch (SQLException e) {

        }
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALARM_ID, id);
        initialValues.put(KEY_ALARM_HOUR, hour);
        initialValues.put(KEY_ALARM_MINUITE, min);
        return db.insert(DATABASE_TABLE_ALARM, null, initialValues);
    }

    /**
     * Both values are bound as strings, e.g. ("3", "Song") is true only when one row has that id
     * and that name; the cursor is closed before returning.
     */
    public boolean CheckFav(String id, String name) throws SQLException {
        Cursor mCursor = db.rawQuery("SELECT * FROM fav WHERE fav_id=? AND fav_name=?", new String[]{id, name});
        if (mCursor != null) {
            int count = mCursor.getCount();
            mCursor.close();
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reopens db itself, so it works without open(), then drops both tables without recreating
     * them; the next alarm, insertAlarm or insertFav call rebuilds its table, while queries before
     * that find no table.
     */
    public void reset() throws SQLException {
        db = DBHelper.getWritableDatabase();
        db.execSQL("drop table alarm");
        db.execSQL("drop table fav");
    }

    /**
     * Reads email and name from table rowan for rows whose name equals uname; the caller owns the
     * cursor and must close it.
     */
    public Cursor Info(String uname) {
        return db.query("rowan", new String[]{"email",
                        "name"}, "name=?", new String[]{uname},
                null, null, null);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor listAll() {
        return db.rawQuery(
                "SELECT name FROM rowan", null);
    }

    // Returns null when no alarm matches
    public ArrayList<String> getAllAlarm(String alarmId) {
        ArrayList<String> list = null;
        // Values are added flat in pairs, e.g. one alarm at 7:30 gives ["7", "30"].
        ArrayList<String> alarmValues = new ArrayList<String>();
        // Filtering on the primary key gives at most one row, so the list holds either two values
        // or, when nothing matches, the method returns null.
        Cursor result = db.query(true, DATABASE_TABLE_ALARM,
                new String[]{KEY_ALARM_HOUR, KEY_ALARM_MINUITE,}, KEY_ALARM_ID + "=?",
                new String[]{String.valueOf(alarmId)}, null, null, null, null);
        if (result.moveToFirst()) {
            do {
                alarmValues.add(result.getString(result.getColumnIndex(KEY_ALARM_HOUR)));
                alarmValues.add(result.getString(result.getColumnIndex(KEY_ALARM_MINUITE)));
            } while (result.moveToNext());
            list = alarmValues;
        }
        result.close();
        return list;
    }


    public boolean CheckAlarm(String hour, String min) throws SQLException {
        // True when any alarm is stored for that hour and minute, whatever its id.
        Cursor mCursor = db.rawQuery("SELECT * FROM alarm WHERE alarm_hour=? AND alarm_minuite=?", new String[]{hour, min});
        if (mCursor != null) {
            int count = mCursor.getCount();
            mCursor.close();
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    public long getTimeId(String hour, String min) {
        Cursor c1 = null;
        long id;
        try {
            String query = "SELECT alarm_id FROM alarm WHERE alarm_hour=? AND alarm_minuite=?";
            c1 = db.rawQuery(query, new String[]{String.valueOf(hour), String.valueOf(min)});
            if (c1 != null) {
                c1.moveToFirst();
            }
            // With several matches the first row's id is returned. With none, moveToFirst leaves
            // the cursor before the first row and getLong throws an index exception, which the
            // SQLException catch does not take; finally still closes the cursor.
            id = c1.getLong((c1.getColumnIndex(KEY_ALARM_ID)));

        } catch (SQLException e) {
            Log.e(TAG, "getTestData >>" + e.toString());
            throw e;
        } finally {
            if (c1 != null) {
                c1.close();
            }
        }
        return id;
    }

    public Cursor getSingleAlarm(int rowId) throws SQLException {

        Cursor mCursor = db.query(true, DATABASE_TABLE_ALARM, new String[]{KEY_ALARM_ID,
                        KEY_ALARM_HOUR, KEY_ALARM_MINUITE}, KEY_ALARM_ID + "="
                        + rowId, null,
                null, null, null, null);


        // An empty result is still returned, with moveToFirst having failed; the caller owns the
        // cursor and must close it.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    // Returns null when there are no favourites
    public ArrayList<String> getAllStringFav() {
        ArrayList<String> list = null;
        ArrayList<String> favNames = new ArrayList<String>();
        // The distinct flag merges favourites that share a name under different ids into one
        // entry.
        Cursor result = db.query(true, DATABASE_TABLE_FAV,
                new String[]{KEY_FAV_NAME}, null, null, null, null, null, null);
        if (result.moveToFirst()) {
            do {
                favNames.add(result.getString(result.getColumnIndex(KEY_FAV_NAME)));
            } while (result.moveToNext());
            list = favNames;
        }
        result.close();
        return list;
    }


    public boolean deleteFav(String name) {
        // Removes every favourite with this name; the result is true whatever the row count, even
        // zero.
        db.delete(DATABASE_TABLE_FAV, KEY_FAV_NAME + " = ?", new String[]{name});

        return true;
    }

    public long getId(String name) {
        Cursor c1 = null;
        long id;
        try {
            String query = "SELECT fav_id FROM fav WHERE fav_name=?";
            c1 = db.rawQuery(query, new String[]{String.valueOf(name)});
            if (c1 != null) {
                c1.moveToFirst();
            }
            // Several favourites may share the name; the first row's id is taken. No match makes
            // getLong throw, and finally closes the cursor either way.
            id = c1.getLong((c1.getColumnIndex(KEY_FAV_ID)));

        } catch (SQLException e) {
            Log.e(TAG, "getTestData >>" + e.toString());
            throw e;
        } finally {
            if (c1 != null) {
                c1.close();
            }
        }
        return id;
    }




}
