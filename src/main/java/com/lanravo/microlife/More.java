package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 「更多」页：我的昵称和头像、邀请结果、精品应用图标，以及退出登录。
 */
public class More extends Activity implements View.OnClickListener {

	private String logTag = "More";
	TextView nicknameView;
	ImageView avatarView;
	TextView panelTitleText;
	String pendingText;
	String avatarUrl;
	ArrayList<ImageView> secondList = new ArrayList<ImageView>();
	ArrayList<HashMap<String, Object>> boutiqueList = new ArrayList<HashMap<String, Object>>();
	private Button logoutButton;
	private RelativeLayout settingsRow;
	private LinearLayout loadingLayout;
	private MoreHandler handler;

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 299) {
			return new AlertDialog.Builder(this).setTitle("退出登录").setMessage("确定退出当前帐号？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							new LogoutIfFlaggedRunnable(More.this, true).run();
						}
					}).setNegativeButton("取消", new MoreDismissDialogListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onClick(View v) {
		if (v == logoutButton) {
			showDialog(299);
		} else if (v == settingsRow) {
			startActivity(new Intent(this, Settings.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);
		handler = new MoreHandler(this);
		nicknameView = (TextView) findViewById(R.id.nicknameView);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		panelTitleText = (TextView) findViewById(R.id.invited_friends_tv);
		logoutButton = (Button) findViewById(R.id.logoutButton);
		logoutButton.setOnClickListener(this);
		settingsRow = (RelativeLayout) findViewById(R.id.system_settings_rl);
		settingsRow.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new MoreConsumeTouchListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		pendingText = Login.getNickname(getApplicationContext());
		avatarUrl = Login.getFace(getApplicationContext());
		handler.sendEmptyMessage(319);
	}
}
