/*
 * Shows the twelve months of one year, taken from the "title" extra, as KeyValue items keyed by
 * that year followed by a two-digit month. Item clicks go to ThirdPickResultListener. The list is
 * built once in onCreate and bound through ListItemAdapter. onDestroy refreshes the shared MainTab
 * widget and releases the view tree.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanravo.adapter.ListItemAdapter;
import com.lanravo.model.KeyValue;

import java.util.ArrayList;

public class GroupChatClassifyThird extends BaseActivity{
	
	ListItemAdapter adapter;
	private PullToRefreshListView listView; 
	private TextView titleView;
	private String year = "";
	ArrayList months = new ArrayList();
	
	private Button backButton;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classify);
        
        titleView = (TextView)this.findViewById(R.id.title_name_tv);
        backButton = (Button)this.findViewById(R.id.title_left);
        backButton.setOnClickListener(this);
		
		listView = (PullToRefreshListView)this.findViewById(R.id.listview);
		listView.setOnItemClickListener(new ThirdPickResultListener(GroupChatClassifyThird.this));
        
		// A missing extra leaves year null, which the concatenations below render as "null".
		year = getIntent().getStringExtra("title");
		
		titleView.setText("宝宝生于"+year+"年");
		
		// i runs 1 to 12, so for year text X the keys run from X01 to X12.
		for(int i=1;i<13;i++){
			KeyValue keyValue = new KeyValue();
			keyValue.setKey(year+""+padTwoDigits(i));
			keyValue.setValue("宝宝生于"+year+"年"+padTwoDigits(i)+"月");
			months.add(keyValue);
		}
		
		adapter = new ListItemAdapter(months, GroupChatClassifyThird.this, false);
		listView.setAdapter(adapter);
    }
	
    @Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}   
	/**
	 * Left-pads values below 10 with one zero, so 3 gives "03" and 11 gives "11".
	 */
	private static String padTwoDigits(int number) {
		return number < 10 ? "0" + number : new StringBuilder().append(number).toString();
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
