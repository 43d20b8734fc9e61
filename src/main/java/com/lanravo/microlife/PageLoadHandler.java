/*
 * Handler that binds one page of row maps from msg.obj to sameAgeListView through a
 * FuJinLaMaNearbyAdapter over nearbyList. A what of 1 replaces nearbyList with the message's list
 * and installs a new adapter. Any other what appends to nearbyList and notifies the current
 * adapter, which therefore must already exist. headerView serves as the list's footer: it is
 * removed once nearbyList reaches totalCount rows, and added back after a refresh that leaves
 * fewer rows.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 列表数据加载/刷新处理:
 * <p>
 * 保存数据到nearbyList, 数据绑定, 处理页脚
 */
final class PageLoadHandler extends Handler {
	/**
	 * Same flow as FuJinLaMaSameAgePageHandler, but for nearbyList and sameAgeListView.
	 */
	final Fu_jin_la_ma activity;

	PageLoadHandler(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	/* 处理接口数据 */
	@Override
	@SuppressWarnings("unchecked")
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Boolean isRefresh = false;

		switch (msg.what) {
		default:
			// 等同于case 0
		case 0:
			isRefresh = false;
			break;
		case 1:
			isRefresh = true;
			break;
		}

		//数据绑定
		if (isRefresh) {
			activity.nearbyList.clear();
			// The message's list becomes nearbyList itself, not a copy, and the new adapter reads
			// from it.
			activity.nearbyList = (ArrayList<HashMap<String, Object>>) msg.obj;
			activity.nearbyAdapter = new FuJinLaMaNearbyAdapter(activity, activity,
					activity.nearbyList, activity.sameAgeListView,
					new String[] { "title" }, new int[] { R.id.usernicheng });
			activity.sameAgeListView.setAdapter(activity.nearbyAdapter);
		} else {
			activity.nearbyList.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
			activity.nearbyAdapter.notifyDataSetChanged();
		}

		//处理页脚
		if (activity.headerView != null && activity.headerView != null) {
			// Example: with totalCount 30, a refresh of 20 rows and no footer adds the footer. A
			// later append of 10 rows brings the list to 30 and removes it.
			if (activity.sameAgeListView.getFooterViewsCount() > 0
					&& activity.sameAgeListView.getAdapter() != null
					&& activity.nearbyList.size() >= Fu_jin_la_ma.totalCount) {
				activity.sameAgeListView.removeFooterView(activity.headerView);
				activity.nearbyAdapter.notifyDataSetChanged();
			} else if (activity.sameAgeListView.getFooterViewsCount() == 0
					&& isRefresh
					&& activity.nearbyList.size() < Fu_jin_la_ma.totalCount) {
				activity.sameAgeListView.addFooterView(activity.headerView);
				activity.nearbyAdapter.notifyDataSetChanged();
			}
		}
	}
}
