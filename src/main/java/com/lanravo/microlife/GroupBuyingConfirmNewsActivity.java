/*
 * Shows the confirmation screen for a group-buying purchase. onCreate binds the views and
 * listeners once. Every onResume decides which deal id to use, shows the loading layer and starts
 * two loader threads. When the launch Intent's "group_buying_id" is the marker
 * "GroupBuyingConsigneeList", the id is read back from the "buy_id" preference; otherwise the
 * given id is used and saved there. Choosing an address opens the consignee list with request code
 * 307, and the reply arrives in onActivityResult. Submit copies the on-screen texts into an Intent
 * for the order-info screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.Banner;

import java.util.List;

public class GroupBuyingConfirmNewsActivity extends Activity implements View.OnClickListener{

	
	private Button backButton;
	
	TextView productNameView;
	TextView productPriceView;
	private String tag = "GroupBuyingConfirmNewsActivity";
	LinearLayout rootLayout;
	
	private ImageButton chooseAddressButton;
	private RelativeLayout addAddressLayout;
	Button  submitButton;
	
	/**
	 * Deal id for the current pass, set on every onResume either from the launch Intent or from
	 * the stored "buy_id".
	 */
	String groupBuyingId;
	
	TextView contactNameView;
	TextView contactPhoneView;
	TextView contactAddressView;
	TextView addressIdView;
	TextView amountView;
	RelativeLayout chooseAddressLayout;
	RelativeLayout priceLayout;
	private SharedPreferences prefs;
	/**
	 * Consignee returned by the list screen, set only by a RESULT_OK reply to request 307. Its
	 * Banner slots hold address data: title is the id, imageUrl the name, linkUrl the phone and
	 * extra the address.
	 */
	Banner groupAddress;
	/**
	 * Starts as null. The modify-address click sends its contents to the picker as an array.
	 */
	List<Banner> consigneeList = null;
	/**
	 * Which screen fed this one. onCreate takes it from the launch Intent, and a RESULT_OK reply
	 * from the picker replaces it with "from_class".
	 */
	String fromClass = "topic";
	
	// Hides the loading layer on the UI thread (500 ms later)
	static void hideLoading(GroupBuyingConfirmNewsActivity activity) {
		activity.runOnUiThread(new GroupBuyingConfirmNewsHideRunnable(activity));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 307 is the request code used in onClick when starting GroupBuyingConsigneeListActivity;
		// every other code is ignored.
		case 307:
			// A picker closed with back sends no result, so data is only read on RESULT_OK and the
			// earlier fromClass and groupAddress stay in place.
			if (resultCode == RESULT_OK) {
				fromClass = data.getStringExtra("from_class");
				groupAddress = (Banner) data.getSerializableExtra("group_address");
			}
			break;

		default:
			break;
		}
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = tag;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
		// Preferences are fetched here rather than in onCreate, and the submit branch of onClick
		// reads prefs, so it relies on onResume having run first.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Example: a launch with "group_buying_id"="42" stores "42" as buy_id. A later launch
		// carrying the marker reads "42" back, or "0" if nothing was ever stored.
		if (getIntent().getStringExtra("group_buying_id").equals("GroupBuyingConsigneeList"))
			groupBuyingId = prefs.getString("buy_id", "0");
		else {
			groupBuyingId = getIntent().getStringExtra("group_buying_id");
			SharedPreferences.Editor ed = prefs.edit();
			ed.putString("buy_id", getIntent().getStringExtra("group_buying_id"));
			// commit() writes synchronously and returns once the value is saved.
			ed.commit();
		}
		// The loading layer is shown again on every resume; hideLoading is the static helper for
		// clearing it from another thread.
		rootLayout.setVisibility(View.VISIBLE);
		// Both loaders get the activity and run on their own threads, so they can finish in either
		// order.
		new Thread(new ConsigneeListLoader(this)).start();
		new Thread(new GroupBuyingDetailLoader(this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_confirm_news);
        
        
        AppConfig.className = tag;
        backButton = (Button)findViewById(R.id.go_back);
		productNameView = (TextView)findViewById(R.id.group_buying_product_name);
		productPriceView = (TextView)findViewById(R.id.group_buying_product_price);
		chooseAddressButton = (ImageButton)findViewById(R.id.group_buying_modify_address);
		submitButton = (Button)findViewById(R.id.group_buying_submit);
		contactNameView = (TextView)findViewById(R.id.group_buying_information_name);
		contactPhoneView = (TextView)findViewById(R.id.group_buying_information_phone);
		contactAddressView = (TextView)findViewById(R.id.group_buying_information_address);
		chooseAddressLayout = (RelativeLayout)findViewById(R.id.group_buying_choose_address);
		priceLayout = (RelativeLayout)findViewById(R.id.group_buying_product_layout);
		amountView = (TextView)findViewById(R.id.group_buying_product_amount);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		chooseAddressButton.setOnClickListener(this);
		rootLayout = (LinearLayout)findViewById(R.id.progress_layout);
		rootLayout.setOnTouchListener(new GroupBuyingConfirmNewsTouchListener(this));
		
		addressIdView = (TextView)findViewById(R.id.group_buying_address_id);
		
		addAddressLayout = (RelativeLayout)findViewById(R.id.group_buying_add_address);
		addAddressLayout.setOnClickListener(this);
		
		// Overwrites the "topic" default, and becomes null when the launch Intent has no
		// "from_class" extra.
		fromClass = this.getIntent().getStringExtra("from_class");
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_buying_add_address:
			Intent intentAddAddress = new Intent(GroupBuyingConfirmNewsActivity.this, GroupBuyingAddAddressActivity.class);
			intentAddAddress.putExtra("group_type", "isAdd");
			startActivity(intentAddAddress);
			break;
		case R.id.go_back:
			finish();
			break;
		case R.id.group_buying_submit:
			// The order screen receives the text currently displayed, not model fields. The group
			// id comes from prefs, which matches what onResume stored.
			Intent intent = new Intent();
			intent.putExtra("address_id", addressIdView.getText().toString());
			intent.putExtra("product_name", productNameView.getText().toString());
			intent.putExtra("product_price", productPriceView.getText().toString());
			intent.putExtra("information_name", contactNameView.getText().toString());
			intent.putExtra("information_phone", contactPhoneView.getText().toString());
			intent.putExtra("information_address", contactAddressView.getText().toString());
			intent.putExtra("group_id", prefs.getString("buy_id", "0"));
			intent.setClass(GroupBuyingConfirmNewsActivity.this, GroupBuyingOrderInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.group_buying_modify_address:
			Intent intentChooseAddress = new Intent(GroupBuyingConfirmNewsActivity.this, GroupBuyingConsigneeListActivity.class);
			// The list goes out as an array extra; the chosen address comes back through
			// onActivityResult under code 307.
			intentChooseAddress.putExtra("group_list", consigneeList.toArray());
			startActivityForResult(intentChooseAddress, 307);
			break;

		default:
			break;
		}
		
	}

}
