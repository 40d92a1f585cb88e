/*
 * Shows the home screen with three category buttons, each opening a listing screen with a Bengali
 * category label under the "value_cond" extra: the first goes to SixthActivity, the other two to
 * separate author screens. After wiring the buttons it asks banglasupport whether Bengali text can
 * be shown, then either sets the labels directly with a bundled font or hands each label and its
 * view to BengaliUnicodeString.getBengaliUTF.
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
import java.util.Locale;

public class MainActivity extends Activity {
int banglavalue;
	TextView txtAppname;
	Button btnKobita;
	Button btnGolpo;
	Button btnGan;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		txtAppname = (TextView) findViewById(R.id.txtAppname);
		btnKobita = (Button) findViewById(R.id.btnKobita);
		btnGolpo= (Button) findViewById(R.id.btnGolpo);
		btnGan= (Button) findViewById(R.id.btnGan);
		btnKobita.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(MainActivity.this,SixthActivity.class);
				
				// SixthActivity filters the type column with this label, so it must match the type
				// values stored in the database.
				in.putExtra("value_cond","কবিতা");
				
				
				
				startActivity(in);
			}
		});
		btnGolpo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(MainActivity.this,AuthorMainActivityGolpo.class);
				
				in.putExtra("value_cond","গল্প");
				
				
				
				startActivity(in);
			}
		});
		btnGan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(MainActivity.this,AuthorMainActivityGan.class);
				
				in.putExtra("value_cond","গান");
				
				
				
				startActivity(in);
			}
		});
		
		banglavalue = banglasupport();

		if (banglavalue == 1) {

			txtAppname.setText("বাংলা কবিতা ও গান ");
			btnKobita.setText("বাংলা কবিতা");
			btnGolpo.setText("বাংলা গল্প");
			btnGan.setText("বাংলা গান");
			
			// The font goes on the three buttons only; the title view keeps its default typeface.
			Typeface face1 = Typeface.createFromAsset(getAssets(),
					"solaimanlipinormal.ttf");
			btnKobita.setTypeface(face1);
			btnGolpo.setTypeface(face1);
			btnGan.setTypeface(face1);
			
		} else {
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(),
					"বাংলা কবিতা ও গান ", txtAppname);
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা কবিতা",
					btnKobita);
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা গল্প",
					btnGolpo);
			BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা গান",
					btnGan);
			
		}

	}

	/**
	 * Returns 1 when Bengali display is assumed to work and 0 otherwise; onCreate treats only 1 as
	 * support.
	 */
	public int banglasupport() {
		int i;
		Locale[] locales = Locale.getAvailableLocales();
		// The locale test matches "bn" anywhere in the joined text of all available locales.
		// Separately, one manufacturer's devices count as capable when their SDK level is above
		// Honeycomb (11), so level 12 passes and 11 does not.
		if ((Arrays.toString(locales).contains("bn"))||((Build.MANUFACTURER
				.equalsIgnoreCase("samsung"))&&(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB))) { // add samsung device checking

			i = 1;
		} else
			i = 0;
		return i;

	}


}
