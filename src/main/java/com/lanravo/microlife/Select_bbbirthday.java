/*
 * Lets the user set a baby's type and, for two of the types, a date, then broadcasts the choice.
 * onCreate reads a type code and a seconds-since-epoch timestamp from the launching intent,
 * selects the matching spinner entry and prefills the birth or due-date field. Tapping a date
 * field opens a date picker seeded from the picker fields. updateDisplay turns those fields into
 * text and a timestamp for whichever field the spinner selects. On confirm, onClick checks the
 * date for the selected type, zeroes the other timestamp and sends a Refresh_my_birth broadcast
 * instead of setting an activity result.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class Select_bbbirthday extends Activity implements View.OnClickListener 
{ 
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Birth date in whole seconds since the epoch, at local midnight; 0 means no date chosen,
	 * which the confirm check treats as empty.
	 */
	long birthTimestamp=0;
	/**
	 * Due date in the same seconds unit; also 0 when unset, and zeroed on confirm for every
	 * spinner position except 1.
	 */
	long dueTimestamp=0;
	EditText birthEditText;
	/**
	 * Type code sent in the broadcast: spinner positions 0 to 4 map to the codes "0", "1", "2",
	 * "3" and "9".
	 */
	private String birthType;
	/**
	 * pickerMonth is zero-based like Calendar.MONTH, which is why every text form adds one, so
	 * month 0 is shown as 1.
	 */
	int pickerYear;
	int pickerMonth;
	int pickerDay;
	LinearLayout dueLayout;
	LinearLayout birthLayout;
	EditText dueEditText;
	private EditText placeEditText;
	Spinner typeSpinner;
	private ArrayAdapter typeAdapter;
	
	/**
	 * Passed to the DatePickerDialog built in onCreateDialog as its date-set callback.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener=new BirthdayDateSetListener(this);

	// Shows the picked date in the field of the selected type and stores it as seconds since the epoch.
	void updateDisplay()
	{
		// Only positions 0 and 1 carry a date; for any other selection nothing is written.
		int position=typeSpinner.getSelectedItemPosition();
		if(position==0)
		{
			birthEditText.setText(pickerYear+"-"+(pickerMonth+1)+"-"+pickerDay+" ");
			// getInstance keeps the current milliseconds and they are not reset here, but dividing
			// by 1000 truncates them, so the stored value is exactly local midnight in seconds.
			Calendar c=Calendar.getInstance();
			c.set(Calendar.YEAR, pickerYear);
			c.set(Calendar.MONTH, pickerMonth);
			c.set(Calendar.DATE, pickerDay);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			birthTimestamp=c.getTime().getTime()/1000;
		}
		else if(position==1)
		{
			dueEditText.setText(pickerYear+"-"+(pickerMonth+1)+"-"+pickerDay+" ");
			Calendar c=Calendar.getInstance();
			c.set(Calendar.YEAR, pickerYear);
			c.set(Calendar.MONTH, pickerMonth);
			c.set(Calendar.DATE, pickerDay);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			dueTimestamp=c.getTime().getTime()/1000;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.select_my_birthday);
		// Defaults the picker to today; types "2", "3" and "9" keep this default.
		Calendar c =Calendar.getInstance();
		pickerYear=c.get(Calendar.YEAR);
		pickerMonth = c.get(Calendar.MONTH);
		pickerDay = c.get(Calendar.DATE);
		Intent intent=getIntent();
		birthType=intent.getStringExtra("bbtype");
		// The incoming value is in seconds and is read as the birth date; only type "1" copies it
		// into the due date.
		birthTimestamp=intent.getLongExtra("bbBirth", 0);
		dueLayout=(LinearLayout)findViewById(R.id.dueLayout);
		birthLayout=(LinearLayout)findViewById(R.id.birthLayout);
		confirmButton=(Button)findViewById(R.id.edit_profile_savedata_button);
		confirmButton.setOnClickListener(this);
		cancelButton=(Button)findViewById(R.id.head_leftbtn);
		cancelButton.setOnClickListener(this);
		birthEditText=(EditText)findViewById(R.id.TextView_MyBirthday);
		dueEditText=(EditText)findViewById(R.id.TextView_yuchanqi);
		dueEditText.setOnClickListener(this);
		dueEditText.setOnTouchListener(new BirthdayTouchListener(this));
		birthEditText.setOnTouchListener(new BirthdayFieldTouchListener(this));
		
		RelativeLayout backgroundLayout=(RelativeLayout)findViewById(R.id.top_layout);
		Login.setTiledBackground(getApplicationContext(), backgroundLayout);
		
		placeEditText=(EditText) findViewById(R.id.detailEditText);
		typeSpinner = (Spinner) super.findViewById(R.id.spinner1);
		typeSpinner.setPrompt("请选择宝宝类型");
		typeAdapter = ArrayAdapter.createFromResource(  
          this, R.array.bbtype, android.R.layout.simple_spinner_item);  
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        typeSpinner.setAdapter(typeAdapter); 
		if(birthType.equals("0"))
		{
			typeSpinner.setSelection(0);
			Calendar d=Calendar.getInstance();
			// Calendar takes milliseconds, hence the factor 1000; a missing extra reads as 0 and
			// lands the picker near the epoch rather than on today.
			d.setTimeInMillis(birthTimestamp*1000);
			pickerYear=d.get(Calendar.YEAR);
			pickerMonth=d.get(Calendar.MONTH);
			pickerDay=d.get(Calendar.DATE);
			birthEditText.setText(pickerYear+"-"+(pickerMonth+1)+"-"+pickerDay+" ");
		}
		else if(birthType.equals("1"))
		{
			typeSpinner.setSelection(1);
			// Type "1" is the only case that shows the due-date row here.
			dueLayout.setVisibility(View.VISIBLE);
			dueTimestamp=birthTimestamp;
			Calendar d=Calendar.getInstance();
			d.setTimeInMillis(birthTimestamp*1000);
			pickerYear=d.get(Calendar.YEAR);
			pickerMonth=d.get(Calendar.MONTH);
			pickerDay=d.get(Calendar.DATE);
			dueEditText.setText(pickerYear+"-"+(pickerMonth+1)+"-"+pickerDay+" ");
		}
		else if(birthType.equals("2"))
		{
			typeSpinner.setSelection(2);
		}
		else if(birthType.equals("3"))
		{
			typeSpinner.setSelection(3);
		}
		else if(birthType.equals("9"))
		{	
			typeSpinner.setSelection(4);
		}
		typeSpinner.setOnItemSelectedListener(new BirthdayTypeSelectedListener(this));
	}
	
	@Override 
	public void onClick(View v) 
	{
		if(v==cancelButton)
		{
			// Result code 0 equals RESULT_CANCELED, and no data is returned.
			this.setResult(0, null);
			finish();
		}
		else if(v==confirmButton)
		{
			switch(typeSpinner.getSelectedItemPosition())
			{
			case 0:
				birthType="0";
				// A date never picked is still 0 and is refused, as is a birth date later than
				// now.
				if(birthTimestamp==0)
				{
					Toast.makeText(this, "宝宝生日不能为空", Toast.LENGTH_LONG).show();
					return;
				}
				else if(birthTimestamp>new Date().getTime()/1000)
				{
					Toast.makeText(this, "宝宝生日不对，请重新选择", Toast.LENGTH_LONG).show();
					return;
				}
				dueTimestamp=0;
				break;
			case 1:
				birthType="1";
				if(dueTimestamp==0)
				{
					Toast.makeText(this, "宝宝预产期不能为空", Toast.LENGTH_LONG).show();
					return;
				}
				
				// The due date must lie between now and 280 days ahead (60*60*24*280 = 24,192,000
				// seconds). Because the stored value is local midnight, picking today's date
				// already falls before now and is refused.
				if(dueTimestamp<new Date().getTime()/1000 || dueTimestamp-new Date().getTime()/1000>60*60*24*280)
				{
					Toast.makeText(this, "宝宝预产期不对，请重新选择", Toast.LENGTH_LONG).show();
					return;
				}
				birthTimestamp=0;
				break;
			case 2:
				birthType="2";
				dueTimestamp=0;
				break;
			case 3:
				birthType="3";
				dueTimestamp=0;
				break;
			case 4:
				birthType="9";
				dueTimestamp=0;
				break;
			}
			// The receiver must listen for this action; extras carry the type code and both
			// timestamps in seconds, one of which has just been zeroed.
			Intent intent=new Intent("Refresh_my_birth");
			intent.putExtra("bbtype", birthType+"");
			intent.putExtra("yuchangqi", dueTimestamp);
			intent.putExtra("birthday", birthTimestamp);
			sendBroadcast(intent);
			finish();
			
		}
		// A separate if, not an else branch: a tap on either date field opens dialog 0.
		if(v==birthEditText || v==dueEditText)
		{
			showDialog(0);
		}
	} 
	
	protected Dialog onCreateDialog(int id) 
	{ 
		Dialog dialog=null; 
		switch(id)
		{
		case 0:
			// Activity-managed dialogs are created once per id and then reused, so the initial
			// date comes from the picker fields at the first showDialog call.
			dialog=new DatePickerDialog(this, dateSetListener, pickerYear, pickerMonth, pickerDay);
			break;
		}
		return dialog;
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
