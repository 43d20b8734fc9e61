/*
 * Lets the user pick a year and a month on two wheels and broadcasts the choice. onCreate fills
 * the year wheel from 1971 up to the current year and a cyclic month wheel from 1 to 12, presets
 * both to the current year and month, and reads the broadcast action from the launching intent's
 * "action" extra. Confirm broadcasts the picked values under that action and finishes, and cancel
 * just finishes.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.NumericWheelAdapter;
import com.lanravo.widget.WheelView;

import java.util.Calendar;

public class DateActivity extends Activity implements View.OnClickListener {
	WheelView yearWheel, monthWheel;
	private Button confirmButton;
	private Button cancelButton;
	private String action;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datedialog);
		yearWheel = (WheelView) findViewById(R.id.years);
        monthWheel = (WheelView) findViewById(R.id.month);
        final Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        NumericWheelAdapter adapter, adapter2;

        // Item index is the year minus 1971, so index 0 is 1971 and the last index is the current
        // year. The preset uses the same offset.
        adapter = new NumericWheelAdapter( 1971, curYear);
        yearWheel.setAdapter(adapter);
        yearWheel.setLabel("年");
        yearWheel.setCurrentItem(curYear - 1971);

        // Months show zero-padded ("03"), and the cyclic wheel wraps from 12 back to 01.
        adapter2 = new NumericWheelAdapter( 1, 12, "%02d");
        monthWheel.setAdapter(adapter2);
        monthWheel.setLabel("月");
        // curMonth was made 1-based above, so subtracting 1 gives the wheel index: month 1 sits at
        // index 0.
        monthWheel.setCurrentItem(curMonth - 1);
        monthWheel.setCyclic(true);
		confirmButton = (Button) findViewById(R.id.confirm);
        cancelButton = (Button) findViewById(R.id.cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Intent intent = getIntent();
        // With no "action" extra this is null, and the broadcast on confirm then carries no
        // action.
        action = intent.getStringExtra("action");
    }
	private boolean pendingFlag = false;
	private boolean dismissed = false;

	@Override
	public void onClick(View v) {
		if(v == confirmButton){
			Intent intent = new Intent();
			intent.setAction(action);
			// Wheel labels are parsed back to ints. For the month, "07" parses to 7 and 1 is taken
			// off, so the month is sent 0-based like Calendar.MONTH (7 becomes 6). The year is
			// sent as shown.
			intent.putExtra("year", Integer.parseInt(yearWheel.getAdapter().getItem(yearWheel.getCurrentItem())));
			intent.putExtra("month",Integer.parseInt( monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()))-1);
			sendBroadcast(intent);
			finish();
		}else if(v == cancelButton){
			finish();
		}
		
	}
	/**
	 * Clears background callbacks depth-first and empties each group after its children,
	 * swallowing any error, so destroyed views don't stay reachable through their drawables.
	 */
	private void recycleViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleViews(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycleViews(findViewById(R.id.datedialog_layout));
		System.gc();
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
