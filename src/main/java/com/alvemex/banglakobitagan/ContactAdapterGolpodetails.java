/*
 * Draws each KobitaGan as a dua_rowkobita line with only its title, alternating between two
 * background colours by position.
 */
package com.alvemex.banglakobitagan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ContactAdapterGolpodetails extends ArrayAdapter<KobitaGan> {

  private Context context;
  private LayoutInflater inflater;
  
  public ContactAdapterGolpodetails(Context context, List<KobitaGan> data) {
    // The 0 resource is not used, since getView inflates dua_rowkobita itself.
    super(context, 0, data);
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // Recycling is allowed because both the background and the text are set on every call.
      convertView = inflater.inflate(R.layout.dua_rowkobita, parent, false);
     }
      // Every row, new or recycled, takes the colour of its own position.
      if (position % 2 == 0) {
    	   // Even position
    	  convertView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f7a1a4")));
    	} else {
    		   // Odd position
    		 convertView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffced0")));
    		}
      KobitaGan w = getItem(position);
    
    //Set text for TextView
    TextView txtTitle = (TextView) convertView.findViewById(R.id.dua_txt);
    // The title is what a row shows; the writer is not displayed here.
    txtTitle.setText(w.gettitle());
   
    return convertView;
  }
}
