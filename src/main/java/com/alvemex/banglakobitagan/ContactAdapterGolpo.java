/*
 * Draws each KobitaGan as a dua_row line with the writer's name and a picture from imageId2. The
 * picture is picked by row position, and rows alternate between two background colours.
 */
package com.alvemex.banglakobitagan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ContactAdapterGolpo extends ArrayAdapter<KobitaGan> {

  private Context context;
  private LayoutInflater inflater;
  /**
   * These seven pictures differ from ContactAdapter's set. For example, position 8 shows 8 % 7 =
   * 1, the second one.
   */
  public static Integer[] imageId2 = { R.drawable.golpo_01,R.drawable.golpo_02,R.drawable.golpo_03,R.drawable.golpo_04,R.drawable.golpo_05,R.drawable.golpo_06,R.drawable.golpo_07};
  
  public ContactAdapterGolpo(Context context, List<KobitaGan> data) {
    super(context, 0, data);
    // The context is stored but not read again in this class.
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // A new row is inflated only when none is recycled. A recycled row still shows its old
      // content until the lines below overwrite it.
      convertView = inflater.inflate(R.layout.dua_row, parent, false);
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
    
    ImageView img =(ImageView)convertView.findViewById(R.id.img);
      // The pictures repeat in turn when there are more writers than pictures.
      img.setImageResource(imageId2[position % imageId2.length]);
    //Set text for TextView
    TextView txtTitle = (TextView) convertView.findViewById(R.id.dua_txt);
    // Rows show the writer; GolpoActivity is later opened for that writer.
    txtTitle.setText(w.getwriter());
   
    return convertView;
  }
}
