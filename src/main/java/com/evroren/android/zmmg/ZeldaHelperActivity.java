/*
 * Main screen. It lists the categories with their progress and opens DisplayTypeActivity for the
 * tapped Type. An options menu lets the user pick, rename or clear a profile through Storage.
 * Storage.currentProfileIndex is shared static state: changing it and then calling
 * notifyDataSetChanged redraws the counts for the new profile. A banner at the bottom opens an
 * external link.
 */
package com.evroren.android.zmmg;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.android.zmmg.list.DisplayTypeActivity;
import com.evroren.android.zmmg.storage.Storage;

public class ZeldaHelperActivity extends ListActivity {
	private MenuItemAdapter myAdapter;
	
	private static int customAdImageResourceId = 0;
	private static String customAdText = "Thanks for supporting this Zelda guide! Click here to try our newest game Top Dog!";
	private static String customAdUrl = "http://market.android.com/details?id=com.example.android.topdog";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must contain the list and the ad_layout, custom_ad_image and custom_ad_text
		// views looked up below.
		setContentView(R.layout.list_view_custom_ad_bottom);
		
		myAdapter = MenuItemAdapter.CreateMenuItemAdapter(this);
		setListAdapter(myAdapter);
		
		//set the onclick
		ListView lv = getListView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Type selectedType = myAdapter.getTypeByPosition(position);
				Intent intent = new Intent(ZeldaHelperActivity.this, DisplayTypeActivity.class);
				// The enum is passed as a Serializable extra, so DisplayTypeActivity must read it
				// under the same "type" key.
				intent.putExtra("type", selectedType);
				startActivity(intent);
			}
			
		});
		
		LinearLayout customAdLayout = (LinearLayout) findViewById(R.id.ad_layout);
		customAdLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				linkForCustomAd();
			}
		});

		ImageView imageView = (ImageView) findViewById(R.id.custom_ad_image);
		TextView textView = (TextView) findViewById(R.id.custom_ad_text);
		imageView.setImageResource(customAdImageResourceId);
		textView.setText(customAdText);
		
	}
	
	private void linkForCustomAd()
	{
		// The link opens in whatever app handles ACTION_VIEW for this URI.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(customAdUrl));
		startActivity(intent);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Counts may have changed in DisplayTypeActivity, and getView re-reads them, so a redraw
		// shows the new values on return.
		myAdapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_choose_profile:
			chooseProfile();
			return true;
		case R.id.action_change_profile_name:
			changeProfileName();
			return true;
		case R.id.action_clear_profile:
			// The adapter is notified after clearing so the rows show the new counts.
			Storage.clearProfile(this);
			myAdapter.notifyDataSetChanged();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void chooseProfile() {
		new AlertDialog.Builder(this)
			.setTitle(R.string.action_choose_profile)
			.setSingleChoiceItems(Storage.getProfileNames(this), Storage.currentProfileIndex, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// This static field is read by the other Storage calls here, so every count
					// after this reflects the chosen profile.
					Storage.currentProfileIndex = which;
					myAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			})
			.show();
	}
	
	private void changeProfileName() {
		final EditText input = new EditText(this);
		input.setText(Storage.getCurrentProfileName(this));
		new AlertDialog.Builder(this)
			.setTitle(R.string.action_change_profile_name)
			.setView(input)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The name is saved only on OK, and Cancel discards the edit. The list shows
					// no names, so no refresh is needed.
					Storage.setCurrentProfileName(ZeldaHelperActivity.this, input.getText().toString());
				}
			})
			.setNegativeButton(android.R.string.cancel, null)
			.show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
