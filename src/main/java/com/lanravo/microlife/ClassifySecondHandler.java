/*
 * Binds the second-level activity's items to its list view on message 361, 362 or 363. The message
 * code picks both the adapter's boolean flag and which of two click listeners is set, and 361 and
 * 362 are handled identically.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import com.lanravo.adapter.ListItemAdapter;

// ClassifySecondHandler - Handler
// 处理二级分类数据加载结果的Handler,构建ListItemAdapter并设置列表点击监听
// 消息361: ListItemAdapter(第三个参数false),点击返回所选分类(ClassifyPickResultListener)
// 消息362: ListItemAdapter(第三个参数false),点击返回所选分类(ClassifyPickResultListener)
// 消息363: ListItemAdapter(第三个参数true),点击跳转到第三级(ClassifyOpenThirdListener)
final class ClassifySecondHandler extends Handler {

	final GroupChatClassifySecond activity;

	ClassifySecondHandler(GroupChatClassifySecond activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 361:
		case 362:
			// items must be filled before these messages arrive, because the adapter is created
			// from activity.items at this moment.
			activity.adapter = new ListItemAdapter(activity.items, activity, false);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnItemClickListener(new ClassifyPickResultListener(activity));
			break;
		case 363:
			activity.adapter = new ListItemAdapter(activity.items, activity, true);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnItemClickListener(new ClassifyOpenThirdListener(activity));
			break;
		// Any other message code leaves the list unchanged.
		default:
			break;
		}
	}
}
