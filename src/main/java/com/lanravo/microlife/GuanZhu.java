/*
 * Hosts a tab's pages as a stack of views inside a ViewAnimator. onCreate starts the first page
 * through the local activity manager and pushes its decor view; child pages push through
 * replaceView, reached via the static instance. popView tears down and removes the top view with
 * reverse animations, and the back key pops or, at the root, asks before exiting.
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

import java.util.ArrayList;

public class GuanZhu extends ActivityGroup {

	/**
	 * Raw list of pushed views, bottom first; pendingView holds the root while the stack is empty
	 * so replaceView can push it first.
	 */
	private ArrayList viewStack;
	ViewAnimator animator;
	public static Animation inAnimation, outAnimation, backInAnimation,
			backOutAnimation;
	private View pendingView;

	App app;
	/**
	 * Set in onCreate so other code and onKeyDown can reach the current group.
	 */
	public static GuanZhu instance;

	/**
	 * Recursively detaches background drawable callbacks and empties view groups so popped pages
	 * release their views; errors are swallowed.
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
		try {
			if (viewStack.size() > 0) {
				// Popping the last view saves it as pendingView, so the next replaceView on an
				// empty stack pushes that root again.
				if (viewStack.size() == 1)
					pendingView = (View) viewStack.get(0);

				int popIndex = viewStack.size() - 1;
				View currentView = (View) viewStack.get(popIndex);
				recycleView(currentView);
				System.gc();
				viewStack.remove(viewStack.size() - 1);
				// Back animations apply only to this showPrevious; the forward ones are restored
				// for the next push.
				animator.setInAnimation(backInAnimation);
				animator.setOutAnimation(backOutAnimation);
				animator.showPrevious();
				animator.setInAnimation(inAnimation);
				animator.setOutAnimation(outAnimation);
				animator.removeView(currentView);
			} else {
				// With nothing on the stack, the whole group finishes.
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
		
		Intent intent = new Intent(this, GuanZhu_First_Page.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.putExtra("fromTab", "关注");
		View view1 = getLocalActivityManager().startActivity(
				"GuangChang_First_Page", intent).getDecorView();
		instance = this;
		// The stack must exist before replaceView; with it empty, replaceView pushes pendingView,
		// here the same root view.
		viewStack = new ArrayList();
		pendingView = view1;
		this.replaceView(view1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // Only the root is left, so back asks to exit; the dialog uses getParent() as its
			 // context, the activity hosting this group.
			 if (viewStack.size() == 1) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getParent());
				builder.setMessage("确定退出星芽？");
				builder.setTitle("退出");
				builder.setPositiveButton("确定",
						new GuanZhuBrightnessClickListener(this));
				builder.setNegativeButton("取消",
						new GuanZhuDialogDismissListener(this));
				builder.create().show();
			}else{
	       		 instance.popView();
	       	 }
	     }else {
	    	 flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}
	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		 SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		 SessionTracker.onStop(this);
	}

	/**
	 * On an empty stack the pending root is pushed instead of paramView, but paramView is still
	 * added to the animator; the first call with the root view gives a stack of just that view.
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
