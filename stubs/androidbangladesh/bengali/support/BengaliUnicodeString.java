/*
 * Stand-in for the Bengali support library (androidbangladesh.bengali.support), which no
 * package registry serves. It holds only the method that the app calls: it shows the given
 * Bengali text on the given view in the app's bundled Bengali font.
 */
package androidbangladesh.bengali.support;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class BengaliUnicodeString {

	public static void getBengaliUTF(Context context, String text, TextView view) {
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "solaimanlipinormal.ttf"));
		view.setText(text);
	}
}
