/*
 * Shows the user's group-buying consignee addresses, lets them add one through a list footer row,
 * and returns the chosen address to the caller. onCreate wires the views and shows the loading
 * layout. Every onResume reloads the list with a form POST, turns each JSON entry into a Banner
 * and rebuilds the adapter. The confirm button sends the adapter's selected Banner back with
 * RESULT_OK.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.GroupBuyingAddressAdapter;
import com.lanravo.model.Banner;
import com.lanravo.net.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GroupBuyingConsigneeListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private ListView listView;
	private Button backButton;
	private RelativeLayout footerAddButton;
	private GroupBuyingAddressAdapter adapter;
	
	/**
	 * Written into AppConfig.className in both onCreate and onResume.
	 */
	private String tag = "GroupBuyingConsigneelistActivity";
	private RelativeLayout footerView;
	
	LinearLayout loadingLayout;
	private Button confirmButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = tag;
		setContentView(R.layout.activity_group_buying_consignee_list);
		listView = (ListView)findViewById(R.id.group_buying_consignee_list);
		backButton = (Button)findViewById(R.id.confirmation_list_back_button);
		backButton.setOnClickListener(this);
		confirmButton = (Button)findViewById(R.id.confirm);
		loadingLayout = (LinearLayout)findViewById(R.id.progress_layout);
		
		confirmButton.setOnClickListener(this);
		
		// The footer has no parent and is added as non-selectable, so tapping the row itself is
		// not an item click. Only its addaddress child reacts, through onClick.
		footerView = (RelativeLayout)LayoutInflater.from(this).inflate(
                R.layout.group_buying_address_footer, null);
		footerAddButton = (RelativeLayout)footerView.findViewById(R.id.addaddress);
		footerAddButton.setOnClickListener(this);
		listView.addFooterView(footerView, null, false);
		
		// Stays visible until a load finishes without an exception and posts
		// ConsigneeListHideRunnable.
		loadingLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = tag;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
		// Reloading on every resume makes an address added on the add-address screen appear when
		// the user comes back.
		loadConsignees();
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

	/**
	 * Holds Banner objects. Each successful load replaces it with a fresh list that the new
	 * adapter wraps.
	 */
	private List consignees = new ArrayList();
	

	private boolean loadConsignees() {
		List<NameValuePair> headerItems = new ArrayList<NameValuePair>();
		String pageNumber = "10";
		headerItems.add(new BasicNameValuePair("num", pageNumber));
		String data = HttpHelper.postForm("/tuangou/consignee/list", headerItems);
		Log.v("consignee", data);
		try {
			JSONObject resultObj = new JSONObject(data);
			String ret = resultObj.getString("ret");

			// Any other ret, or a missing data key, keeps the old list and adapter. The method
			// still hides the loading layout and returns true.
			if (ret.equals("0") && resultObj.has("data")) {
				consignees = new ArrayList();
				JSONArray consigneeListArray = resultObj.getJSONArray("data");
				for (int i=0; i<consigneeListArray.length(); i++) {
					// Banner fields carry the address: id→title, uid→subtitle, name→imageUrl,
					// phone→linkUrl, address→extra.
					Banner address = new Banner();
					address.setTitle(consigneeListArray.getJSONObject(i).getString("id"));
					address.setSubtitle(consigneeListArray.getJSONObject(i).getString("uid"));
					address.setImageUrl(consigneeListArray.getJSONObject(i).getString("name"));
					address.setLinkUrl(consigneeListArray.getJSONObject(i).getString("phone"));
					address.setExtra(consigneeListArray.getJSONObject(i).getString("address"));
					consignees.add(address);
				}
				adapter = new GroupBuyingAddressAdapter(this, consignees);
				// With 5 or more entries the add-address footer is removed before setAdapter. This
				// class never adds it back, so later loads with fewer entries still show no
				// footer.
				if(consignees.size() > 4) {
					if(footerView!=null){
						listView.removeFooterView(footerView);
					}
				}
				listView.setAdapter(adapter);
			}
			
		} catch (Exception e) {
			// A parse error or missing field lands here. The toast is shown, the loading layout
			// stays visible, and the list keeps its previous contents.
			runOnUiThread(new ConsigneeListNetworkToast(this));
			return false;
		}
		runOnUiThread(new ConsigneeListHideRunnable(this));
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addaddress:
			Intent intentAddAddress = new Intent();
			intentAddAddress.setClass(GroupBuyingConsigneeListActivity.this, GroupBuyingAddAddressActivity.class);
			intentAddAddress.putExtra("group_type", "isAdd");
			startActivity(intentAddAddress);
			break;
		case R.id.confirmation_list_back_button:
			finish();
			break;
		case R.id.confirm:{
			// adapter is null until the first successful load. Without a selection, confirm does
			// nothing and the screen stays open.
			Banner groupAddress = adapter == null ? null : adapter.getSelected();
			if (groupAddress != null) {
				Intent intent = new Intent();
				intent.putExtra("group_buying_id", "GroupBuyingConsigneeList");
				intent.putExtra("from_class", "groupbuyingconsigneelistactivity");
				// Sent as an extra, so Banner must be Serializable or Parcelable.
				intent.putExtra("group_address", groupAddress);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
