package com.alvemex.banglakobitagan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists favourite names, and a long press deletes one after confirmation.
 */
public class Favourite extends ActionBarActivity {
	ListView favList;
	ArrayAdapter<String> arrayAdapter;
	int position;
	int id;
	private AlertDialog.Builder build;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_six);

	}

	@Override
	public void onResume()
	{
		super.onResume();



		// Reloaded on every resume so the list matches the fav table.
		try{
			DBAdapter mDbHelper = new DBAdapter(this);
			mDbHelper.open();
	
			ArrayList<String> arr = mDbHelper.getAllStringFav();
	
			mDbHelper.close();
	
			// arr is null when the fav table is empty; an empty list stands in for it, so the
			// list does not crash when it attaches to the window.
			if (arr == null)
				arr = new ArrayList<String>();
			DuaRow adapter1 = new DuaRow(this,arr);
	
			favList = (ListView)findViewById(R.id.lv1);
			favList.setAdapter(adapter1);
	
			Bundle bundle = getIntent().getExtras();
			// With no extras, as after the restart that follows a delete, the bundle is null and id
			// stays as it is; the click listener below is attached either way.
			if (bundle != null)
				id = bundle.getInt("position");
	
			favList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
					final String name = parent.getItemAtPosition(position).toString();
	
					DBAdapter db = new DBAdapter(Favourite.this);
	
					db.open();
	
					try {
	
						db.getId(name);
	
	
					}
	
					catch(SQLException e)
					{
	
	
					}
					db.close();
	
					Intent i = new Intent(Favourite.this,FavDetails.class);
					startActivity(i);
	
				}
			});
		}catch (Exception e){}


		// This sits outside the try, so it relies on favList having been found above.
		favList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){


			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {

				final String name = parent.getItemAtPosition(position).toString();
				build = new AlertDialog.Builder(Favourite.this);
				build.setTitle("Delete " + name);
				build.setMessage("Do you want to delete ?");
				build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						try{
							DBAdapter db = new DBAdapter(Favourite.this);

							db.open();
	
							if(db.deleteFav(name))

							{
								Toast.makeText(getApplicationContext(),"Item Deleted", Toast.LENGTH_SHORT).show();

							}
	
							else{
								Toast.makeText(getApplicationContext()," Error", Toast.LENGTH_SHORT).show();

							}
	
							db.close();
						}catch (SQLException e)
						{
	
						}
	
						// Restarting this activity and finishing the current one reloads the list
						// after a delete.
						Intent iA = new Intent(Favourite.this,Favourite.class);
						startActivity(iA);
						finish();
					}
				});
				build.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				});

				AlertDialog alert = build.create();
				alert.show();

				return true;
			}
		});


	}

}
