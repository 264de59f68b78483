/*
 * Shows the main menu, with one row per Type in Type.values() order. Each row shows the Type's
 * title and its progress. Progress is recomputed on every getView from the resource array length
 * and from Storage, so notifyDataSetChanged is enough to refresh it. getTypeByPosition maps a
 * clicked row back to its Type.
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
import java.util.List;

public class MenuItemAdapter  extends ArrayAdapter<MenuListItem>{
	  private final Activity activity;
	  private final List<MenuListItem> items;
	  
	  /**
	   * Rows are built from Type.values(), so a position matches the enum order.
	   */
	  public Type getTypeByPosition(int position){
		  return items.get(position).getType();
	  }
	  
	  
	  public static MenuItemAdapter CreateMenuItemAdapter(Activity activity){
		  List<MenuListItem> itemList = new ArrayList<MenuListItem>();
		  for(Type curType : Type.values()){
			  itemList.add(new MenuListItem(curType));
		  }
		  return new MenuItemAdapter(activity, itemList);
	  }
	  
	  private MenuItemAdapter(Activity activity, List<MenuListItem> items) {
	    super(activity, R.layout.list_item, items);
	    this.activity = activity;
	    this.items = items;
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
	    ListItemView holder = (ListItemView) view.getTag();
	    //get the type by position
	    Type curType = items.get(position).getType();
	    // The total counts every entry in the resource array, including entries with index
	    // prefixes. For example, 3 of 7 done shows "Bomber Squad Kids (3/7)".
	    int total = activity.getResources().getStringArray(curType.getStringArray()).length;
	    int completed = Storage.getNumberCompletedForType(this.getContext(), curType);
	    String progressString = "(" + completed + "/" + total + ")";
	    // Every row uses the selected icon, whatever its progress.
	    holder.icon.setImageResource(curType.getIconSelected());
	    holder.name.setText(curType.getTitle() + " " + progressString);

	    return view;
	  }
}
