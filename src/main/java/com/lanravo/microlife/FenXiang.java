/*
 * An ActivityGroup for the share tab that hosts FenXiang_First_Page and keeps a stack of page
 * views. The static instance lets other code reach the live group. replaceView pushes and shows a
 * view. BACK pops to the previous view, or finishes the group once only the first page is left.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 分享界面
 */
public class FenXiang extends ActivityGroup {	
	private View pendingView;
	/**
	 * Overwritten by each new group in onCreate, so it always points at the latest one.
	 */
	public static FenXiang instance;
	private ArrayList viewStack;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View newView = getLocalActivityManager().startActivity(
				"FenXiang_First_Page",
				new Intent(FenXiang.this, FenXiang_First_Page.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		setContentView(newView);
		instance = this;
		viewStack = new ArrayList();
		pendingView = newView;
		// pendingView holds the first page so that replaceView, finding an empty stack, seeds it:
		// the stack becomes [first page].
		replaceView(pendingView);	
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// One view left means the first page, so BACK finishes; with [A, B] it removes B and
			// shows A. BACK is consumed either way.
			if (viewStack.size() == 1) {
				// 首页界面
				finish();
			} else {
				try {
					FenXiang activity = instance;
					if (activity.viewStack.size() > 0) {
						if (activity.viewStack.size() == 1) {
							activity.pendingView = (View) activity.viewStack.get(0);
						}
						activity.viewStack
								.remove(activity.viewStack.size() - 1);
						activity
								.setContentView((View) activity.viewStack
										.get(activity.viewStack.size() - 1));
					} else {
						activity.finish();
					}
				} catch (Exception e) {
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		SessionTracker.onActivityResume(this);
	}	

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}

	/** The bang picker's result, asked for by this group for its page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		((FenXiang_First_Page) getLocalActivityManager().getActivity("FenXiang_First_Page")).onActivityResult(requestCode, resultCode, data);
	}

	/** The page is done (posted, or no bang picked): the tab screen stays, shows 我的帮, and the 分享 tab
	 * starts anew when chosen again (finishing this group would end the tab screen). */
	@Override
	public void finishFromChild(Activity child) {
		((TabActivity) getParent()).getTabHost().setCurrentTab(0);
		((TabActivity) getParent()).getLocalActivityManager().destroyActivity("分享", true);
	}

	/**
	 * On an empty stack it pushes pendingView rather than v and then clears pendingView, though v
	 * is still shown; otherwise v goes on top.
	 */
	public void replaceView(View v) {
		if (viewStack.size() == 0) {
			if (pendingView != null) {
				viewStack.add(pendingView);
			}
			pendingView = null;
		} else {
			viewStack.add(v);
		}
		setContentView(v);
	}
}
