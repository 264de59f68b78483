package com.evroren.android.zmmg.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroren.android.zmmg.Type;

public class Storage {
	public static int currentProfileIndex = 0;
	private static String preferencesFile = "majorasmask";
	private static String storageKeyProfileNames = "mm_profile_names";
	private static String delimeterProfileNames = "~";
	private static int numberOfProfiles = 3;
	
	public static String getSharedPrefFileName() {
		// Profile names live in one shared file so every profile sees the same list.
		return preferencesFile + "_shared";
	}
	
	public static String getPrefFileNameForProfile() {
		String file = preferencesFile;
		
		// Profile 0 keeps the bare file name "majorasmask"; profile 2 uses "majorasmask_2".
		if (currentProfileIndex != 0) {
			file += "_" + Integer.toString(currentProfileIndex);
		}
		
		return file;
	}
	
	public static String[] getProfileNames(Context c) {
		SharedPreferences settings = c.getSharedPreferences(getSharedPrefFileName(), Context.MODE_PRIVATE);
		String savedDataString = settings.getString(storageKeyProfileNames, "");
		String [] profileNames;
		if (savedDataString.equals("")) {
			profileNames = new String[numberOfProfiles];
			for (int i = 0; i < profileNames.length; i++) {
				profileNames[i] = "Link " + Integer.toString(i+1);
			}
		} else {
			// The saved string overrides the three defaults, so the array length follows whatever
			// was stored, not numberOfProfiles. The -1 keeps a trailing empty name.
			profileNames = savedDataString.split(delimeterProfileNames, -1);
		}
		
		return profileNames;
	}
	
	public static String getCurrentProfileName(Context c) {
		String[] names = getProfileNames(c);
		String name = "default";
		
		// Out-of-range profile index falls back to "default" instead of throwing.
		if (currentProfileIndex < names.length) {
			name = names[currentProfileIndex];
		} 
		
		return name;
	}

	public static void setCurrentProfileName(Context c, String newName) {
		// Names may not contain the "~" delimiter, otherwise saving would split one name into two
		// and shift every later profile.
		String name = newName.replaceAll(delimeterProfileNames, " ");
		String[] curNames = getProfileNames(c);
		// An index beyond the stored names is silently ignored and nothing is written.
		if (currentProfileIndex < curNames.length) {
			curNames[currentProfileIndex] = name;
			
			//serialize the new data string
			String newData = null;
			for (String n : curNames) {
				if (newData == null) {
					newData = n;
				} else {
					newData += delimeterProfileNames + n;
				}
			}
			
			// Save data out using preferences
			SharedPreferences settings = c.getSharedPreferences(getSharedPrefFileName(), Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putString(storageKeyProfileNames, newData);
		    editor.commit();
		}
	}
	
	/**
	 * 
	 * @param c
	 * @param storageIndex - index to check
	 * @param type - type to check
	 * @return true if index is currently marked selected
	 */
	public static boolean isSelected(Context c, int storageIndex, Type type) {
		boolean result = false;
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		String items = settings.getString(type.getStorageKey(), "");
		// "".split(",") yields one empty element, which never equals a number's text, so an empty
		// list reports false.
		String [] itemsArray = items.split(",");
		
		for (int i = 0; i < itemsArray.length; i++) {
			if (itemsArray[i].equals(Integer.toString(storageIndex))) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	public static int getNumberCompletedForType(Context c, Type type) {
		int completed = 0;
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		String items = settings.getString(type.getStorageKey(), "");
		// A lone comma or empty string counts as zero; blank pieces from doubled commas are
		// skipped below.
		if (!items.equals("") && !items.equals(",")) {
			String [] itemsArray = items.split(",");
			for (String item : itemsArray) {
				if (!item.equals("")) {
					completed++;
				}
			}
		}
		
		return completed;
	}
	
	/**
	 * Take the given index for the given type and toggle its selected state. 
	 * @param c - context
	 * @param storageIndex - index to toggle
	 * @param type - type to toggle 
	 */
	public static void toggleListItem(Context c, int storageIndex, Type type) {
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		String items = settings.getString(type.getStorageKey(), "");
		String [] itemsArray = items.split(",");
		
		if (!items.equals("")) {
			boolean exists = false;
			// Check to see if the index already exists
			for (int i = 0; i < itemsArray.length; i++){
				// Items are stored as a comma list of decimal ints; a non-numeric entry such as a
				// blank from a stray comma makes parseInt throw NumberFormatException.
				if (Integer.parseInt(itemsArray[i]) == storageIndex) {
					exists = true;
					// Rebuilds the list without entry i, so toggling 4 in "2,4,7" saves "2,7";
					// order of the rest is kept.
					items = "";
					for (int j = 0; j < itemsArray.length; j++) {
						if (j != i) {
							if (items.equals("")) {
								items = itemsArray[j];
							} else {
								items += "," + itemsArray[j];
							}
						}
					}
					break;
				}
			}
			
			if (!exists) {
				// Appends to the end, so "2,7" plus 5 becomes "2,7,5"; no sorting or duplicate
				// check is needed because an existing index takes the removal branch.
				items += "," + storageIndex;
			}
		} else {
			// Empty list: the new index becomes the whole string, avoiding a leading comma.
			items = Integer.toString(storageIndex);
		}
		
		// Save data out using preferences 
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(type.getStorageKey(), items);

	    // Commit the edits  
	    editor.commit();
	}
	
	public static void saveString(Context c, String storageKey, String newData) {
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		
		
		// Save data out using preferences 
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(storageKey, newData);

	    // Commit the edits  
	    editor.commit();
	}
	
	public static String getString(Context c, String storageKey) {
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		return settings.getString(storageKey, "");
	}

	/**
	 * Clear all data for the current profile.
	 * @param c
	 */
	public static void clearProfile(Context c) {
		SharedPreferences settings = c.getSharedPreferences(getPrefFileNameForProfile(), Context.MODE_PRIVATE);
		
		// delete previous data from preferences 
	    SharedPreferences.Editor editor = settings.edit();
	    // Only the current profile's file is cleared; shared profile names stay.
	    editor.clear();

	    // Commit the edits  
	    editor.commit();
	}

}
