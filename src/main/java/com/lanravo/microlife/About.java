package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * 关于我们：显示版本号，返回键关闭。
 */
public class About extends Activity implements View.OnClickListener {

	private Button backButton;

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		TextView versionText = (TextView) findViewById(R.id.aboutlabel_text);
		versionText.setText("版本 " + AppUtils.getVersionName(this));
	}
}
