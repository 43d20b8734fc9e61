/*
 * Takes a search keyword and opens SearchBlackUser, passing the text as the "search_content"
 * extra. The keyboard is forced visible when the screen opens and hidden before the next screen
 * starts. Each time the screen comes to the front it writes its tag into the shared
 * AppConfig.className and reports to MobclickAgent and SessionTracker. When destroyed, it
 * dismisses MainTab.sharedWidgetB and tears down the view tree from main_layout.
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

// 拉黑的搜索人
public class SearchBlack extends Activity implements View.OnClickListener {

	private String tag = "SearchBlack";

	private Button cancelButton;
	private Button searchButton;
	private EditText searchEdit;

	ArrayList results = new ArrayList();

	/**
	 * 回收视图：解除背景回调并递归移除子视图
	 */
	private void recycleView(View view) {
		// The view must be non-null, because getBackground runs before the try block. Clearing the
		// drawable's callback stops the background from keeping a reference back to this view.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Each recursive call has its own try, so an exception in one child is swallowed there and
		// the loop moves on to the next sibling.
		try {
			if ((view instanceof ViewGroup)) {
				ViewGroup localViewGroup = (ViewGroup) view;
				int temp = 0;
				while (temp < localViewGroup.getChildCount()) {
					recycleView(localViewGroup.getChildAt(temp));
					temp++;
				}
				// Children are removed only after all of them have been visited, so the indices
				// stay valid during the loop.
				localViewGroup.removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			finish();
		} // 搜索
		else if (v == searchButton) {
			// Hides the soft keyboard before leaving; the keyboard was forced visible in onCreate.
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			Intent intent = new Intent(SearchBlack.this,
					SearchBlackUser.class);
			// The raw text, which may be empty, is sent unchanged; SearchBlackUser reads it back
			// as its keyword.
			intent.putExtra("search_content", this.searchEdit.getText()
					.toString());
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set again in onResume, so the field always names whichever screen was resumed last.
		com.lanravo.microlife.AppConfig.className = tag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search);

		cancelButton = (Button) findViewById(R.id.back_btn);
		cancelButton.setOnClickListener(this);

		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);

		searchEdit = (EditText) findViewById(R.id.search_edittext);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
		// Runs after super.onDestroy; findViewById must still find main_layout, or the recycle
		// call throws.
		recycleView(findViewById(R.id.main_layout));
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
		com.lanravo.microlife.AppConfig.className = tag;
		SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}

}
