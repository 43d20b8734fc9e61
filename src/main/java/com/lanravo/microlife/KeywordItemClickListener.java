/*
 * Handles a tap on a hot or history keyword. It opens the in-board search result screen for that
 * keyword, then records the keyword and refreshes the list on a new thread.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.util.HashMap;

final class KeywordItemClickListener implements AdapterView.OnItemClickListener {
	// 热门搜索栏 历史记录 的选项被点击
	final SearchTopicInBang activity;
	
	KeywordItemClickListener(SearchTopicInBang activity) {
		this.activity = activity;

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// position must index activity.keywords, so that list has to match the rows of the
				// current adapter.
				String keyword = ((HashMap<String,String>)activity.keywords.get(position)).get("keyword");
				activity.contentLayout.setVisibility(View.VISIBLE);
				//收起键盘
				InputMethodManager  m=(InputMethodManager)activity.keywordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
                m.hideSoftInputFromWindow(activity.keywordInput.getApplicationWindowToken(), 0);
                
                //进入热门搜索结果页面	
                Intent intent  = new Intent(activity,SearchTopicResultInBang.class);
                intent.putExtra("bid", activity.boardId);
                intent.putExtra("keyword", keyword);
                intent.putExtra("joinstatus", activity.joinStatus);
			    activity.startActivity(intent);
			    
			    // Saving runs after startActivity, on a new thread through KeywordSearchRunnable,
			    // so opening the result screen does not wait for it.
			    new Thread(new KeywordSearchRunnable(this,keyword)).start();
	}
}
