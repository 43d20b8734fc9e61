/*
 * On message 1, builds a TextListAdapter over the activity's categories and sets it on the list
 * view, running on the Looper of the thread that constructed it.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import com.lanravo.adapter.TextListAdapter;

// ClassifyHandler - Handler
// 处理分类数据加载结果的Handler,在UI线程更新ListView
// 消息1: 构建TextListAdapter适配器,绑定到listView显示分类列表
final class ClassifyHandler extends Handler {

	final GroupChatClassifyActivity activity;

	ClassifyHandler(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	// 供GroupChatClassifyActivity创建实例的构造方法,byte参数不使用
	ClassifyHandler(GroupChatClassifyActivity activity, byte flag) {
		this(activity);
	}

	// handleMessage: 处理从子线程发来的加载结果
	//   消息类型1: 分类数据加载成功,构建并设置TextListAdapter
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// categories must already be filled before message 1 is sent, because the adapter is built
		// from it at this moment.
		case 1:
			// 用分类列表数据构建TextListAdapter
			activity.adapter = new TextListAdapter(activity, activity.categories);
			// 将适配器设置到ListView,展示分类项
			activity.listView.setAdapter(activity.adapter);
			break;
		default:
			break;
		}
	}
}
