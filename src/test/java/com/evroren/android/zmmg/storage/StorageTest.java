/*
 * Robolectric tests of how Storage keeps one Type's selections as a comma-joined string of indexes
 * under the Type's storage key, and of the count read back from it.
 */
package com.evroren.android.zmmg.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evroren.android.zmmg.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final String key = Type.BOTTLES.getStorageKey();

	@Test
	public void toggleRemovesFromTheMiddleAndAppendsAtTheEnd() {
		Storage.toggleListItem(context, 2, Type.BOTTLES);
		Storage.toggleListItem(context, 4, Type.BOTTLES);
		Storage.toggleListItem(context, 7, Type.BOTTLES);
		assertEquals("2,4,7", Storage.getString(context, key));

		// An index already present is removed in place, and a new one is appended, so "2,4,7"
		// becomes "2,7" and then "2,7,5", three done.
		Storage.toggleListItem(context, 4, Type.BOTTLES);
		assertEquals("2,7", Storage.getString(context, key));

		Storage.toggleListItem(context, 5, Type.BOTTLES);
		assertEquals("2,7,5", Storage.getString(context, key));
		assertEquals(3, Storage.getNumberCompletedForType(context, Type.BOTTLES));
	}

	@Test
	public void countSkipsBlankPieces() {
		// Only nonblank pieces count: "2,,7," gives 2 and "," gives 0.
		Storage.saveString(context, key, "2,,7,");
		assertEquals(2, Storage.getNumberCompletedForType(context, Type.BOTTLES));

		Storage.saveString(context, key, ",");
		assertEquals(0, Storage.getNumberCompletedForType(context, Type.BOTTLES));
	}
}
