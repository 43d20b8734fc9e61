/*
 * Lets the user pick a province from a string-array resource and returns a province and city to
 * the caller as an activity result. onCreate fills the province spinner from
 * R.array.province_item, hands its selection events to ProvinceSelectedListener and prefills the
 * detail field from the "place" extra. cityResIds holds a city array per province position, and
 * setSpinnerAdapter loads any such array into a spinner. onClick ends the screen either with
 * RESULT_CANCELED or with RESULT_OK carrying the province and city fields.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

public class Select_place extends Activity implements View.OnClickListener 
{ 
	private Button cancelButton;
	private Button okButton;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Integer provinceId;
	Integer cityId;
	EditText detailEditText;
	/**
	 * Sent back as result extras; they hold whatever was last stored in them, and null if nothing
	 * has been.
	 */
	String province;
	String city;
	private ArrayAdapter provinceAdapter;
	ArrayAdapter cityAdapter;
	private EditText placeEditText;
	// City array resources, one per entry of the province array.
	int[] cityResIds={R.array.beijin_province_item, R.array.tianjin_province_item, R.array.heibei_province_item, R.array.shanxi1_province_item, R.array.neimenggu_province_item, R.array.liaoning_province_item, R.array.jilin_province_item, R.array.heilongjiang_province_item,
		R.array.shanghai_province_item, R.array.jiangsu_province_item, R.array.zhejiang_province_item, R.array.anhui_province_item, R.array.fujian_province_item, R.array.jiangxi_province_item, R.array.shandong_province_item, R.array.henan_province_item, R.array.hubei_province_item,
		R.array.hunan_province_item, R.array.guangdong_province_item, R.array.guangxi_province_item, R.array.hainan_province_item, R.array.chongqing_province_item, R.array.sichuan_province_item, R.array.guizhou_province_item, R.array.yunnan_province_item, R.array.xizang_province_item,
		R.array.shanxi2_province_item, R.array.gansu_province_item, R.array.qinghai_province_item, R.array.linxia_province_item, R.array.xinjiang_province_item, R.array.hongkong_province_item, R.array.aomen_province_item, R.array.taiwan_province_item
	};
	
	// Fills the given spinner with the entries of a string array resource.
	void setSpinnerAdapter(Spinner spinner, int arrayResId)
	{
		// The adapter shows the array's strings; the dropdown layout is set separately because a
		// spinner uses one layout for the closed item and another for the open list.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, arrayResId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	       super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.select_place);
		detailEditText=(EditText) findViewById(R.id.detailEditText);
		provinceSpinner =(Spinner)  super.findViewById(R.id.spinner2);
		// Shown as the title of the dropdown when the spinner opens in dialog mode.
		provinceSpinner.setPrompt("请选择省份");
        provinceAdapter = ArrayAdapter.createFromResource(  
                this, R.array.province_item, android.R.layout.simple_spinner_item);  
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        provinceSpinner.setAdapter(provinceAdapter); 
        
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		okButton=(Button)findViewById(R.id.edit_profile_savedata_button);
		okButton.setOnClickListener(this);
		cancelButton=(Button)findViewById(R.id.head_leftbtn);
		cancelButton.setOnClickListener(this);
		// Looks up the same view id as detailEditText, so both fields refer to one view.
		placeEditText=(EditText) findViewById(R.id.detailEditText);
		// A missing "place" extra gives null, which TextView shows as an empty field.
		placeEditText.setText(getIntent().getStringExtra("place"));
		
		RelativeLayout backgroundLayout=(RelativeLayout)findViewById(R.id.top_layout);
		Login.setTiledBackground(getApplicationContext(), backgroundLayout);
	}
	
	@Override 
	public void onClick(View v) 
	{
		if(v==cancelButton)
		{
			// 0 equals RESULT_CANCELED, so the caller gets no data.
			this.setResult(0, null);
			finish();
		}
		else if(v==okButton)
		{
			// Unlike the birthday screen, this one answers through setResult, so the caller must
			// have started it for a result to read province and city.
			Intent intent=new Intent();
			intent.putExtra("province", province);
			intent.putExtra("city", city);
			this.setResult(Activity.RESULT_OK, intent);
			finish();
		}
	} 
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so analytics sees when this screen leaves the
		// foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	       SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// SessionTracker is started in onResume but stopped here, not in onPause.
		SessionTracker.onStop(this);
	}
	
}
