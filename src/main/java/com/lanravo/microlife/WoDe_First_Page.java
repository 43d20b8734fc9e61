/*
 * Shows the signed-in user's profile page: nickname, account, avatar, region and a baby status
 * line, all read through Login. onCreate binds the views and registers a receiver for
 * refresh_wo_de_action; both onResume and that receiver call refreshInfo, so the fields follow the
 * stored profile. Clicks open settings, search, password change, More, a level-and-points web page
 * or the avatar viewer, or close the page. onDestroy unregisters the receiver and strips the view
 * tree, and onPause saves the shared bitmap cache. The static openTab starts an intent inside one
 * of four tab hosts, chosen by label.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class WoDe_First_Page extends Activity implements
		android.view.View.OnClickListener {
	private Button settingsButton, searchButton;
	private RelativeLayout passwordLayout;
	private Button closeButton;
	
	private ScrollView scrollView;
	
	private TextView infoView;
	/**
	 * Public and static, and reassigned in every onCreate, so it holds the avatar view of the most
	 * recently created page.
	 */
	public static ImageView avatarView;
	ProgressBar progressBar;
	private TextView accountView;
	private TextView nameView;
	private LinearLayout levelLayout;
	private LinearLayout babyInfoLayout;
	private TextView genderView;
	private TextView statusView;
	private TextView dateView;
	private RelativeLayout avatarLayout;
	/**
	 * Null when the launching intent had no fromTab extra; openTab always supplies one, and
	 * session tracking runs only when it is null.
	 */
	private String fromTab;
	private WoDe_First_Page$updateWoDe updateReceiver;
	/**
	 * Assigned to CrashHandler.className in both onCreate and onResume.
	 */
	private String listTag = "Tong_ling_baobao_list";

	/**
	 * Fills the views from Login's stored profile and does nothing when no baby status is stored.
	 * It is called from onResume and from the refresh receiver.
	 */
	final void refreshInfo() {
		if (Login.getBabyStatus(getApplicationContext()) != null) {
			nameView.setText(Login.getNickName(getApplicationContext()));
			accountView
					.setText(Login.getAccount(getApplicationContext()));
			// The avatar is fetched only when its URL is non-empty and differs from one fixed
			// placeholder address; otherwise the logo2 image is shown and the progress bar is
			// hidden.
			if (Login.getAvatarUrl(getApplicationContext()) != null
					&& Login.getAvatarUrl(getApplicationContext()).length() > 0
					&& !Login.getAvatarUrl(getApplicationContext()).equals(
							"http://open.parenting.example")) {
				progressBar.setVisibility(View.VISIBLE);
				// A non-null bitmap is shown at once and hides the progress bar. On null, logo2
				// shows and the progress bar stays visible, with PageImageCallback holding this
				// page; Login.avatarKey is passed as both of the first two arguments.
				Bitmap bitmap = MainTab
						.getWidgetB(getApplicationContext())
						.loadBitmap(Login.avatarKey,
								Login.avatarKey,
								new PageImageCallback(this),
								false);
				if (bitmap == null) {
					avatarView.setImageResource(R.drawable.logo2);
				} else {
					avatarView.setImageBitmap(bitmap);
					progressBar.setVisibility(View.GONE);
				}
			} else {
				avatarView.setImageResource(R.drawable.logo2);
				progressBar.setVisibility(View.GONE);
			}
			infoView.setText(Login.getProvince(getApplicationContext()) + " "
					+ Login.getCity(getApplicationContext()));

			// Hidden up front and shown again only in the status "0" branch, so the gender and
			// date row disappears when the status changes.
			babyInfoLayout.setVisibility(View.GONE);
			// status "0": baby born, "2": trying to conceive, "1": expecting
			if (Login.getBabyStatus(getApplicationContext()).equals("0")) {
				statusView.setText("宝宝生日");
				int color = getResources().getColor(R.color.birthday);

				// A date of 0 or less counts as unset and blanks the text; for example, a stored 0
				// shows nothing instead of a formatted date.
				if (Login.getBabyDate(getApplicationContext()) > 0) {
					dateView.setTextColor(color);
					dateView.setText(AppUtils
							.formatDate(Login
									.getBabyDate(getApplicationContext())));
				} else {
					dateView.setText("");
				}
				babyInfoLayout.setVisibility(View.VISIBLE);
				// Gender 0 shows the boy label and 1 the girl label, and any negative value
				// defaults to the boy label; a value above 1 keeps the earlier text.
				if (Login.getBabyGender(getApplicationContext()) >= 0) {
					if (Login.getBabyGender(getApplicationContext()) == 0) {
						genderView.setText("男宝宝");
					} else if (Login.getBabyGender(getApplicationContext()) == 1) {
						genderView.setText("女宝宝");
					}
				} else {
					genderView.setText("男宝宝");
				}
			} else if (Login.getBabyStatus(getApplicationContext()).equals("2")) {
				int color = getResources().getColor(R.color.birthday_predicted_yunqi);

				dateView.setTextColor(color);
				dateView.setText("备孕中");
			} else if (Login.getBabyStatus(getApplicationContext()).equals("1")) {
				statusView.setText("宝宝预产期");
				AppUtils.getDays(Login.getBabyDate(getApplicationContext()));

 				int color = getResources().getColor(R.color.birthday_predicted);

				dateView.setTextColor(color);
				if (Login.getBabyDate(getApplicationContext()) > 0) {
					dateView.setText(AppUtils
							.formatDate(Login
									.getBabyDate(getApplicationContext())));
				} else {
					dateView.setText("");
				}
			} else {
				dateView.setText("");
			}
		}
	}

	/**
	 * Tags the intent with the label, adds CLEAR_TOP, starts it under the id JiaRuDeMamaBang in
	 * the matching host's LocalActivityManager, and swaps the host's view for the new decor view.
	 * The label must be non-null, and the chosen host's static instance must already exist. A
	 * label that matches none of the four still has the extra and flag written to the intent.
	 */
	public static void openTab(Intent intent, String label) {
		intent.putExtra("fromTab", label);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		View ret;
		if (label.equals("关注")) {
			ret = GuanZhu.instance
					.getLocalActivityManager()
					.startActivity("JiaRuDeMamaBang", intent)
					.getDecorView();
			GuanZhu.instance.replaceView(ret);
		} else if (label.equals("我的帮")) {
			ret = MaMaBang.instance
					.getLocalActivityManager()
					.startActivity("JiaRuDeMamaBang", intent)
					.getDecorView();
			MaMaBang.instance.replaceView(ret);
		} else if (label.equals("我的")) {
			ret = WoDe.instance
					.getLocalActivityManager()
					.startActivity("JiaRuDeMamaBang", intent)
					.getDecorView();
			WoDe.instance.replaceView(ret);
		} else if (label.equals("广场")) {
			ret = GuangChang.instance
					.getLocalActivityManager()
					.startActivity("JiaRuDeMamaBang", intent)
					.getDecorView();
			GuangChang.instance.replaceView(ret);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == settingsButton){
			Intent intent = new Intent(this, Settings_my_information.class);
			startActivity(intent);
		}else if(v == searchButton){
			startActivity(new Intent(this, com.lanravo.microlife.SearchActivity.class));
		}else if(v == passwordLayout){
			Intent intent = new Intent(this, com.lanravo.microlife.Change_password.class);
			startActivity(intent);
		}else if(v == closeButton){
			finish();
		}else if(v.getId() == R.id.more_btn){
			startActivity(new Intent(this, More.class));
		}else if(v == levelLayout){
			Intent intent = new Intent(this, com.lanravo.microlife.ViewWeb.class);
			intent.putExtra("url", "http://www.parenting.example/dengji/");
			intent.putExtra("title", "等级和积分说明");
			startActivity(intent);
		}else if(v == avatarLayout){
			Intent intent = new Intent(this,	com.lanravo.microlife.DownloadAndViewImage.class);
			// The viewer gets a local file path, named by Md5Util from the srcface value and
			// placed under LoadingActivity.sdPath, along with the srcface value itself.
			String fileName = Md5Util
					.md5(Login
							.getSrcFace(getApplicationContext()));
			intent.putExtra("path", "/"
					+  LoadingActivity.sdPath + "/parenting/pic/"
					+ fileName);
			intent.putExtra("srcface", Login.getSrcFace(getApplicationContext()));
			startActivity(intent);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onResume sets this again because className is a static that other code can overwrite.
		CrashHandler.className = listTag;
		// Android requires window features to be requested before setContentView, which is why
		// this line comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.while_logined_first);
		
		babyInfoLayout = (LinearLayout) findViewById(R.id.baby_info_layout);
		genderView = (TextView) findViewById(R.id.baby_gender);
		statusView = (TextView) findViewById(R.id.wode_first_status);
		levelLayout = (LinearLayout) findViewById(R.id.layout_level);
		levelLayout.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.close);
		closeButton.setOnClickListener(this);
		
		passwordLayout = (RelativeLayout)findViewById(R.id.wode_first_password);
		passwordLayout.setOnClickListener(this);
		
		searchButton = (Button)findViewById(R.id.qita_search);
		progressBar =  (ProgressBar)findViewById(R.id.wode_first_avatar_progress);
		settingsButton = (Button)findViewById(R.id.wode_first_settings);
		// The date text lives in the view with id wode_first_name, while the nickname uses
		// wode_first_nick_name.
		dateView = (TextView)findViewById(R.id.wode_first_name);
		searchButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		// 更多: More, with Settings and sign-out behind it (the invite badge on this tab goes with it)
		findViewById(R.id.more_btn).setOnClickListener(this);
		infoView = (TextView) findViewById(R.id.wode_first_info);
		avatarView = (ImageView) findViewById(R.id.wode_portrait);
		accountView = (TextView)findViewById(R.id.wode_first_main_dianyou_puid);
		nameView = (TextView) findViewById(R.id.wode_first_nick_name);
		// Read once here; onResume and onStop both check it to decide on session tracking.
		fromTab = getIntent().getStringExtra("fromTab");
		
		scrollView = (ScrollView)findViewById(R.id.wode_first_scrollview);
		Login.initScrollView(this, scrollView);
		
		avatarLayout = (RelativeLayout)findViewById(R.id.wode_first_avatar_parent);
		avatarLayout.setOnClickListener(this);
		
		// The receiver holds this page and stays registered until onDestroy; each onCreate
		// registers a fresh one.
		IntentFilter filter = new IntentFilter();
		filter.addAction("refresh_wo_de_action");
		updateReceiver = new WoDe_First_Page$updateWoDe(this);
		registerReceiver(updateReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this step, the registered receiver, which references this page, would outlive
		// the activity.
		unregisterReceiver(updateReceiver);
		// Detaches background drawables and empties the tree under login_info before a garbage
		// collection is requested.
		recycleViews(this.findViewById(R.id.login_info));
		System.gc();
	}
	
	/**
	 * Walks the tree depth-first, clearing each background's callback so the drawable drops its
	 * view reference, and empties each group after visiting its children. An exception while
	 * handling a group ends that group's walk without any report.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	    // Saves the shared bitmap cache only when MainTab.sharedWidgetB has been set.
	    if (MainTab.sharedWidgetB != null) {
            MainTab.sharedWidgetB.saveCache();
        }
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			currentFocus.clearFocus();
		}
		
        
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Profile fields are redrawn on every resume, so changes stored while the page was hidden
		// appear.
		refreshInfo();
		
		CrashHandler.className = listTag;
		// SessionTracker resume and stop calls are made only when fromTab is null.
		if (fromTab == null) {
			com.elrora.statistics.SessionTracker.onResume(WoDe_First_Page.this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Uses the same condition as onResume, so every tracked resume gets a matching stop.
		if (fromTab == null) {
			com.elrora.statistics.SessionTracker.onStop(WoDe_First_Page.this);
		}
	}
}
