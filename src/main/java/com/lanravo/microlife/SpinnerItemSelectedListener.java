package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	final ProvinceSelectedListener outer;

	SpinnerItemSelectedListener(ProvinceSelectedListener provinceSelectedlistener) {
		super();
		this.outer = provinceSelectedlistener;
	}

	/**
	 * Keeps the activity's selected position and text in step with the spinner, then shows them
	 * after the prefix, for example prefix "Area" and item "Beijing" give "Area Beijing".
	 */
	public final void onItemSelected(android.widget.AdapterView adapterview, View view, int i, long l) {
		this.outer.activity.selectedPosition = outer.activity.spinner.getSelectedItemPosition();
		outer.activity.selectedText = outer.activity.spinner.getSelectedItem().toString();
		outer.activity.textView.setText((new StringBuilder(String.valueOf(outer.activity.prefix)))
				.append(" ").append(outer.activity.selectedText).toString());
	}

	public final void onNothingSelected(android.widget.AdapterView adapterview) {

	}
}
