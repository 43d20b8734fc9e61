// Stand-in for the Umeng app-exchange (ad) SDK's view manager: with no ads to show it adds no
// view to the group it is given, and the list it is given gets an empty list of ads (so the list
// shows its header views, as it does under the SDK's adapter).
package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	private final Context context;
	private final ExchangeDataService service;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		this.context = context;
		this.service = service;
	}

	public void addView(ViewGroup group, ListView listView) {
		listView.setAdapter(new ArrayAdapter<Object>(context, 0));
	}
}
