package com.alvemex.banglakobitagan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the stories of one writer. A tap passes the writer and the row index, and GolpoDeatailsActivity
 * reads the same rows again for that writer.
 */
public class GolpoActivity extends Activity { 
	TextView txtAppname;
	SQLiteConnector sqlConnect;
	KobitaGan listitem1;
	ListAdapter adapter;
	static ContactAdapterGolpodetails adapter2;
	static List<KobitaGan> kobitagans;
	ListView lv1;
	int position;
	int id;
	int banglavalue;
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newkobita);
		
		txtAppname = (TextView)findViewById(R.id.txtAppname);
		ImageView img = (ImageView) findViewById(R.id.img);
		TextView dua_txt = (TextView)findViewById(R.id.dua_txt);
		
		// 1 means Bengali text can be shown with the bundled font; otherwise the title is set
		// through BengaliUnicodeString.getBengaliUTF.
		banglavalue = banglasupport();
		if(banglavalue == 1)
		{
			txtAppname.setText("বাংলা কবিতা ও গান ");
			Typeface face1 = Typeface.createFromAsset(getAssets(), "solaimanlipinormal.ttf");
			txtAppname.setTypeface(face1);
		}
		else
		BengaliUnicodeString.getBengaliUTF(getApplicationContext(), "বাংলা কবিতা ও গান ", txtAppname);
		
		Bundle bundle = this.getIntent().getExtras();
		String cond = getIntent().getStringExtra("value_cond");
		
		// The writer is cond itself, and the position picks the same picture as the writer's row
		// in AuthorMainActivityGolpo.
		position = bundle.getInt("position");
		
			dua_txt.setText(cond);
			img.setBackgroundResource(ContactAdapterGolpo.imageId2[position % ContactAdapterGolpo.imageId2.length]);

		lv1 = (ListView) findViewById(R.id.lv1);
		

		kobitagans = new ArrayList<KobitaGan>();
		sqlConnect = new  SQLiteConnector(this);
		listitem1 = new KobitaGan();

		try {
			// The row order returned here sets the indexes that the details screen relies on.
			kobitagans = sqlConnect.getAllBooksAuthor1(cond);
			// i is 0, so the adapter is set only when at least one row came back.
			if (i < kobitagans.size()) {
				ContactAdapterGolpodetails adapter2 = new ContactAdapterGolpodetails(this, kobitagans);
				lv1.setAdapter(adapter2);

			}

		} catch (Exception e) {
			// If the query throws, kobitagans stays the empty list created above.
			e.printStackTrace();
		}
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(GolpoActivity.this, GolpoDeatailsActivity.class);
				
				// A row index into this writer's titles, not a database id. GolpoDeatailsActivity reads the
				// titles again for the writer, in the same order.
				intent.putExtra("value_cond", cond);
				intent.putExtra("position", position);
				startActivity(intent);
			}

		});
	}
	/**
	 * && binds tighter than ||, so the SDK check applies only to the Samsung case. "bn" is a
	 * substring match on the whole joined locale list.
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
