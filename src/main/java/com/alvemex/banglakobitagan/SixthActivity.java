/*
 * Lists the distinct writers for the category label received under "value_cond", reading them from
 * the database and showing them through a ContactAdapter. Tapping a writer starts KobitaActivity
 * with that writer's name as the new "value_cond" plus the tapped position. The heading is set
 * directly with a bundled font or passed to BengaliUnicodeString.getBengaliUTF, depending on
 * banglasupport.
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

public class SixthActivity extends Activity {
	ListAdapter adapter;
	/**
	 * Static, so the adapter outlives this instance; the click listener reads the tapped writer
	 * from it.
	 */
	static ContactAdapter adapter1;
	ListView lv1;
	int i=0;
	static List <KobitaGan> listitem;	
	KobitaGan listitem1;
	SQLiteConnector sqlConnect;
	TextView txtAppname;
	int banglavalue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new);
		txtAppname = (TextView) findViewById(R.id.txtAppname);
		Intent in=getIntent();
		String cond=in.getStringExtra("value_cond");
		
		
		
		
		
		banglavalue = banglasupport();

		if (banglavalue == 1) {

			txtAppname.setText("বাংলা কবিতা ও গান ");
			
			Typeface face1 = Typeface.createFromAsset(getAssets(),
					"solaimanlipinormal.ttf");
			txtAppname.setTypeface(face1);
		} else {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(),
					"বাংলা কবিতা ও গান ", txtAppname);
			
		}
		lv1=(ListView)findViewById (R.id.lv1);
		listitem =new ArrayList <KobitaGan> ();
		
		sqlConnect = new SQLiteConnector(this);
		listitem1=new KobitaGan();
		
		
		
		
		
		try{
			
				listitem = sqlConnect.getAllBooksAuthor(cond);
			
			
		
		 // With i at 0 this only checks that the list is non-empty; an empty result leaves the
		 // list view without a new adapter.
		 if(i<listitem.size()){
			
			
		
			
				adapter1 = new ContactAdapter(SixthActivity.this,listitem);
				
				lv1.setAdapter(adapter1);          
				
			
		 
		 }
		} catch (Exception e) {
			// Any exception from the query or the adapter setup is printed, and the list stays
			// unfilled.
			e.printStackTrace();
		}
		
		
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				
				Log.d("writer=", "  ---" + adapter1.getItem(position).getwriter());
				Intent intent =new Intent(SixthActivity.this,KobitaActivity.class);
                // The writer's name replaces the category label under the same key, so
                // KobitaActivity receives a writer, not a type.
                intent.putExtra("value_cond", adapter1.getItem(position).getwriter());      
                intent.putExtra("position", position); 
               startActivity(intent);
                 
    		}
			
			
			
			
			
		});
				
		
	
}
	/**
	 * Same test as in MainActivity: 1 when the locale text contains "bn" or the manufacturer and
	 * SDK check passes, otherwise 0.
	 */
	private int banglasupport() {
		int i;
		Locale[] locales = Locale.getAvailableLocales();
		if ((Arrays.toString(locales).contains("bn"))||((Build.MANUFACTURER.equalsIgnoreCase("samsung"))&&(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB))) {

			i = 1;
		} else
			i = 0;
		return i;
	}
	
	
}
