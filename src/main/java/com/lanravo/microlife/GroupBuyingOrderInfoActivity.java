/*
 * Displays an order summary built entirely from Intent extras and starts creating the order in the
 * background as soon as the screen opens. onCreate copies the product and consignee texts into the
 * views and a Banner, shows the loading layer and starts OrderCreator. The pay button then opens
 * GroupWebView on an order URL that carries orderId and the encoded product name, and closes this
 * screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.Banner;
import com.lanravo.widget.GroupWebView;

public class GroupBuyingOrderInfoActivity extends Activity implements View.OnClickListener{
	
	TextView titleView;
	private TextView productNameView;
	private TextView productPriceView;
	private TextView contactNameView;
	private TextView contactPhoneView;
	private TextView contactAddressView;
	/**
	 * Stays null unless assigned after onCreate; the pay click embeds it in the URL as it stands.
	 */
	String orderId;
	private Button orderButton;
	LinearLayout rootLayout;
	private String tag = "GroupBuyingOrderInfoActivity";
	private Button backButton;
	private String productName;
	private String productPrice;
	private boolean orderCreated = false;
	
	/**
	 * Rebuilt from extras using the same Banner slots as the consignee list: title is the address
	 * id, imageUrl the name, linkUrl the phone and extra the address.
	 */
	Banner addressInfo;
	String groupId;
	
	// Hides the loading layer on the UI thread (500 ms later)
	static void hideLoading(GroupBuyingOrderInfoActivity activity) {
		activity.runOnUiThread(new OrderInfoHideRunnable(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = tag;
		setContentView(R.layout.activity_group_buying_order_info);
		titleView = (TextView)findViewById(R.id.title_text);
		productNameView = (TextView)findViewById(R.id.order_info_product_name);
		productPriceView = (TextView)findViewById(R.id.order_info_product_price);
		contactNameView = (TextView)findViewById(R.id.order_info_contact_name);
		contactPhoneView = (TextView)findViewById(R.id.order_info_contact_phone);
		contactAddressView = (TextView)findViewById(R.id.order_info_contact_address);
		orderButton = (Button)findViewById(R.id.order_pay);
		orderButton.setOnClickListener(this);
		backButton = (Button)findViewById(R.id.order_information_back_button);
		backButton.setOnClickListener(this);
		rootLayout = (LinearLayout)findViewById(R.id.progress_layout);
		rootLayout.setOnTouchListener(new OrderInfoTouchListener(this));
		addressInfo = new Banner();
		Intent intent = getIntent();
		addressInfo.setImageUrl(intent.getStringExtra("information_name"));
		addressInfo.setLinkUrl(intent.getStringExtra("information_phone"));
		addressInfo.setExtra(intent.getStringExtra("information_address"));
		addressInfo.setTitle(intent.getStringExtra("address_id"));
		productName = intent.getStringExtra("product_name");
		productPrice = intent.getStringExtra("product_price");
		groupId = intent.getStringExtra("group_id");
		Log.v("goods_id", groupId);
		Log.v("address_id", addressInfo.getTitle());
		productNameView.setText(productName);
		productPriceView.setText(productPrice);
		contactNameView.setText(addressInfo.getImageUrl());
		contactPhoneView.setText(addressInfo.getLinkUrl());
		contactAddressView.setText(addressInfo.getExtra());
		// The loading layer stays up while OrderCreator runs; hideLoading is the static helper for
		// clearing it from another thread.
		rootLayout.setVisibility(View.VISIBLE);
		// Started only in onCreate, so each screen instance creates one order and resuming does
		// not repeat it.
		new Thread(new OrderCreator(GroupBuyingOrderInfoActivity.this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = tag;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_pay:
			Intent intent = new Intent();
			// Uri.encode escapes spaces, '&' and non-ASCII characters in the product name so they
			// cannot break the query; for example, "Tea Set" becomes "Tea%20Set". orderId is
			// appended without encoding.
			intent.putExtra("url", "http://open.service.example/tuangou/order?id="+ orderId +"&product_name="+Uri.encode(productName));
			intent.setClass(GroupBuyingOrderInfoActivity.this, GroupWebView.class);
			startActivity(intent);
			// Finishing here means back from the web view does not return to this summary.
			finish();
			break;
		case R.id.order_information_back_button:
			finish();
			break;
			
		default:
			break;
		}
	}

}
