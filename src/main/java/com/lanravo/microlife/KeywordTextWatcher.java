/*
 * Drives live search on the keyword box. Each change that leaves text searches the current board
 * for it, and clearing the box reloads the saved keywords.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class KeywordTextWatcher implements TextWatcher {
	// 搜索的文字发生改变
	final SearchTopicInBang activity;
	
	KeywordTextWatcher(SearchTopicInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
			    // Only onTextChanged acts, so a search starts on every keystroke.
			    if(!TextUtils.isEmpty(s.toString())){
			    	activity.searchKeyword(activity.boardId, s.toString());
			    }else{
			    	activity.loadSavedKeywords();
			    }
		}
}
