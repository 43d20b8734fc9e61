/*
 * Shows four introduction pages in a ViewFlipper on the first launch, then stores a flag so later
 * launches go straight to SplashScreen. onCreate always sets the AppPaths picture paths under
 * external storage. It then reads load_isfrist from the default SharedPreferences, where true
 * means the pages were already seen. Otherwise it inflates the pages and their indicator dots.
 * onTouchEvent passes touches to a GestureDetector, and onFling moves between pages; a swipe past
 * the last page saves the flag and leaves.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * 四个动画界面  该界面只有当用户第一次启动的时候才展现 即只展现一次
 *
 */
public class LoadingActivity extends BaseActivity implements GestureDetector.OnGestureListener
{
	
	private ArrayList<RelativeLayout> pages=new ArrayList<RelativeLayout>();
	
	/**
	 * Dot views indexed like currentPage; the dot at currentPage has the select background and the
	 * others have the normal one.
	 */
	private ArrayList<View> indicatorViews=new ArrayList<View>();
	SharedPreferences preferences;
	
	private GestureDetector gestureDetector=null;
	/**  显示多界面从容器  */
	private ViewFlipper flipper=null;
	/** 当前所属的Activity  */
	private Activity activity=null;
	/**
	 * Index of the shown page, kept within 0..3 by onFling.
	 */
	private int currentPage=0;
	public static String sdPath = "";
	
	/**
	 * Returns the external storage directory when it is mounted; otherwise it shows a toast and
	 * returns empty text. Each call checks again.
	 */
	private String getSdCardDir(){
		String sdDir = "";
		boolean sdCardExist = Environment.getExternalStorageState()   
                            .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在   
        if(sdCardExist)   
        {                               
           sdDir = Environment.getExternalStorageDirectory().toString();
        }else{
        	Toast.makeText(this, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
        }
        
        return sdDir;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.introduce_views);
		
		// Set on every launch, before the first-run check, so the paths exist even when this
		// screen forwards at once.
		AppPaths.tempPicPath = getSdCardDir() + "/sampleapp/temp_pic.jpg";
		AppPaths.msgPicPath = getSdCardDir() + "/sampleapp/msgPic";
		AppPaths.tempIdCardPicPath = getSdCardDir() + "/sampleapp/temp_id_card_pic.jpg";
		
		preferences =PreferenceManager.getDefaultSharedPreferences(this);
		sdPath = getSdCardDir();
		// The default false means first run; only onFling writes true.
		if(preferences.getBoolean("load_isfrist", false))//true用户不是第一次  跳转到首页
		{
			Intent intent =new Intent(LoadingActivity.this,SplashScreen.class);
			startActivity(intent);
			finish();
		}else
		{
			activity=this;
			flipper=(ViewFlipper)findViewById(R.id.view_flipper);
			////////去  处理触屏事件////////
			gestureDetector=new GestureDetector((GestureDetector.OnGestureListener)this);
			
			LayoutInflater inflater=LayoutInflater.from(this);
			RelativeLayout rl1=(RelativeLayout)inflater.inflate(R.layout.introduce_1, null);
			RelativeLayout rl2=(RelativeLayout)inflater.inflate(R.layout.introduce_2, null);
			RelativeLayout rl3=(RelativeLayout)inflater.inflate(R.layout.introduce_3, null);
			RelativeLayout rl4=(RelativeLayout)inflater.inflate(R.layout.introduce_4, null);
			
			/** 最后一页的点击监听  */
			rl4.setOnClickListener(new LoadingStartClickListener(this));
			
			View indicator1=findViewById(R.id.indicator01);
			View indicator2=findViewById(R.id.indicator02);
			View indicator3=findViewById(R.id.indicator03);
			View indicator4=findViewById(R.id.indicator04);
			
			// Added in page order, so indicatorViews.get(n) matches flipper child n.
			indicatorViews.add(indicator1);
			indicatorViews.add(indicator2);
			indicatorViews.add(indicator3);
			indicatorViews.add(indicator4);
			
			flipper.addView(rl1);
			flipper.addView(rl2);
			flipper.addView(rl3);
			flipper.addView(rl4);
		}
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
	{
		// A swipe needs more than 120 px of horizontal travel: from x 300 to 100 is -200 and shows
		// the next page, 100 to 300 is +200 and shows the previous one, and 100 to 180 changes
		// nothing but still returns true.
		if (e2.getX() - e1.getX() > 120)// 向右滑动  上一页
		{
			// A right swipe on the first page is ignored.
			if(currentPage > 0)
			{
				Animation inAnim = AnimationUtils.loadAnimation(activity, R.anim.right_in);//启用动画机制
				Animation outAnim = AnimationUtils.loadAnimation(activity, R.anim.right_out);
				flipper.setInAnimation(inAnim);
				flipper.setOutAnimation(outAnim);
				flipper.showPrevious();
				indicatorViews.get(currentPage).setBackgroundResource(R.drawable.indicator_item_normal);
				indicatorViews.get(currentPage-1).setBackgroundResource(R.drawable.indicator_item_select);
				currentPage--;
			}
		}
		else if (e2.getX() - e1.getX() < -120)// 向左滑动  下一页
		{
			// Page 3 is the last one, so a left swipe here ends the introduction instead of
			// advancing.
			if(currentPage  >= 3)
			{
				/** 将用户是第一次的标示作为持久化有效保存下来  */
				SharedPreferences.Editor editor=preferences.edit();
				editor.putBoolean("load_isfrist", true);
				// commit writes synchronously before the activity leaves, so the next launch reads
				// true.
				editor.commit();
				/** 跳转到首页  */
				Intent intent =new Intent(LoadingActivity.this,SplashScreen.class);
				startActivity(intent);
				finish();
				return true;
			}
			else
			{
				Animation inAnim = AnimationUtils.loadAnimation(activity, R.anim.left_in);//启用动画机制
				Animation outAnim = AnimationUtils.loadAnimation(activity, R.anim.left_out);
				flipper.setInAnimation(inAnim);
				flipper.setOutAnimation(outAnim);
				flipper.showNext();
				indicatorViews.get(currentPage).setBackgroundResource(R.drawable.indicator_item_normal);
				indicatorViews.get(currentPage + 1).setBackgroundResource(R.drawable.indicator_item_select);
				currentPage++;
			}
		}
		return true;
		}

	@Override
	public void onLongPress(MotionEvent e)
	{

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Any touch stops automatic flipping before the event reaches the detector, whose result
		// is returned.
		flipper.stopFlipping();
		flipper.setAutoStart(false);
		return this.gestureDetector.onTouchEvent(event);
	}

}
