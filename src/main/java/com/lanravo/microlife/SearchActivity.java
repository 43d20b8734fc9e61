/*
 * A search entry screen: the user types a keyword, picks one of three targets with tab-like
 * buttons, and the search button opens the matching result activity with the keyword. fromTab,
 * read from the launching intent, decides the mode throughout. When it is set, the screen sits
 * inside a host tab: leaving goes through that tab's back navigation, results open via
 * WoDe_First_Page.openTab, Back returns false, and view recycling and session tracking are
 * skipped. When it is null, the screen acts as a standalone activity.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;

public class SearchActivity extends Activity implements View.OnClickListener {
	
	private String logTag = "SearchActivity";
	
	private RelativeLayout rootLayout;
	private Button  backButton;
	private Button searchButton;
	EditText searchInput;
	String fromTab; //此布局被哪个tab页面加载使用

	private LinearLayout topicTab, bangTab, userTab;
	ArrayList history = new ArrayList();
	/**
	 * It starts at 1, so a search made without tapping any tab looks up topics.
	 */
	int searchType = 1; // 1为搜索话题, 2为搜索帮, 3为搜索用户

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.guangchang_search);

		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);

		topicTab = (LinearLayout) findViewById(R.id.topic_tab);
		bangTab = (LinearLayout) findViewById(R.id.bang_tab);
		userTab = (LinearLayout) findViewById(R.id.user_tab);

		// This is null when the caller adds no extra, and every later check on fromTab treats null
		// as standalone mode.
		fromTab = this.getIntent().getStringExtra("fromTab");
		
		searchButton = (Button)findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		topicTab.setOnClickListener(this);
		bangTab.setOnClickListener(this);
		userTab.setOnClickListener(this);

		searchInput = (EditText) findViewById(R.id.search_keyword);
		// The key listener is a field set during construction, before onCreate runs, so it is
		// already non-null here.
		searchInput.setOnKeyListener(enterKeyListener);
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();

		// ShowKeyboardTask runs once, 300 ms later, on the Timer's own background thread rather
		// than the UI thread.
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this), 300);
		
	}

	View.OnKeyListener enterKeyListener = new SearchKeyListener(this);

	/**
	 * It broadcasts hideOrShowTab with needHide false, then leaves. In embedded mode it calls the
	 * back navigation of the host chosen by matching fromTab against four labels. In standalone
	 * mode it finishes. A fromTab that matches none of the four labels does neither, and the
	 * screen stays open.
	 */
	final void returnToTab() {
		Intent intent = new Intent("hideOrShowTab");
		intent.putExtra("needHide", false);
		sendBroadcast(intent);

		if (fromTab != null) {
			if (fromTab.equals("关注")) {
				GuanZhu.instance.popView();
			} else if (fromTab.equals("我的帮")) {
				MaMaBang.instance.goBack();
			} else if (fromTab.equals("我的")) {
				WoDe.instance.goBack();
			} else if (fromTab.equals("广场")) {
				GuangChang.instance.popView();
			}
		} else {
			finish();
		}
	}

	/**
	 * The walk is depth-first. It clears each background drawable's callback, recurses into the
	 * children, then empties each ViewGroup once its children are done. An exception ends that
	 * level's walk silently.
	 */
	private void recycleViews(View v) {
		// 释放Drawable的call back
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);

		// 释放掉所有的子控件
		try {
			if (v instanceof ViewGroup) {
				// The child count is read again on each pass. It stays stable because children are
				// removed only after the loop.
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleViews(((ViewGroup) v).getChildAt(i));
				}

				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		// The soft keyboard is hidden through the button's window token before leaving, but only
		// if the input method reports itself active.
		if (v == backButton) {
			// 关闭掉输入键盘
			InputMethodManager imm = (InputMethodManager) v
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
			}

			this.returnToTab();

		} else if (v == topicTab) {
			// Each tab click resets all three backgrounds so that exactly one shows its active
			// drawable, and it records the matching search type.
			topicTab.setBackgroundResource(R.drawable.ic_search_left_active);
			bangTab.setBackgroundResource(R.drawable.ic_search_mid);
			userTab.setBackgroundResource(R.drawable.ic_search_right);
			searchType = 1;
		} else if (v == bangTab) {
			topicTab.setBackgroundResource(R.drawable.ic_search_left);
			bangTab.setBackgroundResource(R.drawable.ic_search_mid_active);
			userTab.setBackgroundResource(R.drawable.ic_search_right);
			searchType = 2;
		} else if (v == userTab) {
			topicTab.setBackgroundResource(R.drawable.ic_search_left);
			bangTab.setBackgroundResource(R.drawable.ic_search_mid);
			userTab.setBackgroundResource(R.drawable.ic_search_right_active);
			searchType = 3;
		} else if (v == searchButton) {
			// 关闭掉输入键盘
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}

			// The tab bar is re-shown here, and returnToTab in each case below broadcasts again,
			// so two broadcasts go out per search.
			Intent intent = new Intent("hideOrShowTab");
			intent.putExtra("needHide", false);
			sendBroadcast(intent);
			
			// Each case first leaves this screen, then builds the result intent with the raw input
			// text as search_content. In embedded mode the intent goes to WoDe_First_Page.openTab
			// along with fromTab; in standalone mode it is started directly.
			switch(searchType){
			case 1:
				// In standalone mode returnToTab has already called finish, but finish only
				// schedules the close, so startActivity below still runs from this activity.
				this.returnToTab();
			    Intent intent1 = new Intent(this, SearchTopic.class);
				intent1.putExtra("search_content", searchInput.getText().toString());
				if (fromTab!= null) {
					WoDe_First_Page.openTab(intent1, fromTab);
				} else {
					startActivity(intent1);
				}
				break;
			case 2:
				this.returnToTab();
				Intent intent2 = new Intent(this, SearchBang.class);
				intent2.putExtra("search_content", searchInput.getText().toString());
				if (fromTab!= null) {
					WoDe_First_Page.openTab(intent2, fromTab);
				} else {
					startActivity(intent2);
				}
				break;	
			case 3:
				this.returnToTab();
				Intent intent3 = new Intent(this, SearchUser.class);
				intent3.putExtra("search_content", searchInput.getText().toString());
				if (fromTab!= null) {
					WoDe_First_Page.openTab(intent3, fromTab);
				} else {
					startActivity(intent3);
				}
				break;
			}
		} 
		
	}

	/**
	 * When the activity is finishing, unbind the drawable for memory sake
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Tab badges are refreshed whenever this screen is destroyed, provided the shared holder
		// is set.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refreshTabBadges();
		}
		// Only standalone mode releases views and requests a collection, and System.gc is only a
		// hint.
		if(fromTab == null){
			recycleViews(findViewById(R.id.root_layout));
			System.gc();
		}
	}

    //重写返回监听
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		// In embedded mode Back returns false, so this activity leaves it unhandled. Other keys,
  		// and every key in standalone mode, get the default handling.
  		if (fromTab != null){
  	        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
  	        	return false;
  	        	
  	        }else{	
  	        	return super.onKeyDown(keyCode, event);
  	        }
  		} else {
    		return super.onKeyDown(keyCode, event);
  		}
  	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls bracket each period the screen is in front.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// className is set again on every resume, so it names whichever screen last came to the
		// front.
		AppConfig.className = logTag;
		
		// The SessionTracker resume and stop calls are paired, and both are skipped in embedded
		// mode.
		if(fromTab == null){
			// 统计时长和访问次数
			SessionTracker.onActivityResume(this);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (fromTab == null) {
			// 统计时长和访问次数
			SessionTracker.onActivityStop(this);
		}
	}	
}
