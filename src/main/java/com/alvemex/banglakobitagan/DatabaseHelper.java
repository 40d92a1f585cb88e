/*
 * Serves poems and songs from a prebuilt SQLite file, kobitaOgan.sqlite, shipped in the app's
 * assets. createDataBase checks whether the file opens at DB_PATH and, if not, copies the asset
 * there; the query methods then read the kobitagan table through the helper's own connection and
 * map rows into KobitaGan objects by column position. onCreate and onUpgrade are empty, so the
 * helper never builds or changes tables itself. openDataBase keeps a separate handle in myDB,
 * which close() releases along with the helper's.
 */
package com.alvemex.banglakobitagan;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Opening a file whose stored version is lower runs the empty onCreate or onUpgrade and then
	 * records this number; no table is touched.
	 */
	public static final int DB_VERSION = 6;
	
	public static final String TB_KOBITAGAN = "kobitagan";
	private static final String kobitagan_ID = "id";
	private static final String kobitagan_TYPE = "type";
	private static final String kobitagan_WRITER = "writer";
	private static final String kobitagan_TITLE= "title";
	private static final String kobitagan_DETAILS = "details";
	
	
	/**
	 * The app's databases folder, set from the context in the constructor. copyDataBase writes
	 * here and checkDataBase opens from here.
	 */
	public static String DB_PATH = "/data/data/com.alvemex.banglakobitagan/databases/";
	public static String DB_NAME = "kobitaOgan.sqlite";
	
	private SQLiteDatabase myDB;
	private Context context;
	/**
	 * The order matches the indexes 0 to 4 that the readers pass to getString.
	 */
	private static final String[] COLUMNS = {kobitagan_ID,kobitagan_TYPE,kobitagan_WRITER,kobitagan_TITLE,kobitagan_DETAILS};
	
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
		// Overwrites the static path for every instance, so DB_PATH holds the device's real folder
		// only once a helper has been constructed.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	@Override
	public synchronized void close() {
		// myDB is set only by openDataBase, so it may still be null here.
		if(myDB != null)
			myDB.close();
		super.close();
	}
	
	/**
	 * The id is bound as text, e.g. 12 becomes "12", and the stored id is read back as a string
	 * and parsed to int. With no matching row, moveToFirst fails and getString throws.
	 */
	public KobitaGan readKobitaGan(int id){
		SQLiteDatabase db = this.getReadableDatabase();
		
		
		Cursor cursor = 
				db.query(TB_KOBITAGAN, // a. table
				COLUMNS, " id = ?", new String[] {String.valueOf(id)}, null,null, null, null);
		if(cursor != null)
				cursor.moveToFirst();
		KobitaGan kobitagan = new KobitaGan();
				kobitagan.setId(Integer.parseInt(cursor.getString(0)));
				kobitagan.settype(cursor.getString(1));
				kobitagan.setwriter(cursor.getString(2));
				kobitagan.settitle(cursor.getString(3));
				kobitagan.setdetails(cursor.getString(4));
		cursor.close();
		return kobitagan;
		
	}

	
	/**
	 * Reads by position from SELECT *, which returns columns in the table's own order, so indexes
	 * 0 to 4 rely on the file storing id, type, writer, title, details in that order; an empty
	 * table gives an empty list.
	 */
	public List<KobitaGan> getAllKobitagan(){
		List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
		//select kobitagan query
		String query = "SELECT DISTINCT * from kobitagan";
		 
		//get reference to writable db
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
			
		KobitaGan kobitagan = null;
		if(cursor.moveToFirst()){
			 do {
		        	kobitagan = new KobitaGan();
		        	kobitagan.setId(Integer.parseInt(cursor.getString(0)));
		        	kobitagan.settype(cursor.getString(1));
		        	kobitagan.setwriter(cursor.getString(2));
		        	kobitagan.settitle(cursor.getString(3));
		            kobitagan.setdetails(cursor.getString(4));
		          // Add kobitagan to kobitagans
		            kobitagans.add(kobitagan);
		            
		                }
			 while (cursor.moveToNext());
			
			}
		cursor.close();
		 return kobitagans;
		
		
		
	}


     public List<KobitaGan> getAllBooksPublisher(){
      List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
     
      SQLiteDatabase db = this.getWritableDatabase();
      // Grouping by type yields one row per type, with SQLite picking which row supplies the other
      // columns; only id and writer are copied, so type, title and details stay unset.
      Cursor cursor = 
       db.query(true, TB_KOBITAGAN, // a. table
      new String[]{kobitagan_ID,kobitagan_TYPE,kobitagan_WRITER,kobitagan_TITLE,kobitagan_DETAILS},
      null, null, kobitagan_TYPE, null, null, null);
     
      KobitaGan kobitagan = null;
      if(cursor.moveToFirst()){
          do {
    	     kobitagan = new KobitaGan();
             kobitagan.setId(Integer.parseInt(cursor.getString(0)));
    
             
             kobitagan.setwriter(cursor.getString(2));
            
           // Add kobitagan to kobitagans
             kobitagans.add(kobitagan);
               }

          while (cursor.moveToNext());

         }

      cursor.close();
      return kobitagans;

    }
     
     public List<KobitaGan> getAllBooksAuthor(){
	      List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
	     
	      SQLiteDatabase db = this.getWritableDatabase();
	      // Grouped by writer instead: one object per writer, carrying only id and writer.
	      Cursor cursor = 
	       db.query(true, TB_KOBITAGAN, // a. table
	      new String[]{kobitagan_ID,kobitagan_TYPE,kobitagan_WRITER,kobitagan_TITLE,kobitagan_DETAILS},
	      null, null, kobitagan_WRITER, null, null, null);
	     
	      KobitaGan kobitagan = null;
	      if(cursor.moveToFirst()){
	          do {
	    	     kobitagan = new KobitaGan();
	             kobitagan.setId(Integer.parseInt(cursor.getString(0)));
	    
	             
	             kobitagan.setwriter(cursor.getString(2));
	            
	           // Add kobitagan to kobitagans
	             kobitagans.add(kobitagan);
	               }

	          while (cursor.moveToNext());

	         }

	      cursor.close();
	      return kobitagans;

	    }
     
     public List<KobitaGan> getAllBooksAuthor2() {
    	  List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
    	 
    	    SQLiteDatabase db = this.getWritableDatabase();
    	    // Grouped by title: one object per title, with only id and title filled.
    	    Cursor cursor = 
    	     db.query(true, TB_KOBITAGAN, // a. table
    	    new String[]{kobitagan_ID,kobitagan_TYPE,kobitagan_WRITER,kobitagan_TITLE,kobitagan_DETAILS},
    	    null, null, kobitagan_TITLE, null, null, null);
    	   
    	    KobitaGan kobitagan = null;
    	    if(cursor.moveToFirst()){
    	        do {
    	    	     kobitagan = new KobitaGan();
    	           kobitagan.setId(Integer.parseInt(cursor.getString(0)));
    	  
    	          
    	           kobitagan.settitle(cursor.getString(3));
    	          // Add kobitagan to kobitagans
    	           kobitagans.add(kobitagan);
    	             }

    	        while (cursor.moveToNext());

    	       }

    	    cursor.close();
    	    return kobitagans;

    	  }
     
     public List<KobitaGan> getAllBooksAuthor1(String writer) {
    	    List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
    	    SQLiteDatabase db = this.getWritableDatabase();
    	    
    	    // Every row for this writer, with all five fields filled from positions 0 to 4.
    	    Cursor cursor = 
    	    	      db.rawQuery("SELECT * FROM  kobitagan WHERE writer = ?", new String[]{String.valueOf(writer)});
    	  
    	   
    	    KobitaGan kobitagan = null;
    	    if(cursor.moveToFirst()){
    	        do {
    	    	     kobitagan = new KobitaGan();
    	        	    
    	           kobitagan.setId(Integer.parseInt(cursor.getString(0)));
    	           kobitagan.settype(cursor.getString(1));
    	           kobitagan.setwriter(cursor.getString(2));
    	           kobitagan.settitle(cursor.getString(3));
    	           kobitagan.setdetails(cursor.getString(4));

    	          // Add kobitagan to kobitagans
    	           kobitagans.add(kobitagan);
    	           
    	             }

    	        while (cursor.moveToNext());

    	       }

    	    cursor.close();
    	    return kobitagans;

    	  }
     
     
     public List<KobitaGan> getAllBooksPublisher(String type) {
   	 
   	    List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
   	    SQLiteDatabase db = this.getWritableDatabase();
   	    
   	    // Full rows of one type; DISTINCT drops only rows identical in every column.
   	    Cursor cursor = 
   	    	   
   	    		db.rawQuery("SELECT DISTINCT * FROM  kobitagan WHERE type = ?", new String[]{String.valueOf(type)});
   	  
   	   
   	    KobitaGan kobitagan = null;
   	    if(cursor.moveToFirst()){
   	        do {
   	    	     kobitagan = new KobitaGan();
   	        	    
   	           kobitagan.setId(Integer.parseInt(cursor.getString(0)));
   	           kobitagan.settype(cursor.getString(1));
   	           kobitagan.setwriter(cursor.getString(2));
   	           kobitagan.settitle(cursor.getString(3));
   	           kobitagan.setdetails(cursor.getString(4));

   	          
   	           kobitagans.add(kobitagan);
   	           
   	             }

   	        while (cursor.moveToNext());

   	       }

   	    cursor.close();
   	    return kobitagans;

   	  }
     
     public List<KobitaGan> getAllBooksAuthor(String type) {
    	   
    	    List<KobitaGan> kobitagans = new LinkedList<KobitaGan>();
    	    
    	    SQLiteDatabase db = this.getWritableDatabase();
    	    // Only the writer column is selected, so it sits at index 0; each object carries just
    	    // a writer, one per distinct writer within the type.
    	    Cursor cursor = 
    	    		db.rawQuery("SELECT DISTINCT writer FROM  kobitagan WHERE type =?", new String[]{String.valueOf(type)});
    	  
    	    
    	    KobitaGan kobitagan = null;
    	    
    	    if(cursor.moveToFirst()){
    	        do {
    	    	     kobitagan = new KobitaGan();
    	    	     kobitagan.setwriter(cursor.getString(0));

    	          // Add kobitagan to kobitagans
    	           kobitagans.add(kobitagan);
    	           
    	             }

    	        while (cursor.moveToNext());

    	       }

    	    cursor.close();
    	    return kobitagans;

    	  }
     
    
    
    public void openDataBase() throws SQLException {
        // Opens the file directly, outside the helper's own connection; a missing file makes this
        // throw.
        myDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
    }

	public void copyDataBase() throws IOException {
		try{
			// Throws when the asset is absent; the catch below takes it.
			InputStream myInput = context.getAssets().open(DB_NAME);
			String outputFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outputFileName);

			// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
		catch(Exception e){
			// Every exception lands here and is only logged, so callers, createDataBase included,
			// never receive the IOException this method declares.
			Log.e("qa77 - copyDatabase", e.getMessage());
		}

	}
	
	/**
	 * Copies only when the file cannot be opened yet. getReadableDatabase first creates the
	 * databases directory and a file, so FileOutputStream can open the target path; the helper
	 * is closed before the copy so that its connection does not keep seeing the empty file.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				Log.e("qa77 - create", e.getMessage());
			}
		}
	}
	
	private boolean checkDataBase() {
		SQLiteDatabase tempDB = null;
		try {
			// A missing or unopenable file throws SQLiteException, which leaves tempDB null and
			// the result false.
			tempDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {
			Log.e("qa77 - check", e.getMessage());
		}
		// Closed at once so the check holds no connection during the copy that may follow.
		if (tempDB != null)
			tempDB.close();
		return tempDB != null ? true : false;

		
	}
	
	
	
}
