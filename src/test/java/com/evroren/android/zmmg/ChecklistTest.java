/*
 * Robolectric tests of the checklist screen as the main screen reaches it. Each test starts the
 * launcher activity, taps a Type's row, and builds DisplayTypeActivity from the intent that tap
 * started. They check which lines show, that a tap flips both the row icon and Storage, and that
 * the main screen's count follows after a pause and resume. They also check that the password row
 * shows the typed password while the completed count stays at zero.
 */
package com.evroren.android.zmmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.evroren.android.zmmg.list.DisplayTypeActivity;
import com.evroren.android.zmmg.storage.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

	/** Taps the type's row on the main screen and starts the checklist that the tap asks for. */
	private static Activity open(Activity main, Type type) {
		// Main-screen rows follow Type ordinal order, which MainScreenTest checks, so the ordinal
		// picks this type's row.
		shadowOf(list(main)).performItemClick(type.ordinal());
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Under Robolectric the tap only records the intent, so the activity is built from it here
		// and its "type" extra reaches onCreate.
		return Robolectric.buildActivity(DisplayTypeActivity.class, intent).setup().get();
	}

	private static ListView list(Activity activity) {
		return activity.findViewById(android.R.id.list);
	}

	@Test
	public void tappingAMainRowOpensThatTypesLines() throws Exception {
		Activity checklist = open(Launcher.start().get(), Type.MASK_LOCATIONS);
		Intent intent = checklist.getIntent();

		assertEquals(DisplayTypeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Type.MASK_LOCATIONS, intent.getSerializableExtra("type"));
		ListView list = list(checklist);
		assertEquals(7, list.getAdapter().getCount());
		// The line "3.. Bremen Mask: ..." shows without its index prefix.
		assertEquals("Bremen Mask: Guru-Guru at the Laundry Pool", Launcher.rowText(list, 2));
	}

	@Test
	public void tappingARowMarksItAndTappingAgainUnmarksIt() throws Exception {
		ActivityController<? extends Activity> main = Launcher.start();
		ListView list = list(open(main.get(), Type.MASK_LOCATIONS));

		// The third line, "3.. Bremen Mask: ...", is stored under index 3.
		shadowOf(list).performItemClick(2);
		assertEquals(Type.MASK_LOCATIONS.getIconSelected(), Launcher.rowIcon(list, 2));
		assertEquals(Type.MASK_LOCATIONS.getIconNotSelected(), Launcher.rowIcon(list, 1));
		assertTrue(Storage.isSelected(list.getContext(), 3, Type.MASK_LOCATIONS));
		// Pausing and resuming makes the main screen read its counts again; "1/7" is the one
		// marked line of the seven.
		main.pause().resume();
		assertEquals("Mask Locations (1/7)", Launcher.rowText(list(main.get()), Type.MASK_LOCATIONS.ordinal()));

		// A second tap on the same row removes index 3 again.
		shadowOf(list).performItemClick(2);
		assertEquals(Type.MASK_LOCATIONS.getIconNotSelected(), Launcher.rowIcon(list, 2));
		assertFalse(Storage.isSelected(list.getContext(), 3, Type.MASK_LOCATIONS));
	}

	private static void typePassword(String password) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets anything the click queued on the main thread run before the
		// row is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void thePasswordRowKeepsTheTypedPassword() throws Exception {
		ListView list = list(open(Launcher.start().get(), Type.BOMBER_SQUAD_KIDS));
		// Row 6 of the bomber list is the password row. Its text is the array line plus the saved
		// password, with "?????" while none is stored.
		String line = list.getResources().getStringArray(R.array.bomber_squad_password)[6];
		assertEquals(line + " Saved Password: ?????", Launcher.rowText(list, 6));

		shadowOf(list).performItemClick(6);
		typePassword("14352");
		assertEquals(line + " Saved Password: 14352", Launcher.rowText(list, 6));
		// The saved password gives the row the selected icon, yet the completed count stays 0
		// because saving the password toggles no index.
		assertEquals(Type.BOMBER_SQUAD_KIDS.getIconSelected(), Launcher.rowIcon(list, 6));
		assertEquals(0, Storage.getNumberCompletedForType(list.getContext(), Type.BOMBER_SQUAD_KIDS));

		shadowOf(list).performItemClick(6);
		// Saving an empty string brings back the placeholder and the unselected icon.
		typePassword("");
		assertEquals(line + " Saved Password: ?????", Launcher.rowText(list, 6));
		assertEquals(Type.BOMBER_SQUAD_KIDS.getIconNotSelected(), Launcher.rowIcon(list, 6));
	}
}
