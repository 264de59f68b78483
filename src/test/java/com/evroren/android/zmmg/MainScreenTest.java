/*
 * Robolectric tests of the main screen as the launcher intent starts it. There is one row per Type
 * in ordinal order, reading "title (done/total)", where total is the length of the Type's string
 * array. The count follows Storage after a pause and resume, and tapping the strip starts a view
 * intent.
 */
package com.evroren.android.zmmg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.android.zmmg.storage.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void listsEveryTypeInOrderWithItsCountAndSelectedIcon() throws Exception {
		Activity activity = Launcher.start().get();
		ListView list = activity.findViewById(android.R.id.list);

		assertEquals(ZeldaHelperActivity.class, activity.getClass());
		assertEquals(Type.values().length, list.getAdapter().getCount());
		// With nothing done, each row reads "(0/total)", for example "Songs (0/8)", and shows the
		// selected icon even at zero.
		for (Type type : Type.values()) {
			int total = activity.getResources().getStringArray(type.getStringArray()).length;
			assertEquals(type.getTitle() + " (0/" + total + ")", Launcher.rowText(list, type.ordinal()));
			assertEquals(type.getIconSelected(), Launcher.rowIcon(list, type.ordinal()));
		}
	}

	@Test
	public void countFollowsStorageWhenTheScreenResumes() throws Exception {
		ActivityController<? extends Activity> controller = Launcher.start();
		Activity activity = controller.get();
		ListView list = activity.findViewById(android.R.id.list);

		// Storage changes behind the screen here. The row is read after the resume below, which
		// reads storage again, giving "Songs (1/8)".
		Storage.toggleListItem(activity, 3, Type.SONGS);
		controller.pause().resume();

		assertEquals("Songs (1/8)", Launcher.rowText(list, Type.SONGS.ordinal()));
	}

	@Test
	public void tappingTheStripOpensTheLink() throws Exception {
		Activity activity = Launcher.start().get();
		TextView text = activity.findViewById(R.id.custom_ad_text);

		activity.findViewById(R.id.ad_layout).performClick();

		// getNextStartedActivity returns the intent the click started without running any activity
		// for it.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("Thanks for supporting this Zelda guide! Click here to try our newest game Top Dog!",
				text.getText().toString());
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("http://market.android.com/details?id=com.example.android.topdog"), sent.getData());
	}
}
