package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shown instead of the create form when the member may not create (more) groups
 * (/user/status gave is_limit other than 0); it links to the rules for creating groups.
 */
public class GroupChatNoCreate extends BaseActivity {

	private Button backButton;
	private TextView roleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_no_create);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		roleText = (TextView) findViewById(R.id.create_role);
		roleText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		} else if (v == roleText) {
			startActivity(new Intent(this, GroupChatCreateRole.class));
		}
	}
}
