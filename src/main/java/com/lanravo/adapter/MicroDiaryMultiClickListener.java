/*
 * Opens a diary entry when its row is tapped, choosing the screen from the entry's detail field
 * parsed as an integer. Mode 1 goes to MicroDiaryPhotoBigActivity with the postal code as
 * "diary_id", the city as "text" and flag "3"; any other number goes to MicroDiaryDetailsActivity
 * with only "diary_id".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.MicroDiaryDetailsActivity;
import com.lanravo.microlife.MicroDiaryPhotoBigActivity;
import com.lanravo.model.Address;

final class MicroDiaryMultiClickListener implements View.OnClickListener {
	private final Address diary;
	final MicroDiaryMultiAdapter adapter;

	MicroDiaryMultiClickListener(MicroDiaryMultiAdapter timelineAdapter, Address address) {
		this.adapter=timelineAdapter;
		this.diary = address;
	}

	@Override
	public final void onClick(View v) {
		// A detail that is not a number throws NumberFormatException, which is caught and logged,
		// so the tap opens nothing.
		try {
			int diaryMode = Integer.parseInt(diary.getDetail());
			if (diaryMode == 1) {
				Intent intent = new Intent(adapter.context,
						MicroDiaryPhotoBigActivity.class);

				intent.putExtra("diary_id", diary.getPostalCode());
				intent.putExtra("text", diary.getCity());
				intent.putExtra("flag", "3");
				adapter.context.startActivity(intent);
			} else {
				Intent intent = new Intent(adapter.context,
						MicroDiaryDetailsActivity.class);
				intent.putExtra("diary_id", diary.getPostalCode());
				adapter.context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
