/*
 * Shows a list of writers for the category in the "value_cond" extra and opens GolpoActivity for
 * the writer tapped. onCreate sets the Bengali app title either directly with a bundled font or
 * through BengaliUnicodeString, as banglasupport decides. It then fills the list from
 * SQLiteConnector.getAllBooksAuthor using ContactAdapterGolpo. Taps are resolved through the
 * static adapter1, which holds the same list the rows were drawn from.
 */
package com.alvemex.banglakobitagan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AuthorMainActivityGolpo extends Activity {

	int banglavalue;
	/**
	 * Static and shared across instances; it is set only when at least one row comes back from the
	 * query.
	 */
	static ContactAdapterGolpo adapter1;
	ListView lv1;
	KobitaGan listitem1;
	ListAdapter adapter;
	SQLiteConnector sqlConnect;
	int i=0;
	TextView txtAppname;
	static List<KobitaGan> listitem ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new);
		
		txtAppname = (TextView) findViewById(R.id.txtAppname);
		
		Intent in = getIntent();
		String cond = in.getStringExtra("value_cond");	
		
		// A result of 1 means the device is taken to render Bengali natively.
		banglavalue = banglasupport();		
		
		// The title text and font are applied directly here; the else branch lets the helper
		// library render the same text into the view.
		if(banglavalue==1){		 		        
		        txtAppname.setText("বাংলা কবিতা ও গান ");
		        Typeface face1=Typeface.createFromAsset(getAssets(),"solaimanlipinormal.ttf");
		        txtAppname.setTypeface(face1);
		      }
		 else{
			 BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা কবিতা ও গান ", txtAppname);		 
			 }		
		
		
		lv1 = (ListView) findViewById(R.id.lv1);
		listitem = new ArrayList<KobitaGan>();
		sqlConnect = new SQLiteConnector(this);
		listitem1 = new KobitaGan();

		try {
			listitem = sqlConnect.getAllBooksAuthor(cond);
			// Because i stays 0, this is a non-empty check. No rows means no adapter is attached.
			if (i < listitem.size()) {				
				adapter1 = new ContactAdapterGolpo(this,listitem);
				lv1.setAdapter(adapter1);
			}
		} catch (Exception ex) {
			// Query failures are printed, and the list stays empty rather than closing the screen.
			ex.printStackTrace();
		}
		
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				
				Log.d("writer=", "  ---" + adapter1.getItem(position).getwriter());
				Intent intent = new Intent( AuthorMainActivityGolpo.this,GolpoActivity.class);			
				// The writer of the tapped row is passed as the condition that GolpoActivity loads
				// by.
				intent.putExtra("value_cond", adapter1.getItem(position).getwriter());
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}
	
	private int banglasupport(){
	    Locale[] locales = Locale.getAvailableLocales();
	    // Any "bn" inside the joined locale list, such as in "bn_BD", returns 1.
	    boolean banglaValue = Arrays.toString(locales).contains("bn");	    
	    if (banglaValue == true){ 
	    	return 1;
	    	}  
	      
	    // This is a second route to 1 that does not depend on the locale list: a Samsung device
	    // with SDK above 11.
	    if (Build.MANUFACTURER.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
	    	return 1;
	    }	  
	    return 0;	
	}


	
}
