/*
 * Second step of setting a gesture lock: the screen asks the user to draw the pattern again, and
 * keeps the first pattern, passed in the "Password" extra, in password. onCreate builds the cancel
 * button, the confirm button and the pattern view, and gives each one a listener object built with
 * this activity. The confirm button starts disabled. The two static helpers set patternRepeated
 * and store the lock switch in the default preferences.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.widget.LockPatternView;

public class RepeatPasswordActivity extends Activity {
	
	private String logTag = "RepeatPasswordActivity";
	
	private LinearLayout rootLayout;
	private Button cancelButton;
	Button confirmButton;
    
    TextView promptText;
    private TextView subPromptText;
	LockPatternView lockPatternView;
	
	String password;
	boolean patternRepeated;

	// 设置当中的数据转储库
	SharedPreferences preferences;

	// 保存手势锁开关状态到默认设置
	static void setProtectLockOn(RepeatPasswordActivity activity, Boolean isOn) {
		// This writes to the app-wide default preferences, not to the "configure" file held in
		// preferences. commit writes synchronously, and its boolean result is ignored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
				.edit();
		editor.putBoolean("IsProtectLockOn", isOn);
		editor.commit();
	}

	/**
	 * This is a package-private static entry, so code given the activity can set the flag that
	 * onCreate resets to false.
	 */
	static void markPatternRepeated(RepeatPasswordActivity activity) {
		activity.patternRepeated = true;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.className = logTag;
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.repeat_password);
        rootLayout = (LinearLayout) this.findViewById(R.id.root_layout);
		
		// password stays null when the launching intent has no such extra.
		if (this.getIntent() != null) {
			password = this.getIntent().getStringExtra("Password");
		}
		// Each creation starts with no repeated pattern recorded, even when the activity is
		// recreated.
		patternRepeated = false;

		// 按钮定义
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		promptText = (TextView) findViewById(R.id.prompt_text);
		subPromptText = (TextView) findViewById(R.id.sub_prompt_text);
		lockPatternView = (LockPatternView) findViewById(R.id.login_pattern_lock);

		// 文字内容赋值
		promptText.setText("请再次输入手势图案");
		cancelButton.setText("取消");
		confirmButton.setText("确认");
		// Confirm starts disabled, and nothing in this class enables it.
		confirmButton.setEnabled(false);
        preferences = this.getSharedPreferences("configure", MODE_PRIVATE);

		// Each listener is constructed with this activity as its only argument.
		this.cancelButton.setOnClickListener(new RepeatPasswordActivityFinishOnClickListener(this));
		this.confirmButton.setOnClickListener(new SavePasswordClickListener(this));
		this.lockPatternView.setOnPatternListener(new PatternLockListener(this));
		
		Login.setTiledBackground(this, rootLayout);
    }

	/**
	 * This only defers to the base class, so Back and every other key keep the platform's default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
	}

}
