/*
 * Adapter that shows each string of the given list in a dua_row layout, beside the same launcher
 * icon.
 */
package com.alvemex.banglakobitagan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DuaRow extends ArrayAdapter<String>{

	 private final Activity context;
		private final ArrayList<String> dua;
		LayoutInflater lInflater;

	/**
	 * One entry only; every row reads index 0.
	 */
	Integer[] imageId = {
			R.drawable.ic_launcher,
	};
	public DuaRow(Activity context, ArrayList<String> dua)
		{
			super(context, R.layout.dua_row,dua);
			this.context = context;
			this.dua = dua;
			 lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View row=convertView;
		// A recycled row skips inflation; a new row is inflated without being attached, as the
		// list attaches it itself.
		if (row == null){
			row = lInflater.inflate(R.layout.dua_row, parent, false);
		}
		ImageView imageView = (ImageView) row.findViewById(R.id.img);
		imageView.setImageResource(imageId[0]);

		TextView txtTitle = (TextView) row.findViewById(R.id.dua_txt);
		txtTitle.setText(dua.get(position));
		return row;
	}

}
