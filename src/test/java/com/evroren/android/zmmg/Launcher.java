package com.evroren.android.zmmg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start on this machine, not a test: under Robolectric it starts the activity that the
 * manifest names as MAIN/LAUNCHER, as tapping the app's icon does, and prints what the main screen
 * shows. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** Starts the launcher activity from the launch intent that the manifest gives. */
	public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// This is null when the manifest names no MAIN/LAUNCHER activity, and the next line then
		// throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Looked up by name, so the start follows whichever activity the manifest names.
		Class<? extends Activity> activityClass =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its list is filled.
		return Robolectric.buildActivity(activityClass, intent).setup();
	}

	/** The text of the row at the given position, as the list's adapter draws it. */
	public static String rowText(ListView list, int position) {
		// Draws a fresh row with no view to recycle, so the text is the adapter's current data,
		// not what the ListView last laid out.
		TextView name = list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_name);
		return name.getText().toString();
	}

	/** The drawable resource that the row at the given position shows as its icon. */
	public static int rowIcon(ListView list, int position) {
		ImageView icon = list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_icon);
		// Robolectric records the resource id a drawable came from; tests compare it with the
		// Type's icon ids.
		return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void run() throws Exception {
		Activity activity = start().get();
		ListView list = activity.findViewById(android.R.id.list);
		System.out.println("== " + activity.getTitle() + " ==");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(rowText(list, i));
		}
		System.out.println("[strip] " + ((TextView) activity.findViewById(R.id.custom_ad_text)).getText());
	}
}
