package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * A text-entry screen: the text typed comes back as the result extra "content".
 */
public class CustomInput extends Activity implements View.OnClickListener {

	EditText inputEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_input);
		inputEdit = (EditText) findViewById(R.id.input_et);
		((Button) findViewById(R.id.send_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = inputEdit.getText().toString().trim();
		setResult(RESULT_OK, new Intent().putExtra("content", content));
		finish();
	}
}
