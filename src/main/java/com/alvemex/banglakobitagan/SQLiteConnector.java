/*
 * Gives activities access to a bundled SQLite database through a DatabaseHelper that the
 * constructor prepares. The content reads open a readable database and store it in the shared
 * database field. They then map kobitagan rows, either whole or as distinct writers only, into
 * KobitaGan objects. The favourites methods work on a fav table of id and name pairs and use that
 * same field without opening it, so a reading method or reset must have run first on this
 * instance.
 */
package com.alvemex.banglakobitagan;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Wraps the app database. It holds a "fav" table created on demand and a "kobitagan" table whose rows
 * carry id, type, writer, title and details.
 */
public class SQLiteConnector {

	public static final String DATABASE_TABLE_FAV = "fav";
	public static final String KEY_FAV_ID = "fav_id";
	public static final String KEY_FAV_NAME = "fav_name";
	
	
	public static final String DATABASE_CREATE_FAV = "create table fav (fav_id integer primary key,"
			+ "fav_name text not null);";

	public long insertFav(int id,String name) {
		try {			
			// Executed before every insert so the table exists even after reset drops it; once the
			// table exists the statement throws, and the catch ignores that.
			database.execSQL(DATABASE_CREATE_FAV);
		} catch (SQLException e) {
			// table already exists
		}

		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_FAV_ID, id);
		initialValues.put(KEY_FAV_NAME, name);
		
		// Returns the new row id, or -1 if SQLite rejects the row, for example a second insert
		// with an existing fav_id, since that column is the primary key.
		return database.insert(DATABASE_TABLE_FAV, null, initialValues);
	}
	/**
	 * True only when a row matches both id and name; the id is bound as a string parameter.
	 */
	public boolean CheckFav(String id, String name) throws SQLException {
		String sql = "SELECT * FROM fav WHERE fav_id=? AND fav_name=?";
		Cursor mCursor = database.rawQuery(sql, new String[] { id, name});
		if (mCursor != null) {
			int count = mCursor.getCount();
			mCursor.close();
			if(count > 0)
			return true;
		}
		return false;
	}
	public void reset() throws SQLException {
		database = sqlHelper.getWritableDatabase();
		
		// The next insertFav recreates the table; until then the other favourite queries have no
		// table to read.
		database.execSQL("drop table fav") ;
	}
	
	public ArrayList<String> getAllStringFav() {
		
		ArrayList<String> favNames = new ArrayList<String>();
		
		// The distinct flag means a name stored under several ids comes back once.
		Cursor result = database.query(true, DATABASE_TABLE_FAV, new String[] {KEY_FAV_NAME},
			    null, null, null, null, null, null);

		if (result.moveToFirst()) { // if there are results
			  do { // move through all rows
			    // and add each name to values
			    String favName = result.getString(result.getColumnIndex(KEY_FAV_NAME));
				favNames.add(favName);
			   
			    
			    
			  } while (result.moveToNext());
			  result.close();
			  return favNames;
			} else {
			  result.close();
			  // Gives null rather than an empty list when there are no favourites, so callers must
			  // check for null.
			  return null;
			}
		
		
		
		
	}
	
	public boolean deleteFav(String name) {
		
		database.delete(DATABASE_TABLE_FAV, KEY_FAV_NAME + " = ?", new String[] { name });
		// Returns true whether or not any row matched the name.
		return true;
	}
	
	public long getId(String name) {

		long id;	
		Cursor c1 = null;
		try{
		String sql = "SELECT  fav_id FROM fav WHERE fav_name=?";
		c1 = database.rawQuery(sql, new String[] { name });
		if (c1 != null) {
			c1.moveToFirst();
			
		}
		id = c1.getLong(c1.getColumnIndex(KEY_FAV_ID));
		
		
		
	} catch (SQLException e) {

		throw e;
	} finally {
		if (c1 != null)
			c1.close();
	}
		
		return id;
	}
	
	
	
	public static final String TB_KOBITAGAN = "kobitagan";
	
	// Table column names
	private static final String kobitagan_ID = "id";
	private static final String kobitagan_TYPE = "type";
	
	
	private static final String kobitagan_WRITER = "writer";
	private static final String kobitagan_TITLE = "title";
	private static final String kobitagan_DETAILS = "details";
	
	// columns  for single row
		private static final String[] COLUMNS = {kobitagan_ID,kobitagan_TYPE,kobitagan_WRITER,
			kobitagan_TITLE,kobitagan_DETAILS};
	
	private SQLiteDatabase database;

	private DatabaseHelper sqlHelper;

	private Cursor cursor;

	/**
	 * SQLiteConnector constructor
	 *
	 * @param context
	 *            to create the connection
	 */
	public SQLiteConnector(Activity context) {
		// A failure inside createDataBase is only printed, so the instance is still constructed.
		sqlHelper = new DatabaseHelper(context);
		try {
			sqlHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public KobitaGan readKobitaGan(int id) {
		
		database = sqlHelper.getReadableDatabase();
		
		Cursor cursor =   database.query(TB_KOBITAGAN, // a. table
		COLUMNS, // b. column names
		" id = ?", // c. selections 
				new String[] { String.valueOf(id) }, // d. selections args
		null, // e. group by
		null, // f. having
		null, // g. order by
		null); // h. limit

		if (cursor != null)
			cursor.moveToFirst();

		KobitaGan kobitagan = new KobitaGan();
		// Indexes 0 to 4 follow the order of COLUMNS; the id comes back as text and is parsed to
		// an int.
		kobitagan.setId(Integer.parseInt(cursor.getString(0)));
		kobitagan.settype(cursor.getString(1));
		kobitagan.setwriter(cursor.getString(2));
		kobitagan.settitle(cursor.getString(3));
		kobitagan.setdetails(cursor.getString(4));
		cursor.close();
		
		return kobitagan;

	}
	
	public List<KobitaGan> getAllBooksAuthor(String type) {
		List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
		database = sqlHelper.getReadableDatabase();
		// Each result holds only the writer. For example, three rows of the given type by two
		// writers yield two objects with id, title and details unset.
		Cursor cursor = database.rawQuery("SELECT DISTINCT writer FROM  kobitagan WHERE type =?", new String[] { type });

		KobitaGan kobitagan = null;
		if (cursor.moveToFirst()) {
			do {
				kobitagan = new KobitaGan();			
				kobitagan.setwriter(cursor.getString(0));
				
				kobitagans.add(kobitagan);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return kobitagans;
	}
	public List<KobitaGan> getAllBooksAuthor1(String writer) {
		List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
		database = sqlHelper.getReadableDatabase();
		// SELECT * is read by position, so this mapping holds only while the table's columns are
		// in the order id, type, writer, title, details.
		Cursor cursor = database.rawQuery("SELECT * FROM  kobitagan WHERE writer = ?", new String[] { writer });

		KobitaGan kobitagan = null;
		if (cursor.moveToFirst()) {
			do {
				kobitagan = new KobitaGan();			
				kobitagan.setId(Integer.parseInt(cursor.getString(0)));
				kobitagan.settype(cursor.getString(1));
				kobitagan.setwriter(cursor.getString(2));
				kobitagan.settitle(cursor.getString(3));
				kobitagan.setdetails(cursor.getString(4));
				kobitagans.add(kobitagan);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return kobitagans;
	}
	
}
