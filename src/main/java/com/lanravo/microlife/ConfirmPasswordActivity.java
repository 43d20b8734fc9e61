package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.widget.LockPatternView;

/**
 * 手势密码解锁（手势锁开着时启动先到这里）：画对了进入主界面；连错 3 次关闭手势锁并要求重新登录。
 */
public class ConfirmPasswordActivity extends Activity {

	private String logTag = "ConfirmPasswordActivity";
	LockPatternView patternView;
	TextView messageView;
	private TextView forgetView;
	SharedPreferences preferences;
	int errorCount = 0;

	// 解锁成功：进入主界面
	final void bundle() {
		startActivity(new Intent(this, MainTab.class));
	}

	// 连错 3 次：关闭手势锁，清除手势密码
	final void lockOut() {
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
				.putBoolean("IsProtectLockOn", false).commit();
		preferences.edit().remove("Password").commit();
	}

	// 回到登录页重新登录
	final void lock() {
		Toast.makeText(this, "请重新登录", Toast.LENGTH_LONG).show();
		Intent intent = new Intent(this, Login.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirmpassword);
		preferences = getSharedPreferences("configure", Context.MODE_PRIVATE);
		messageView = (TextView) findViewById(R.id.CpTopText);
		messageView.setText("请输入手势密码");
		messageView.setOnClickListener(new ClearPatternListener(this));
		forgetView = (TextView) findViewById(R.id.CpBottomText);
		forgetView.setText("忘记手势密码");
		forgetView.setOnClickListener(new ResetPatternListener(this));
		patternView = (LockPatternView) findViewById(R.id.CpLockPattern);
		patternView.setOnPatternListener(new PatternListener(this));
	}

}
