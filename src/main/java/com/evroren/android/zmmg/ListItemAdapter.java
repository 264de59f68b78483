/*
 * Builds and draws the checklist for one Type. CreateListItemAdapter reads that Type's
 * string-array resource and turns each entry into a ListItem. Each item gets a storage index,
 * taken from an optional number prefix or else its array position, and its selection is read from
 * Storage. getView re-reads each row's selection from Storage on every draw, so the icon follows
 * Storage rather than the item's own flag. The Bomber Squad password row shows the saved password
 * instead.
 */
package com.evroren.android.zmmg;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evroren.android.zmmg.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListItemAdapter  extends ArrayAdapter<ListItem>{
	  private final Activity activity;
	  public final List<ListItem> items;
	  private Type type;
	  
	  /**
	   * An entry such as "12.. Find mask" has ".. " at position 2, so its storage index becomes 12
	   * and its text becomes "Find mask". With no prefix, the index is the array position.
	   */
	  public static ListItemAdapter CreateListItemAdapter(Activity activity, Type type){
		  String[] itemArray = activity.getResources().getStringArray(type.getStringArray());
		  List<ListItem> itemList = new ArrayList<ListItem>();

		  for(int i = 0; i < itemArray.length; i++){
			  String curString = itemArray[i];
			  //build the item
			  int storageIndex = i;
			  String storageEncodingSymbol = ".. ";
			  int pos = curString.indexOf(storageEncodingSymbol);
			  // The marker must start within the first 11 characters. If the prefix is not a
			  // number, the text keeps its prefix and the index stays i.
			  if(pos >= 0 && pos <= 10){
				  String storageIndexString = curString.substring(0, pos);
				  try{
					  storageIndex = Integer.parseInt(storageIndexString.trim());
					  curString = curString.substring(pos + storageEncodingSymbol.length());
				  }catch(Exception e){
					  //error parsing digits, keep i as the index
				  }
			  }
			  boolean selected = Storage.isSelected(activity, storageIndex, type);
			  itemList.add(new ListItem(curString, selected, storageIndex));
		  }
		  
		  // This may leave the adapter with an empty list.
		  VerifyItemList(itemList);
		  
		  return new ListItemAdapter(activity,itemList,type);
	  }
	  
	  /**
	   * Private, so instances come only from CreateListItemAdapter.
	   */
	  private ListItemAdapter(Activity activity, List<ListItem> items, Type type) {
	    super(activity, R.layout.list_item, items);
	    this.activity = activity;
	    this.items = items;
	    this.type = type;
	  }

	  protected static class ListItemView {

	    protected ImageView icon;
	    protected TextView  name;

	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    View view = null;
	    
	    if (convertView == null) {
	      LayoutInflater inflator = activity.getLayoutInflater();
	      view = inflator.inflate(R.layout.list_item, null);
	      final ListItemView viewHolder = new ListItemView();
	      viewHolder.icon = (ImageView) view.findViewById(R.id.list_item_icon);
	      viewHolder.name = (TextView) view.findViewById(R.id.list_item_name);
	      view.setTag(viewHolder);
	    } else {
	      view = convertView;
	    }
	    // The holder was attached as the tag when the row was inflated, so recycled rows skip the
	    // findViewById lookups.
	    ListItemView holder = (ListItemView) view.getTag();
	    ListItem curItem = items.get(position);
	    int listItemIcon;
	    if(Storage.isSelected(activity,curItem.getStorageIndex(), type)){
	    	listItemIcon = type.getIconSelected();
	    }else{
	    	listItemIcon = type.getIconNotSelected();
	    }
	    
	    String itemText = curItem.getName();
	    //check if this is the mm bomber password
	    if(Type.CheckIfBomberKidPassword(type, position)){
	    	itemText += " Saved Password: ";
	    	String storageSavedPassword = Storage.getString(activity, Type.BomberKidPasswordStorageKey);
	    	// An empty saved password shows "?????" and the not-selected icon.
	    	if(storageSavedPassword.equals("")){
	    		itemText += "?????";
	    	}else{
	    		itemText += storageSavedPassword;
	    	}
	    	if(storageSavedPassword.equals("")){
	    		listItemIcon = type.getIconNotSelected();
	    	}else{
	    		listItemIcon = type.getIconSelected();
	    	}
	    }
	    
	    holder.icon.setImageResource(listItemIcon);
	    holder.name.setText(itemText);

	    return view;
	  }
	  
	  private static void VerifyItemList(List<ListItem> itemList){
		  //a storageIndex used twice would make two items share one selection state,
		  //so in that case the whole list is cleared
		  Map<Integer,Boolean> usedStorageIndexValues = new HashMap<Integer, Boolean>();
		  // With indexes 0, 1, 1, the list is cleared at i = 2. The size is then 0, so the loop
		  // ends.
		  for(int i = 0 ; i < itemList.size(); i++){
			  if(usedStorageIndexValues.containsKey(itemList.get(i).getStorageIndex())){
				  itemList.clear();
			  }else{
				  usedStorageIndexValues.put(itemList.get(i).getStorageIndex(), true);
			  }
		  }
	  }
}
