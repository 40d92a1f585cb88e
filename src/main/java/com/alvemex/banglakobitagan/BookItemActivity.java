/*
 * Loads the titles for the writer in the "value_cond" extra with getAllBooksAuthor1. It shows
 * title, writer and details of the entry at the "position" extra. Next and Previous both change
 * the one index field id by one and redraw the three text views from kobitagans. When id leaves
 * the range 0 to arraysize, the tapped button starts MainActivity instead of redrawing. The app
 * title is drawn in Bengali by the same font-or-helper choice as the list screens.
 */
package com.alvemex.banglakobitagan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one entry of the writer's titles listed by KobitaActivity, and Next and Previous step
 * through them.
 */
public class BookItemActivity extends Activity {

	SQLiteConnector sqlConnect;
	/**
	 * The writer's entries, read once in onCreate. Every redraw indexes into this list with id.
	 */
	List<KobitaGan> kobitagans;
	KobitaGan selectedKobitaGan;
	static SharedPreference sharedPreference;
	TextView kobitaganTitle, kobitagandetails, kobitaganwriter,txtAppname;
	Button btnPrevious;
	Button btnNext;
	Button btnShare;
	/**
	 * The current index, shared by both button listeners. It is not clamped, so after Next moves
	 * past the end, a Previous brings it back to the last entry.
	 */
	int id;
	int size;
	int banglavalue;
	int position;
	int count;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		
		txtAppname = (TextView) findViewById(R.id.txtAppname);

		kobitaganTitle = (TextView) findViewById(R.id.title);
		kobitaganwriter = (TextView) findViewById(R.id.kobitaganwriter);
		kobitagandetails = (TextView) findViewById(R.id.kobitagandetails);
		// 1 selects the bundled font for the title; 0 hands the title to the helper library.
		banglavalue = banglasupport();
		
		if(banglavalue==1){		 		        
		        txtAppname.setText("বাংলা কবিতা ও গান ");
		        Typeface face1=Typeface.createFromAsset(getAssets(),"solaimanlipinormal.ttf");
		        txtAppname.setTypeface(face1);
		      }
		 else{
			 BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা কবিতা ও গান ", txtAppname);		 
			 }
		
		sqlConnect = new SQLiteConnector(this);
		Bundle bundle = getIntent().getExtras();
		// This throws if the intent carries no extras, and the position must lie within the
		// writer's titles, read here again in KobitaActivity's order, or get() throws.
		id = bundle.getInt("position");
		
		sqlConnect = new SQLiteConnector(this);
		// This uses getAllBooksAuthor1, not the getAllBooksAuthor query used by the list screens,
		// so the order here decides which entry a position means.
		kobitagans = sqlConnect.getAllBooksAuthor1(getIntent().getStringExtra("value_cond"));
		// Last valid index. For example, 5 entries give 4.
		final int arraysize = kobitagans.size()-1;
		// The three views are filled once for the starting entry; the buttons only redraw them
		// afterwards.
		kobitaganTitle.setText(kobitagans.get(id).gettitle());
			kobitaganwriter.setText(kobitagans.get(id)
					.getwriter());
			kobitagandetails.setText(kobitagans.get(id)
					.getdetails());
			count=0;
		
			findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
		       // id is increased before the range check. With 5 entries, arraysize is 4, and Next
		       // from id 4 makes it 5, which fails the check and opens MainActivity.
		       id++;
		       if((id>=0)&&(id<=arraysize)){
		        kobitaganTitle.setText(kobitagans.get(id).gettitle());
				kobitaganwriter.setText(kobitagans.get(id).getwriter());
				kobitagandetails.setText(kobitagans.get(id).getdetails());  
		       }
		       else{
		    	   // MainActivity is started on top; this screen is not finished here.
		    	   Intent in = new Intent(BookItemActivity.this,MainActivity.class);
					startActivity(in);
		       }
				}
			});
			findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Previous from the first entry makes id -1, which fails the check and opens
				// MainActivity.
				id--;
				if((id>=0)&&(id<= arraysize)){
				kobitaganTitle.setText(kobitagans.get(id).gettitle());
				kobitaganwriter.setText(kobitagans.get(id).getwriter());
				kobitagandetails.setText(kobitagans.get(id).getdetails());
				}
			       else{					    	  
					       Intent in = new Intent(BookItemActivity.this,MainActivity.class);
					       startActivity(in);					       
				       }
				
				
			}
		});

		}
	
	/**
	 * Returns 1 if "bn" appears in the joined list of available locales, or if the device is
	 * Samsung with SDK above HONEYCOMB; otherwise it returns 0.
	 */
	private int banglasupport(){
	    Locale[] locales = Locale.getAvailableLocales();
	    boolean banglaValue = Arrays.toString(locales).contains("bn");	    
	    if (banglaValue == true){ 
	    	return 1;
	    	}  
	      
	    if (Build.MANUFACTURER.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
	    	return 1;
	    }	  
	    return 0;	
	}
}
