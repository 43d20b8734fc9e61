/*
 * A transparent, dialog-styled activity asks whether to keep a draft and reports the choice to its
 * caller as a result code. onCreate routes all three buttons to onClick. Cancel sets
 * RESULT_CANCELED, confirm sets RESULT_OK, and both finish; the neutral button does nothing.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

//保存草稿选择对话框
public class SaveDraft extends Activity implements  View.OnClickListener{
	private Button cancelButton;
	private Button confirmButton;
	private Button neutralButton;
	private boolean draftChanged=false;
	
	@Override
	public void onClick(View v) {
		if (v==cancelButton)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else if (v==neutralButton)
		{
			
		}
		else if (v==confirmButton)
		{
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			
			// The theme is set before setContentView so that the layout is inflated with it.
			setTheme(R.style.Theme_Transparent);
			setContentView(R.layout.dialog_save_draft);
			cancelButton=(Button)findViewById(R.id.cancel_button);
			confirmButton=(Button)findViewById(R.id.confirm_button);
			neutralButton=(Button)findViewById(R.id.neutral_button);
			
			cancelButton.setOnClickListener(SaveDraft.this);
			confirmButton.setOnClickListener(SaveDraft.this);
			neutralButton.setOnClickListener(SaveDraft.this);
		}
	
		//点击返回键不作用
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Every key is consumed, Back included, so a button is the only way to leave with a
	        // result.
	        return true;
	    }
}
