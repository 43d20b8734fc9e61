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

/**
 * Lets the user choose a province and a city and returns them with RESULT_OK.
 */
public class Select_place extends Activity implements View.OnClickListener 
{ 
	private Button cancelButton;
	private Button okButton;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Integer provinceId;
	Integer cityId;
	EditText detailEditText;
	String province;
	String city;
	private ArrayAdapter provinceAdapter;
	ArrayAdapter cityAdapter;
	private EditText placeEditText;
	// City array resources, one per entry of the province array.
	int[] cityResIds={2131165200, 2131165201, 2131165202, 2131165203, 2131165204, 2131165205, 2131165206, 2131165207,
		2131165208, 2131165209, 2131165210, 2131165211, 2131165212, 2131165213, 2131165214, 2131165215, 2131165216,
		2131165217, 2131165218, 2131165219, 2131165220, 2131165221, 2131165222, 2131165223, 2131165224, 2131165225,
		2131165226, 2131165227, 2131165228, 2131165229, 2131165230, 2131165231, 2131165232, 2131165233
	};
	
	// Fills the given spinner with the entries of a string array resource.
	void setSpinnerAdapter(Spinner spinner, int arrayResId)
	{
		// Replaces the spinner's adapter, so its earlier selection is dropped.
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
		placeEditText=(EditText) findViewById(R.id.detailEditText);
		// A missing "place" extra gives null, which sets empty text.
		placeEditText.setText(getIntent().getStringExtra("place"));
		
		RelativeLayout backgroundLayout=(RelativeLayout)findViewById(R.id.top_layout);
		Login.setTiledBackground(getApplicationContext(), backgroundLayout);
	}
	
	@Override 
	public void onClick(View v) 
	{
		if(v==cancelButton)
		{
			this.setResult(0, null);
			finish();
		}
		else if(v==okButton)
		{
			Intent intent=new Intent();
			// province and city are null until the province listener sets them, and are sent as
			// they are.
			intent.putExtra("province", province);
			intent.putExtra("city", city);
			this.setResult(Activity.RESULT_OK, intent);
			finish();
		}
	} 
	
	@Override
	protected void onPause() {
		super.onPause();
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
		SessionTracker.onStop(this);
	}
	
}
