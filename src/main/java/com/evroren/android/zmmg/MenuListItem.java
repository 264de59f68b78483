package com.evroren.android.zmmg;

/**
 * One row of the main menu, standing for a Type.
 */
public class MenuListItem {
	/**
	 * Rows follow Type order, so a Type's row position equals its ordinal.
	 */
	private Type type;
	
	public MenuListItem(Type type){
		this.type = type;
	}
	
	public Type getType(){
		return type;
	}
}
