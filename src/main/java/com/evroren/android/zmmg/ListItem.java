package com.evroren.android.zmmg;

/**
 * One line of a Type's list: the text it shows and the storage index that keeps its selection.
 */
public class ListItem {
	private String name;
	private boolean selected;
	/**
	 * Key the selection is stored under; it can differ from the row's position, as the third mask
	 * line is stored under 3.
	 */
	private int storageIndex;
	
	public ListItem(String name, boolean selected, int storageIndex){
		this.name = name;
		this.selected = selected;
		this.storageIndex = storageIndex;
	}
	
	public String getName(){
		return name;
	}
	
	public int getStorageIndex(){
		return storageIndex;
	}
}
