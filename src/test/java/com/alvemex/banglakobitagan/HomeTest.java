/*
 * Launches MainActivity, checks the app title, and then checks each of the three buttons. For each
 * button it checks the label, clicks it, and confirms which screen starts and which category
 * arrives in the "value_cond" extra.
 */
package com.alvemex.banglakobitagan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home: MainActivity shows its title and buttons, and each button opens its category. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void buttonsOpenTheirCategoryWithItsName() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The expected title ends with a space, and the comparison is exact.
		assertEquals("বাংলা কবিতা ও গান ", ((TextView) home.findViewById(R.id.txtAppname)).getText().toString());
		assertOpens(home, R.id.btnKobita, "বাংলা কবিতা", SixthActivity.class, "কবিতা");
		assertOpens(home, R.id.btnGolpo, "বাংলা গল্প", AuthorMainActivityGolpo.class, "গল্প");
		assertOpens(home, R.id.btnGan, "বাংলা গান", AuthorMainActivityGan.class, "গান");
	}

	private static void assertOpens(MainActivity home, int buttonId, String label, Class<?> screen, String type) {
		Button button = (Button) home.findViewById(buttonId);
		assertEquals(label, button.getText().toString());
		button.performClick();
		// getNextStartedActivity takes the intent off the queue, so each check sees only the
		// intent from its own click.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(type, started.getStringExtra("value_cond"));
	}
}
