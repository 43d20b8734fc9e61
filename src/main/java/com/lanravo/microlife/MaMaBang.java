/*
 * Keeps a stack of views inside a ViewAnimator as an ActivityGroup. The first view comes from
 * WoDeBangActivity, started through the local activity manager. replaceView pushes a view and
 * animates it in, while goBack pops the top one with the reverse animations. The back key calls
 * goBack until one view is left, then asks before exiting. instance and the four animations are
 * static and shared with any code that reads them. When the needTuiJian extra is true, onCreate
 * also opens GuangChang_hot_bang_list.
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

public class MaMaBang extends ActivityGroup
{  
	ViewAnimator viewAnimator;  
	public static Animation inAnim;  
	public static Animation outAnim;  
	public static Animation backInAnim;  
	public static Animation backOutAnim;
	/**
	 * Views in display order; its size is the depth that onKeyDown and goBack test.
	 */
	private ArrayList viewStack;
	/**
	 * Holds the root view while it is off the stack. replaceView pushes and clears it, and goBack
	 * sets it again when popping the last view.
	 */
	private View firstView;
	public static MaMaBang instance;
	App app;
	private Boolean needRecommend=false;
	private ArrayList joinedBangs=new ArrayList();
 
    public void onCreate(Bundle savedInstanceState) 
    {  
    	super.onCreate(savedInstanceState);      
    	setContentView(R.layout.mamabang);
    	viewAnimator=(ViewAnimator)findViewById(R.id.view_animator);  
    	inAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);  
    	outAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);   
    	backInAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_in);  
    	backOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
    	viewAnimator.setInAnimation(inAnim);  
    	viewAnimator.setOutAnimation(outAnim);
    	app=(App)getApplication();
    	Intent intent=getIntent();
    	if(null!=intent)
    	{
    		needRecommend=intent.getBooleanExtra("needTuiJian", false);
    		// getStringArrayListExtra returns null when the extra is absent, and that null
    		// replaces the empty list.
    		joinedBangs=intent.getStringArrayListExtra("jiaRuBang_al");
    	}
    	Intent intent1 = new Intent(this,WoDeBangActivity.class);
       	intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       	intent1.putExtra("fromTab", "我的帮");
    	// The embedded activity's decor view becomes the root of the stack.
    	View view=getLocalActivityManager().startActivity("GuangChang_First_Page", intent1 ).getDecorView();
    	MaMaBang.instance = this; 
    	viewStack = new ArrayList();
    	firstView=view; 
    	replaceView(view);
    	
    	if(needRecommend)
    	{
			Intent intent4=new Intent(this,GuangChang_hot_bang_list.class);
			intent4.putExtra("title", "推荐帮");
			intent4.putExtra("t", "3");
			intent4.putExtra("btype", "0");
			startActivity(intent4);
    	}
    }
    
    private void recycleViews(View v){
		if(v.getBackground() != null)
			{
				v.getBackground().setCallback(null);
			}
    	try {
    		if(v instanceof ViewGroup){
    			for(int i=0;i<((ViewGroup)v).getChildCount();i++){
    				recycleViews(((ViewGroup)v).getChildAt(i));
    			}
    			((ViewGroup)v).removeAllViews();
    			
    		}
    	} catch (Exception e) {
    	}
    	
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// At depth 1 the root view is showing, so back asks before exiting. The dialog is
			// built on getParent() because this group runs embedded in another activity.
			if(viewStack.size()==1)
			{
				AlertDialog.Builder builder=new AlertDialog.Builder(this.getParent());
				builder.setMessage("确定退出示例应用？");
				builder.setTitle("退出");
				builder.setPositiveButton("确定", new BrightnessDialogListener(MaMaBang.this));
				builder.setNegativeButton("取消", new MaMaBangDismissDialogListener(MaMaBang.this));
				AlertDialog dialog=builder.create();
		        dialog.show();
			}
			else
			{
				MaMaBang.instance.goBack();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Swaps in the backward animations for showPrevious, restores the forward ones for later
	 * pushes, then removes the popped view from the animator. With one view left it saves that
	 * view in firstView first. With an empty stack it finishes the activity. Exceptions are
	 * swallowed.
	 */
	public final void goBack(){
		try{
		if(viewStack.size() > 0){
			if(viewStack.size()==1)
				firstView=(View)viewStack.get(0);
			int i=viewStack.size()-1;
			View aview=(View)viewStack.get(i);
			recycleViews(aview);
			System.gc();
			if(MainTab.sharedWidgetB!=null)
			{
				MainTab.sharedWidgetB.refresh();
			}  
			viewStack.remove(viewStack.size()-1);
			viewAnimator.setInAnimation(backInAnim);  
	    	viewAnimator.setOutAnimation(backOutAnim);  
	    	viewAnimator.showPrevious();  
	    	viewAnimator.setInAnimation(inAnim);  
	    	viewAnimator.setOutAnimation(outAnim);  
	    	viewAnimator.removeView(aview);
		}
		else{
			finish();
		}
		}catch(Exception e){
			
		}
	}
	
	public void replaceView(View v) {
		// With an empty stack the saved firstView is pushed instead of v, though v is still added
		// to the animator. In onCreate both are the same view.
		if(viewStack.size() == 0){
			if(firstView != null){
				viewStack.add(firstView); 
				firstView=null;
			}
			}else{
		viewStack.add(v);
			}
		viewAnimator.addView(v);  
		viewAnimator.showNext();
	 
	}
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		SessionTracker.onResume(this);
	}
	protected void onStop() {
	     super.onStop(); 
	     SessionTracker.onStop(this);
	}
}
