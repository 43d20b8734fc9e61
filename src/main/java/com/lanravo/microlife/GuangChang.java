/*
 * Hosts the square tab's pages as a stack of views in a ViewAnimator, with Photo as the root page.
 * replaceView pushes and shows a page; popView broadcasts that the tab bar should show, dismisses
 * MainTab.sharedWidgetB, tears down the top view and animates back. Back at the root asks to exit;
 * otherwise it pops through the static instance.
 */
package com.lanravo.microlife;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuangChang extends ActivityGroup {

	/**
	 * Raw list of pushed views, bottom first; pendingView holds the root when the stack is empty.
	 */
	private ArrayList viewStack;
	ViewAnimator animator;
	public static Animation inAnimation, outAnimation, backInAnimation,
			backOutAnimation;
	private View pendingView;

	App app;
	public static GuangChang instance;

	/**
	 * Recursively detaches background drawable callbacks and clears child views of a popped page;
	 * exceptions are ignored.
	 */
	private void recycleView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleView(((ViewGroup) view).getChildAt(i));
				}

				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	public final void popView() {
		// show tab
		Intent intent = new Intent("hideOrShowTab");
		intent.putExtra("needHide", false);
		sendBroadcast(intent);
		try {
			if (viewStack.size() > 0) {
				// Popping the final view keeps it in pendingView, so a later push on an empty
				// stack restores it as the root.
				if (viewStack.size() == 1)
					pendingView = (View) viewStack.get(0);

				int popIndex = viewStack.size() - 1;
				View currentView = (View) viewStack.get(popIndex);
				// sharedWidgetB is dismissed before and after the teardown whenever it is
				// non-null.
				if (MainTab.sharedWidgetB != null) {
					MainTab.sharedWidgetB.dismiss();
				}
				recycleView(currentView);
				System.gc();
				viewStack.remove(viewStack.size() - 1);
				if (MainTab.sharedWidgetB != null) {
					MainTab.sharedWidgetB.dismiss();
				}

				// Reverse animations are set only for showPrevious and then swapped back for
				// forward pushes.
				animator.setInAnimation(backInAnimation);
				animator.setOutAnimation(backOutAnimation);
				animator.showPrevious();
				animator.setInAnimation(inAnimation);
				animator.setOutAnimation(outAnimation);
				animator.removeView(currentView);
			} else {
				// An empty stack finishes the group.
				this.finish();
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.guang_chang);

		animator = (ViewAnimator) findViewById(R.id.animator);
		inAnimation = AnimationUtils.loadAnimation(this, R.anim.trans_in);
		outAnimation = AnimationUtils.loadAnimation(this, R.anim.trans_out);
		backInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.trans_back_in);
		backOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.trans_back_out);
		app = ((App) getApplication());
		animator.setInAnimation(inAnimation);
		animator.setOutAnimation(outAnimation);

		Intent intent = new Intent(this, Photo.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("fromTab", "广场");
		View view1 = getLocalActivityManager().startActivity(
				"GuangChang_First_Page", intent).getDecorView();
		instance = this;
		// The stack is created before replaceView, which on an empty stack pushes pendingView, the
		// Photo root view.
		viewStack = new ArrayList();
		pendingView = view1;
		replaceView(view1);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// At the root, back shows an exit dialog built on the parent activity; deeper, it pops
			// one page.
			if (viewStack.size() == 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getParent());
				builder.setMessage("确定退出星芽？");
				builder.setTitle("退出");
				builder.setPositiveButton("确定",
						new BrightnessClickListener(this));
				builder.setNegativeButton("取消", new DismissClickListener(this));
				builder.create().show();
			} else {
				instance.popView();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The shared widget is also dismissed whenever this group pauses.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	/**
	 * On an empty stack the pending root is pushed and cleared while paramView is still added to
	 * the animator; later calls push paramView itself.
	 */
	public void replaceView(View paramView) {
		if (viewStack.size() == 0) {
			if (this.pendingView != null) {
				viewStack.add(this.pendingView);
				this.pendingView = null;
			}
		} else {
			viewStack.add(paramView);
		}

		animator.addView(paramView);
		animator.showNext();

	}
}
