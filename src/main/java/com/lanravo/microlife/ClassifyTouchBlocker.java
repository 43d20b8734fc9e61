/*
 * Returns true from onTouch for every event, so the attached view's own onTouchEvent never runs
 * and each touch counts as handled there.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// ClassifyTouchBlocker - OnTouchListener
// 触摸拦截器: 始终返回true,消费所有触摸事件
final class ClassifyTouchBlocker implements View.OnTouchListener {

	final GroupChatClassifyActivity activity;

	ClassifyTouchBlocker(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	// onTouch: 拦截所有触摸事件,返回true表示消费事件(不传递到下层View)
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
