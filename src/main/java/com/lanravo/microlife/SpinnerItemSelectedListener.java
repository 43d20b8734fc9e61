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
	 * Keeps the activity's selected city position and name in step with the city spinner, then shows
	 * them after the province, for example province "北京" and city "东城区" give "北京 东城区".
	 */
	public final void onItemSelected(android.widget.AdapterView adapterview, View view, int i, long l) {
		this.outer.activity.cityId = outer.activity.citySpinner.getSelectedItemPosition();
		outer.activity.city = outer.activity.citySpinner.getSelectedItem().toString();
		outer.activity.detailEditText.setText((new StringBuilder(String.valueOf(outer.activity.province)))
				.append(" ").append(outer.activity.city).toString());
	}

	public final void onNothingSelected(android.widget.AdapterView adapterview) {

	}
}
