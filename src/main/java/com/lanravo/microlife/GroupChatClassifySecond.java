/*
 * Builds a second-level list of options chosen by the intent's "type" extra, then sends
 * ClassifySecondHandler a what code that names the kind of list built. Type 0 copies the KeyValue
 * array passed as childList. Type 1 generates ten months keyed by year plus a two-digit month,
 * starting with the current month. Type 3 lists fifteen years counting back from the current one.
 * Type 2, or any other value, builds nothing and sends no message. A result from request 365 is
 * passed back to the caller as classify_name and classify_id.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanravo.adapter.ListItemAdapter;
import com.lanravo.model.KeyValue;

import java.util.ArrayList;
import java.util.Calendar;

public class GroupChatClassifySecond extends BaseActivity{
	
	private Button backButton;
	private TextView titleView;
	private String title = "群分类";
	PullToRefreshListView listView; 
	ListItemAdapter adapter;
	private int type = -1;//孩子状态分类--0；预产期－－1       
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}
	
	/**
	 * Filled in onCreate before the handler message is sent, one KeyValue per row.
	 */
	ArrayList items = new ArrayList();
	
	private ClassifySecondHandler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.classify);
		
		backButton = (Button)this.findViewById(R.id.title_left);
		listView = (PullToRefreshListView)this.findViewById(R.id.listview);
		titleView = (TextView)this.findViewById(R.id.title_name_tv); 
		backButton.setOnClickListener(this);
		
		handler = new ClassifySecondHandler(this);
		
		title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("type", -1);
		
		if(type == 0){
			// The extra is read as an Object array, and each element is cast to KeyValue.
			Object[] olds = (Object[]) getIntent().getSerializableExtra("childList");
			for(int i=0;i<olds.length;i++){
				KeyValue keyValue = (KeyValue) olds[i];
				String name = keyValue.getValue();
				items.add(keyValue);
			}
			// The what codes 361, 362 and 363 mark type 0, 1 and 3 lists respectively.
			Message message = new Message();
			message.what = 361;
			handler.sendMessage(message);
		}
		else if(type == 1){
			Calendar c = Calendar.getInstance();
			int currentYear = c.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so currentMonth + 1 is the current month counted from
			// 1.
			int currentMonth = c.get(Calendar.MONTH);
			for(int i=1;i<11;i++){
				KeyValue keyValue = new KeyValue();
				int monthOfYear;
				// With Calendar.MONTH 10 (November), i = 1 and 2 give 11 and 12. i = 3 gives 13,
				// which wraps to month 01 of the next year. The list therefore runs from this
				// November to next August; 12 itself stays in the current year.
				if((monthOfYear=(currentMonth + i))>12){
					keyValue.setValue("预产期"+(currentYear + 1)+"年"+padTwoDigits(monthOfYear-12)+"月");
					keyValue.setKey((currentYear + 1)+padTwoDigits(monthOfYear-12)+"");
				}
				else{
					keyValue.setKey(currentYear+""+padTwoDigits(monthOfYear));
					keyValue.setValue("预产期"+(currentYear)+"年"+padTwoDigits(monthOfYear)+"月");
				}
				items.add(keyValue);
			}
			Message message = new Message();
			message.what = 362;
			handler.sendMessage(message);
		}
		else if(type == 2){
			
		}
		else if(type == 3){
			Calendar c = Calendar.getInstance();
			int currentYear = c.get(Calendar.YEAR);
			int currentMonth = c.get(Calendar.MONTH);
			for(int i=0;i<15;i++){
				KeyValue keyValue = new KeyValue();
				int year;
				// i runs 0 to 14, so the keys are the current year and the fourteen years before
				// it, newest first.
				keyValue.setKey((year=currentYear - i)+"");
				keyValue.setValue("宝宝生于"+(year)+"年");
				items.add(keyValue);
			}
			Message message = new Message();
			message.what = 363;
			handler.sendMessage(message);
		}
		
		// Set after the list is built. A missing "title" extra leaves title null.
		titleView.setText(title);
		
	}
	
	/**
	 * Left-pads values below 10 with one zero, so 3 gives "03" and 12 gives "12".
	 */
	private static String padTwoDigits(int number) {
		return number < 10 ? "0" + number : new StringBuilder().append(number).toString();
	}

	/**
	 * onActivityResult
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	// Only RESULT_OK with request 365 is handled: the chosen name and id are copied into this
    	// activity's result before it finishes.
    	if(resultCode == Activity.RESULT_OK){
        		switch(requestCode){
    			case 365:
    				Intent intent2 = new Intent();
    				intent2.putExtra("classify_name", data.getStringExtra("classify_name"));
    				intent2.putExtra("classify_id", data.getStringExtra("classify_id"));
    				GroupChatClassifySecond.this.setResult(RESULT_OK, intent2);
    				GroupChatClassifySecond.this.finish();
    				break;
    			default:
    				break;
    			}
        }
    }
	
	/** release used resources */
    private void releaseViews(View view){
		// Clears background callbacks and empties each ViewGroup depth first. Exceptions are
		// swallowed.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if(view instanceof ViewGroup){
				for(int i=0;i<((ViewGroup)view).getChildCount();i++){
					releaseViews(((ViewGroup)view).getChildAt(i));
				}
				((ViewGroup)view).removeAllViews();
			}
		} catch (Exception e) { }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();
			
		}
        releaseViews(findViewById(R.id.rl));
        System.gc();
    }
}
