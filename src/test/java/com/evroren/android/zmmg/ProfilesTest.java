/*
 * Robolectric tests of the three profiles behind the main screen's options menu. Choosing a
 * profile switches which progress Storage reads, renaming shows the new name in the choose dialog,
 * and clearing resets only the current profile. The menu is driven by filling a RoboMenu through
 * onCreateOptionsMenu and selecting an item, and the tests then act on the newest alert dialog.
 */
package com.evroren.android.zmmg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.evroren.android.zmmg.storage.Storage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

	@After
	public void backToTheFirstProfile() {
		// The profile index is static and would carry over into the next test.
		Storage.currentProfileIndex = 0;
	}

	/** Picks the item with the given id from the main screen's options menu. */
	private static AlertDialog menu(Activity main, int itemId) {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(itemId));
		// Selecting the item opens a dialog rather than returning one, so the latest dialog seen
		// is taken as its result. For clear_profile nothing is asserted on it.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void chooseProfile(Activity main, int position) {
		// clickOnItem picks a row of the dialog's single-choice list, making that position the
		// current profile.
		shadowOf(menu(main, R.id.action_choose_profile)).clickOnItem(position);
	}

	private static String songsRow(Activity main) {
		return Launcher.rowText((ListView) main.findViewById(android.R.id.list), Type.SONGS.ordinal());
	}

	@Test
	public void eachProfileKeepsItsOwnProgress() throws Exception {
		Activity main = Launcher.start().get();
		AlertDialog choose = menu(main, R.id.action_choose_profile);
		assertArrayEquals(new CharSequence[] {"Link 1", "Link 2", "Link 3"}, shadowOf(choose).getItems());
		// Profile 0 is checked at the start, matching the index reset after each test.
		assertEquals(0, choose.getListView().getCheckedItemPosition());

		// One song marked in profile 0 reads 0/8 under profile 1 and comes back as 1/8 after
		// switching back.
		Storage.toggleListItem(main, 0, Type.SONGS);
		chooseProfile(main, 1);
		assertEquals("Songs (0/8)", songsRow(main));

		chooseProfile(main, 0);
		assertEquals("Songs (1/8)", songsRow(main));
	}

	@Test
	public void renamingShowsInTheChooseListWithTildesAsSpaces() throws Exception {
		Activity main = Launcher.start().get();
		chooseProfile(main, 1);

		AlertDialog rename = menu(main, R.id.action_change_profile_name);
		EditText name = (EditText) shadowOf(rename).getView();
		assertEquals("Link 2", name.getText().toString());
		// The tilde typed here shows as a space in the choose list.
		name.setText("Young~Link");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertArrayEquals(new CharSequence[] {"Link 1", "Young Link", "Link 3"},
				shadowOf(menu(main, R.id.action_choose_profile)).getItems());
	}

	@Test
	public void emptyNamesKeepEveryProfileInPlace() throws Exception {
		Activity main = Launcher.start().get();
		for (int position : new int[] {0, 2}) {
			chooseProfile(main, position);
			AlertDialog rename = menu(main, R.id.action_change_profile_name);
			((EditText) shadowOf(rename).getView()).setText("");
			rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertArrayEquals(new CharSequence[] {"", "Link 2", ""},
				shadowOf(menu(main, R.id.action_choose_profile)).getItems());
	}

	@Test
	public void clearingZeroesOnlyTheCurrentProfile() throws Exception {
		Activity main = Launcher.start().get();
		Storage.toggleListItem(main, 0, Type.SONGS);
		chooseProfile(main, 1);
		Storage.toggleListItem(main, 0, Type.SONGS);
		Storage.toggleListItem(main, 1, Type.SONGS);

		// Clearing acts straight from the menu item. Profile 1's two marks go, and profile 0's
		// single mark survives.
		menu(main, R.id.action_clear_profile);
		assertEquals("Songs (0/8)", songsRow(main));

		chooseProfile(main, 0);
		assertEquals("Songs (1/8)", songsRow(main));
	}
}
