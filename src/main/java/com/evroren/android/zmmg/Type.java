/*
 * Describes each checklist category. Each constant holds a Storage key, a selected and a
 * not-selected drawable, the string-array resource with its entries, and a display title.
 * MenuItemAdapter lists the constants in declaration order, and ListItemAdapter uses them to load
 * entries, pick icons and read selections.
 */
package com.evroren.android.zmmg;

public enum Type{
	/**
	 * Declaration order sets the order of the main menu rows.
	 */
	FIRST_THREE_DAYS(
			"mm_first_three_days", 
			R.drawable.first_three_days_filled,
			R.drawable.first_three_days_empty,
			R.array.first_three_days,
			"First Three Days"),
			
	MASK_LOCATIONS(
			"mm_mask_locations", 
			R.drawable.mask_colour,
			R.drawable.mask_grey,
			R.array.mask_locations,
			"Mask Locations"),
			
	HEART_PIECE(
			"mm_hearts", 
			R.drawable.filledheart,
			R.drawable.emptyheart,
			R.array.heart_pieces,
			"Heart Piece Locations"),
			
	UPGRADES(
			"mm_item_upgrades",
			R.drawable.upgrade_fill,
			R.drawable.upgrade_empty,
			R.array.item_upgrades,
			"Item Upgrades"),
			
	SONGS(
			"mm_songs",
			R.drawable.songs_filled,
			R.drawable.songs_empty,
			R.array.songs,
			"Songs"),
			
	BOTTLES(
			"mm_bottles", 
			R.drawable.bottles_filled,
			R.drawable.bottles_empty,
			R.array.bottles,
			"Bottles"),
			
	BOMBER_SQUAD_KIDS(
			"mm_bomber_squad_kids", 
			R.drawable.bomber_squad_filled,
			R.drawable.bomber_squad_empty,
			R.array.bomber_squad_password,
			"Bomber Squad Kids"),
			
	STRAY_FAIRY_LOCATIONS(
			"mm_stray_fairy_locations",
			R.drawable.stray_fairy_filled,
			R.drawable.stray_fairy_empty,
			R.array.stray_fairy_locations,
			"Stray Fairies"),
			
	/**
	 * This reuses the FIRST_THREE_DAYS drawables.
	 */
	ANJU_AND_KAFEI_QUEST(
			"mm_anju_and_kafei_quest",
			R.drawable.first_three_days_filled,
			R.drawable.first_three_days_empty,
			R.array.anju_and_kafei_quest,
			"Anju & Kafei Quest");
	
	private String storageKey;
	private int iconSelected;
	private int iconNotSelected;
	private int stringArray;
	private String title;
	
	/**
	 * The saved password is stored under its own key, separate from BOMBER_SQUAD_KIDS's key.
	 */
	public static String BomberKidPasswordStorageKey = "mm_bomber_squad_kids_my_password";
	
	Type(String storageKey, int iconSelected, int iconNotSelected, int stringArray, String title){
		this.storageKey = storageKey;
		this.iconSelected = iconSelected;
		this.iconNotSelected = iconNotSelected;
		this.stringArray = stringArray;
		this.title = title;
	}
	
	public String getStorageKey(){
		return storageKey;
	}
	
	public int getIconSelected(){
		return iconSelected;
	}
	
	public int getIconNotSelected(){
		return iconNotSelected;
	}
	
	public int getStringArray(){
		return stringArray;
	}
	
	public String getTitle(){
		return title;
	}
	
	/**
	 * Position 6 is the seventh row of the list. Only BOMBER_SQUAD_KIDS has a password row.
	 */
	public static boolean CheckIfBomberKidPassword(Type type, int position){
		if(type == BOMBER_SQUAD_KIDS && position == 6){
			//the 7th line is the password
			return true;
		}
		
		return false;
	}
}
