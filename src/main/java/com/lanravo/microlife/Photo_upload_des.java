/*
 * A small text-entry page for a photo description. It keeps the keyboard visible and, on confirm,
 * returns the typed text to the calling activity as the "content" extra with RESULT_OK. Cancel
 * just finishes, so the caller sees the default RESULT_CANCELED and no data.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

public class Photo_upload_des  extends Activity implements View.OnClickListener{
	private String tag = "Photo_upload_des";
	private Button confirmButton;
	private Button cancelButton;
	private EditText contentInput;
	private LinearLayout rootLayout;
	
	@Override
	protected void onCreate(Bundle savedInstantBundle){
		super.onCreate(savedInstantBundle);
		AppConfig.className=tag;	
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		setContentView(R.layout.photo_upload_des);
		rootLayout=(LinearLayout)findViewById(R.id.loading_view);
		// Although its id is photo_wall_back, this button acts as confirm and returns the text.
		confirmButton=(Button)findViewById(R.id.photo_wall_back);//确认按钮
		cancelButton=(Button)findViewById(R.id.photo_des_cancel);//取消按钮
		confirmButton.setOnClickListener(this);//确认按钮
		cancelButton.setOnClickListener(this);//取消按钮
		contentInput=(EditText)findViewById(R.id.photo_des_text);//文本输入框
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	  }
	  // 释放view对象
	  private void recycleView(View target){
			if(target.getBackground()!=null)
				target.getBackground().setCallback(null);
			try{
				if(target instanceof ViewGroup){
					for(int i=0;i<((ViewGroup)target).getChildCount();i++){
						recycleView(((ViewGroup)target).getChildAt(i));
					}
					((ViewGroup)target).removeAllViews();
				}
			}catch(Exception e){}	
		}
	@Override
	public void onClick(View v) {//按钮点击事件
		if(v==confirmButton){//"确认"按钮点击事件
			Intent intent=new Intent();//建立数据
			// The text is returned as it was typed; an empty string is passed back as well.
			intent.putExtra("content", contentInput.getText().toString());
			setResult(RESULT_OK,intent);
			finish();	
		}else if(v==cancelButton){//"取消"按钮点击事件
			// No result is set, so the caller receives RESULT_CANCELED with a null intent.
			finish();
		}
	}
	 
	@Override
	protected void onDestroy(){//文本输入页
		super.onDestroy();
		// Detaches background drawables and empties the view tree under the main layout before
		// asking the runtime to collect garbage.
		recycleView(this.findViewById(R.id.photo_wall_main_layout));
		System.gc();
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
		
	@Override
	protected void onResume() {
		// The page tag is set before the superclass call, unlike the other pages, which set it
		// afterwards.
		AppConfig.className=tag;
		super.onResume();
		MobclickAgent.onResume(this);
		SessionTracker.resume(this);
	}
		
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
    }

}
