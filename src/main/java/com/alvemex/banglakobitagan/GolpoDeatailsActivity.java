/*
 * Displays a single entry, meaning its title, writer and text, taken from the list SQLiteConnector
 * gives for the writer named in "value_cond", beginning at the row index in "position". Two click
 * handlers share that list and the field id: Next adds one, Previous subtracts one, and the row is
 * shown while id lies between 0 and the last index. Outside that range they open MainActivity.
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
 * Shows one entry of the writer's titles listed by GolpoActivity, and Next and Previous step through
 * them in order.
 */
public class GolpoDeatailsActivity extends Activity {
	KobitaGan selectedKobitaGan;
	TextView kobitaganTitle;
	TextView kobitaganwriter;
	TextView kobitagandetails;
	Button btnShare;
	Button btnPrevious;
	Button btnNext;
	SQLiteConnector sqlConnect;
	List<KobitaGan> kobitagans;
	int count;
	int id;
	int size;
	int position;
	TextView txtAppname;
	
	static SharedPreference sharedPreference;
	int banglavalue;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		txtAppname= (TextView) findViewById(R.id.txtAppname);
		kobitaganTitle = (TextView) findViewById(R.id.title);
		kobitaganwriter = (TextView) findViewById(R.id.kobitaganwriter);
		kobitagandetails = (TextView) findViewById(R.id.kobitagandetails);
		
		// The header is set in Bengali one of two ways: directly with the bundled
		// solaimanlipinormal.ttf typeface when banglasupport returns 1, or through
		// BengaliUnicodeString.getBengaliUTF otherwise.
		banglavalue = banglasupport();
		if(banglavalue == 1)
		{
			txtAppname.setText("বাংলা কবিতা ও গান ");
			Typeface face1 = Typeface.createFromAsset(getAssets(), "solaimanlipinormal.ttf");
			txtAppname.setTypeface(face1);
		}
		else
		BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা কবিতা ও গান ", txtAppname);
		sqlConnect = new  SQLiteConnector (this);
		Bundle bundle = this.getIntent().getExtras();
		Intent intent  = getIntent();
		
		// This is an index into the writer's titles, read here again in GolpoActivity's order.
		id=bundle.getInt("position");
		sqlConnect = new  SQLiteConnector(this);
		kobitagans = sqlConnect.getAllBooksAuthor1(intent.getStringExtra("value_cond"));
		
		// With 5 entries this is 4, the highest id either handler will display.
		int arraysize= (kobitagans.size()) - 1; // last index
		
		

		// This matches the tapped row only because GolpoActivity built its list from the same
		// getAllBooksAuthor1 call.
		kobitaganTitle.setText(kobitagans.get(id).gettitle());
		kobitaganwriter.setText(kobitagans.get(id).getwriter());
		kobitagandetails.setText(kobitagans.get(id).getdetails());


		count =0;

		final Button next = (Button) findViewById(R.id.btnNext);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moving past the last entry, for example from id 4 to 5 when arraysize is 4, goes
				// to MainActivity.
				id += 1;
				if (id >= 0 && id <= arraysize ) {
					kobitaganTitle.setText(kobitagans.get(id).gettitle());
					kobitaganwriter.setText(kobitagans.get(id).getwriter());
					kobitagandetails.setText(kobitagans.get(id).getdetails());

					
				}  
				else 
				{
					Intent in= new Intent(GolpoDeatailsActivity.this, MainActivity.class);
					startActivity(in);
				}

			}
		});

		final Button previous = (Button) findViewById(R.id.btnPrevious);
		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// From the first entry this makes id -1, so the else branch opens MainActivity.
				id -= 1;
				if (id >= 0 && id <= arraysize ) {
					kobitaganTitle.setText(kobitagans.get(id).gettitle());
					kobitaganwriter.setText(kobitagans.get(id).getwriter());
					kobitagandetails.setText(kobitagans.get(id).getdetails());

					
				}  
             else
                 
                 {
					Intent in= new Intent(GolpoDeatailsActivity.this, MainActivity.class);
					startActivity(in);
				}

			}
		});


	}
	/**
	 * The && pair is checked as one case: samsung devices above Honeycomb count as supported even
	 * without "bn" in the locale list text.
	 */
	private int banglasupport() {
		Locale[] locales = Locale.getAvailableLocales();
		if (Arrays.toString(locales).contains("bn") || Build.MANUFACTURER.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {

						return 1;
						// Already get this language support;
		} else {

						return 0;

		}

	}

	
}
