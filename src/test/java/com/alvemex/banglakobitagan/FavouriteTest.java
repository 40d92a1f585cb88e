/*
 * Robolectric tests that seed DBAdapter's fav table, launch Favourite and check what its list
 * shows, what a long press deletes, and where a tap leads. The helpers split the work:
 * addFavourites writes rows, open launches the screen with a given intent, and assertNames reads
 * each row's text back through the list adapter. The tests depend on every test starting with an
 * empty fav table, which opensEmptyWithoutFavourites checks.
 */
package com.alvemex.banglakobitagan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourite lists, deletes and opens the names in DBAdapter's fav table. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

	@Test
	public void showsEachFavourite() {
		// Two names are stored with ids 1 and 2, and the list must show them in that same order.
		addFavourites("ভোরের নদী", "বসন্ত এল");
		assertNames(open(new Intent()), "ভোরের নদী", "বসন্ত এল");
	}

	@Test
	public void longPressAsksBeforeDeleting() {
		addFavourites("ভোরের নদী", "বসন্ত এল");
		Favourite favourite = open(new Intent());
		ListView list = (ListView) favourite.findViewById(R.id.lv1);

		// The listener is called directly for position 0 with no row view, so the dialog title
		// must come from the first stored name.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete ভোরের নদী", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work posted by the click, so the dialog state is settled
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(favourite.isFinishing());
		// A fresh Favourite still lists both names, which shows the negative button deleted
		// nothing.
		assertNames(open(new Intent()), "ভোরের নদী", "বসন্ত এল");

		// The same list is long-pressed again; this time the positive button must delete the row,
		// show a toast, finish the screen and start a new Favourite.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Item Deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(favourite.isFinishing());
		Intent reopened = shadowOf(favourite).getNextStartedActivity();
		assertEquals(Favourite.class.getName(), reopened.getComponent().getClassName());
		// The restart intent is launched so the rebuilt list can be checked to hold only the
		// second name.
		assertNames(open(reopened), "বসন্ত এল");
	}

	@Test
	public void tapOpensFavDetailsWithOrWithoutPosition() {
		addFavourites("বসন্ত এল");
		// Both a "position" extra of 0 and no extra at all must lead to FavDetails.
		for (Intent intent : new Intent[] {new Intent().putExtra("position", 0), new Intent()}) {
			Favourite favourite = open(intent);
			shadowOf((ListView) favourite.findViewById(R.id.lv1)).performItemClick(0);
			assertEquals(FavDetails.class.getName(), shadowOf(favourite).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void opensEmptyWithoutFavourites() {
		assertNames(open(new Intent()));
	}

	private static Favourite open(Intent intent) {
		// setClass aims whatever intent the caller built at Favourite, so the extras and the
		// restart intent are kept.
		intent.setClass(RuntimeEnvironment.getApplication(), Favourite.class);
		// setup runs the activity through create, start and resume, so the list is filled before
		// it is read.
		return Robolectric.buildActivity(Favourite.class, intent).setup().get();
	}

	private static void addFavourites(String... names) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		for (int i = 0; i < names.length; i++) {
			db.insertFav(i + 1, names[i]);
		}
		db.close();
	}

	private static void assertNames(Favourite favourite, String... names) {
		ListView list = (ListView) favourite.findViewById(R.id.lv1);
		ListAdapter rows = list.getAdapter();
		assertEquals(names.length, rows.getCount());
		for (int i = 0; i < names.length; i++) {
			// getView with no convertView inflates a new row each time, and the name is read from
			// its dua_txt field.
			assertEquals(names[i], ((TextView) rows.getView(i, null, list).findViewById(R.id.dua_txt)).getText().toString());
		}
	}
}
