/*
 * Shows a search box and hands its text to SearchShareUser. onCreate keeps the tid, cid, floor and
 * type extras it was started with, and the search button passes all four, plus the typed text, to
 * the new activity before this one finishes. The resume, pause and stop hooks report to
 * MobclickAgent and SessionTracker. onDestroy updates MainTab.sharedWidgetB when it is set and
 * recycles the top bar views.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class InputShareUser extends Activity implements android.view.View.OnClickListener{

	private Button backButton;
	private Button searchButton;
	private EditText searchInput;
	private String topicId;
	private String bangId;
	private int floor;
	private int type;
	
	/**
	 * Walks the view tree depth-first: each view drops its background drawable's callback, and
	 * each group recycles its children before removing them all. v must be non-null because
	 * getBackground is called outside the try; exceptions inside the try are ignored.
	 */
	private void recycleView(View v){
		/**
		 * clean memory
		 */
		if(v.getBackground() != null){
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleView(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v == backButton){
			finish();
		}else if(v == searchButton) {
        	InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the screen is left, and only when the input method is
            // active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
			Intent searchActivity = new Intent(this, SearchShareUser.class);
			searchActivity.putExtra("search_content", searchInput.getText().toString());
			searchActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			searchActivity.putExtra("tid", topicId);
			searchActivity.putExtra("cid", bangId);
			searchActivity.putExtra("floor", floor);
			searchActivity.putExtra("type", type);
			startActivity(searchActivity);
			// Finishing after the start takes this screen off the back stack, so Back from the
			// results does not return here.
			finish();
        }
	}
	ArrayList items = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tabName is declared further down, but its initializer runs at construction, before
		// onCreate, so this sets "SearchBlack".
		CrashHandler.className = tabName;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_input_share_user);
		
		Intent intent = getIntent();
		if(intent != null)
		{
			topicId = intent.getStringExtra("tid");
			bangId = intent.getStringExtra("cid");
			floor = intent.getIntExtra("floor", 0);
			// Without these extras, floor is 0 and type is 13. With a null intent, every field
			// keeps its Java default, so type stays 0, not 13.
			type = intent.getIntExtra("type", 13);
		}
		
		backButton = (Button)findViewById(R.id.mybang_backbutton);
		backButton.setOnClickListener(this);
		searchButton = (Button)findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		searchInput = (EditText)findViewById(R.id.search_input);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(MainTab.sharedWidgetB != null){
			MainTab.sharedWidgetB.update();
		}
		
		recycleView(findViewById(R.id.share_user_topbarLayout));
		System.gc();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private String tabName = "SearchBlack";
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = tabName;
		SessionTracker.startSession(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.endSession(this);
	}
}
