/*
 * Shows one Type's lines in a list and lets a tap flip a line's stored selection. onCreate reads
 * the Type from the starting intent's "type" extra and builds the adapter from it. Each tap passes
 * the row's storage index to Storage.toggleListItem and then asks the adapter to redraw. For the
 * row that Type.CheckIfBomberKidPassword picks, a dialog asks for the password instead and saves
 * it under BomberKidPasswordStorageKey.
 */
package com.evroren.android.zmmg.list;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evroren.android.zmmg.ListItemAdapter;
import com.evroren.android.zmmg.Type;
import com.evroren.android.zmmg.storage.Storage;

/**
 * Lists the items of the Type given as the extra "type"; a tap toggles an item, and the bomber
 * kids' password row asks for the password instead.
 */
public class DisplayTypeActivity extends ListActivity {
	private ListItemAdapter myAdapter;
	private Type type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		type = (Type) getIntent().getSerializableExtra("type");
		myAdapter = ListItemAdapter.CreateListItemAdapter(this, type);
		setListAdapter(myAdapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if(Type.CheckIfBomberKidPassword(type, position)){
			askForPassword();
		}else{
			// The item's storage index is passed, not the list position; ChecklistTest's third
			// mask row is stored under index 3.
			Storage.toggleListItem(this, myAdapter.items.get(position).getStorageIndex(), type);
			myAdapter.notifyDataSetChanged();
		}
	}
	
	private void askForPassword() {
		// The field starts with the stored password, so pressing OK without editing keeps it.
		final EditText input = new EditText(this);
		input.setText(Storage.getString(this, Type.BomberKidPasswordStorageKey));
		new AlertDialog.Builder(this)
			.setTitle("Bombers' Password")
			.setView(input)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Storage.saveString(DisplayTypeActivity.this, Type.BomberKidPasswordStorageKey, input.getText().toString());
					myAdapter.notifyDataSetChanged();
				}
			})
			.setNegativeButton(android.R.string.cancel, null)
			.show();
	}
}
