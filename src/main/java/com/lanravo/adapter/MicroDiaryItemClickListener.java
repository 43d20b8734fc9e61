/*
 * Row click listener that opens one of two activities and passes the diary's getTitle as diary_id.
 * MicroDiaryAdapter supplies the picture count parsed from getUrl as type.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.MicroDiaryDetailsActivity;
import com.lanravo.microlife.MicroDiaryPhotoBigActivity;
import com.lanravo.model.Article;

/**
 * Click listener for the items in the diary list. Invoked when the user clicks
 * on an diary list item.
 *
 *
 */
final class MicroDiaryItemClickListener implements View.OnClickListener {
	/**
	 * A value of exactly 1 opens MicroDiaryPhotoBigActivity with the content text and flag "3";
	 * any other value opens MicroDiaryDetailsActivity.
	 */
	private final int type;
	private final Article diaryItem;
	final MicroDiaryAdapter adapter;

	MicroDiaryItemClickListener(MicroDiaryAdapter adapter, int type, Article diaryItem) {
		this.adapter = adapter;

		this.type = type;
		this.diaryItem = diaryItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Any exception from building or starting the intent is printed and swallowed, so a failed
		// launch leaves the list as it is.
		try{
			if (type == 1) {
				intent = new Intent(adapter.context, MicroDiaryPhotoBigActivity.class);
				intent.putExtra("text", diaryItem.getContent());
				intent.putExtra("diary_id", diaryItem.getTitle());
				intent.putExtra("flag", "3");
				adapter.context.startActivity(intent);
			} else {
				intent = new Intent(adapter.context, MicroDiaryDetailsActivity.class);
				intent.putExtra("diary_id", diaryItem.getTitle());
				adapter.context.startActivity(intent);
			}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
}
