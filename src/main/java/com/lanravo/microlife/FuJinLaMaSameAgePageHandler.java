/*
 * Handler that takes one page of row maps from msg.obj and binds it to myBangListView through a
 * FuJinLaMaSameAgeAdapter over sameAgeList. A what of 1 means a refresh: the list is replaced and
 * a new adapter is installed. Any other what appends to sameAgeList and notifies the current
 * adapter, so a refresh must run before the first append. Afterwards the footer view is removed
 * once sameAgeList holds totalCount rows, or added back after a refresh that leaves fewer rows.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 列表数据加载/刷新处理:
 * <p>
 * 保存数据到sameAgeList, 数据绑定, 处理页脚
 */
final class FuJinLaMaSameAgePageHandler extends Handler {
	final Fu_jin_la_ma activity;

	FuJinLaMaSameAgePageHandler(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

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
			// 清空sameAgeList
			activity.sameAgeList.clear();
			// Assignment makes the message's list the adapter's backing list itself, so later
			// appends go straight into it.
			activity.sameAgeList = (ArrayList<HashMap<String, Object>>) msg.obj;
			activity.myBangAdapter = new FuJinLaMaSameAgeAdapter(activity,
					activity, activity.sameAgeList, activity.myBangListView,
					new String[] { "title" }, new int[] { R.id.usernicheng });
			activity.myBangListView.setAdapter(activity.myBangAdapter);
		} else {
			activity.sameAgeList.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
			activity.myBangAdapter.notifyDataSetChanged();
		}

		//处理页脚
		if (activity.footerView != null && activity.footerView != null) {
			// Example: with totalCount 45, an append that brings the list to 45 rows while the
			// footer is shown removes the footer.
			if (activity.myBangListView.getFooterViewsCount() > 0 &&
					activity.myBangListView.getAdapter() != null && 
					activity.sameAgeList.size() >= Fu_jin_la_ma.totalCount) {
				activity.myBangListView.removeFooterView(activity.footerView);
				activity.myBangAdapter.notifyDataSetChanged();
			} else if (activity.myBangListView.getFooterViewsCount() == 0 && 
					isRefresh && 
					activity.sameAgeList.size() < Fu_jin_la_ma.totalCount) {
				activity.myBangListView.addFooterView(activity.footerView);
				activity.myBangAdapter.notifyDataSetChanged();
			}
		}
	}
}
