/*
 * Robolectric tests that drive the three categories against the database that SQLiteConnector
 * copies from the app's assets. walk follows home, writer list, title list and reader, checking
 * the names, pictures, Next and Previous, and recovery once the static lists are cleared. Other
 * tests check that the database is copied only once, that an unknown category leaves the list
 * empty, that pictures wrap round when there are more writers than pictures, and what
 * DatabaseHelper returns.
 */
package com.alvemex.banglakobitagan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three categories walked from the home screen through the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	@Test
	public void poems() {
		// Poems and songs take their pictures from ContactAdapter.imageId2, and stories take
		// theirs from ContactAdapterGolpo.imageId2.
		walk(R.id.btnKobita, new String[] {"অমল দত্ত", "বিনু সেন"}, ContactAdapter.imageId2,
				new String[] {"ভোরের নদী", "বর্ষার চিঠি", "শীতের সকাল"}, "মেঘ এসে জানালায় লেখে চিঠি,");
	}

	@Test
	public void stories() {
		walk(R.id.btnGolpo, new String[] {"চিত্রা রায়", "দেবেশ পাল"}, ContactAdapterGolpo.imageId2,
				new String[] {"হারানো ঘুড়ি", "বুড়ো মাঝি", "লাইব্রেরির চাবি"}, "নদীর ঘাটে এক বুড়ো মাঝি");
	}

	@Test
	public void songs() {
		walk(R.id.btnGan, new String[] {"ঈশান বসু", "মৌরি দাস"}, ContactAdapter.imageId2,
				new String[] {"আয় রে মেঘ", "নৌকা বাইচ", "চাঁদের আলো"}, "হেইয়া হো, বাইচের নাও,");
	}

	@Test
	public void firstConnectorCopiesTheAssetAndLaterOnesKeepTheCopy() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		File db = activity.getDatabasePath(DatabaseHelper.DB_NAME);
		// Each test starts with no database file, so the first connector has to copy it.
		assertFalse(db.exists());
		assertEquals(2, new SQLiteConnector(activity).getAllBooksAuthor("গান").size());
		assertTrue(db.exists());

		// Songs are deleted from the copy. A later connector then finds 0 instead of 2, which
		// shows it kept the changed file instead of copying the asset again.
		SQLiteDatabase changed = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		changed.delete("kobitagan", "type = ?", new String[] {"গান"});
		changed.close();
		assertEquals(0, new SQLiteConnector(activity).getAllBooksAuthor("গান").size());
	}

	@Test
	public void categoryWithoutRowsLeavesTheWritersListEmptyAndOpen() {
		// A category that matches no rows must leave the adapter null and the screen open.
		Intent in = new Intent().putExtra("value_cond", "নেই");
		SixthActivity writers = Robolectric.buildActivity(SixthActivity.class, in).setup().get();
		assertNull(((ListView) writers.findViewById(R.id.lv1)).getAdapter());
		assertFalse(writers.isFinishing());
	}

	@Test
	public void writersBeyondThePicturesShowAndOpen() {
		// copiedDatabase makes sure the file exists before 10 extra writers are added to each
		// category.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copiedDatabase().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		for (String type : new String[] {"কবিতা", "গল্প", "গান"}) {
			for (int i = 0; i < 10; i++) {
				db.execSQL("INSERT INTO kobitagan (type, writer, title, details) VALUES (?, ?, 'শিরোনাম', 'লেখা')", new Object[] {type, type + " লেখক " + i});
			}
		}
		db.close();
		assertLastWriterOpens(SixthActivity.class, "কবিতা", ContactAdapter.imageId2);
		assertLastWriterOpens(AuthorMainActivityGolpo.class, "গল্প", ContactAdapterGolpo.imageId2);
		assertLastWriterOpens(AuthorMainActivityGan.class, "গান", ContactAdapter.imageId2);
	}

	@Test
	public void helperListsEveryRowAndEveryTitle() {
		copiedDatabase();
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		List<KobitaGan> all = helper.getAllKobitagan();
		// The shipped database holds 13 rows, and row index 12 is a song.
		assertEquals(13, all.size());
		assertEquals("গান", all.get(12).gettype());
		assertTrue(all.get(12).getdetails().startsWith("বসন্ত এল রঙিন সাজে"));
		assertEquals(13, helper.getAllBooksAuthor2().size());
	}

	private static File copiedDatabase() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Building the connector is what copies the asset, so this call is needed for its side
		// effect.
		new SQLiteConnector(activity);
		return activity.getDatabasePath(DatabaseHelper.DB_NAME);
	}

	private static void assertLastWriterOpens(Class<? extends Activity> screen, String type, Integer[] pictures) {
		Activity writerList = Robolectric.buildActivity(screen, new Intent().putExtra("value_cond", type)).setup().get();
		ListView lv1 = (ListView) writerList.findViewById(R.id.lv1);
		int last = lv1.getAdapter().getCount() - 1;
		// Two shipped writers plus the 10 added ones make 12 rows, so the last index is 11.
		assertEquals(11, last);
		View row = lv1.getAdapter().getView(last, null, lv1);
		// The picture is chosen by index modulo the array length, so index 11 wraps round to 11 %
		// pictures.length.
		assertEquals(pictures[last % pictures.length].intValue(), shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
		shadowOf(lv1).performItemClick(last);
		Activity titleList = open(shadowOf(writerList).getNextStartedActivity());
		// The title screen shows the picture as the img view's background, while writer rows set
		// it as the drawable.
		assertEquals(pictures[last % pictures.length].intValue(), shadowOf(titleList.findViewById(R.id.img).getBackground()).getCreatedFromResId());
	}

	/**
	 * Home button, writers, the first writer's titles, and the reader opened at the second title,
	 * whose Next still steps through that writer after another writer's titles were opened. Last, the
	 * title list and the reader come back after the process was killed and the static lists lost.
	 */
	private static void walk(int button, String[] writers, Integer[] pictures, String[] titles, String secondText) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(button).performClick();
		Activity writerList = open(shadowOf(home).getNextStartedActivity());
		ListView lv1 = (ListView) writerList.findViewById(R.id.lv1);
		assertEquals(writers.length, lv1.getAdapter().getCount());
		for (int i = 0; i < writers.length; i++) {
			View row = lv1.getAdapter().getView(i, null, lv1);
			assertEquals(writers[i], ((TextView) row.findViewById(R.id.dua_txt)).getText().toString());
			assertEquals(pictures[i].intValue(), shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
		}

		shadowOf(lv1).performItemClick(0);
		Intent firstWriter = shadowOf(writerList).getNextStartedActivity();
		Activity titleList = open(firstWriter);
		assertEquals(writers[0], ((TextView) titleList.findViewById(R.id.dua_txt)).getText().toString());
		assertEquals(pictures[0].intValue(), shadowOf(titleList.findViewById(R.id.img).getBackground()).getCreatedFromResId());
		ListAdapter titleRows = ((ListView) titleList.findViewById(R.id.lv1)).getAdapter();
		assertEquals(titles.length, titleRows.getCount());
		for (int i = 0; i < titles.length; i++) {
			// Title rows are plain TextViews, so no parent or field lookup is needed.
			assertEquals(titles[i], ((TextView) titleRows.getView(i, null, null)).getText().toString());
		}

		// Position 1 opens the reader at the second title.
		shadowOf((ListView) titleList.findViewById(R.id.lv1)).performItemClick(1);
		Intent second = shadowOf(titleList).getNextStartedActivity();
		Activity reader = open(second);
		assertShows(reader, titles[1], writers[0]);
		assertTrue(text(reader, R.id.kobitagandetails).startsWith(secondText));
		// Opening the second writer's titles replaces the shared static data, yet the reader must
		// still step through the first writer's titles.
		shadowOf(lv1).performItemClick(1);
		open(shadowOf(writerList).getNextStartedActivity());
		reader.findViewById(R.id.btnNext).performClick();
		assertShows(reader, titles[2], writers[0]);
		// Next on the last title goes back to the home screen.
		reader.findViewById(R.id.btnNext).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

		// Relaunching the saved intent starts again at the second title, and Previous then steps
		// down to the first title and then home.
		reader = open(second);
		reader.findViewById(R.id.btnPrevious).performClick();
		assertShows(reader, titles[0], writers[0]);
		reader.findViewById(R.id.btnPrevious).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

		// Nulling every static list stands for a killed process, and the saved intents alone must
		// rebuild both screens from the database.
		SixthActivity.listitem = AuthorMainActivityGolpo.listitem = AuthorMainActivityGan.listitem = null;
		KobitaActivity.kobitagans = GolpoActivity.kobitagans = GanActivity.kobitagans = null;
		assertShows(open(second), titles[1], writers[0]);
		assertEquals(writers[0], text(open(firstWriter), R.id.dua_txt));
	}

	private static Activity open(Intent intent) {
		try {
			// The class name from the started intent picks which activity to build, and an unknown
			// name fails the test.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void assertShows(Activity reader, String title, String writer) {
		assertEquals(title, text(reader, R.id.title));
		assertEquals(writer, text(reader, R.id.kobitaganwriter));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
