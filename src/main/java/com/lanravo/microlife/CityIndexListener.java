/*
 * Letter-index listener for SelectCity. It looks up a chosen letter in cityMap to get a section
 * index, scrolls the city list there, shows the letter hint, and lets hideViewRunnable hide the
 * hint 1500 ms later.
 */
package com.lanravo.microlife;

import android.view.View;

import com.lanravo.widget.LetterIndexListener;

final class CityIndexListener
    implements LetterIndexListener
{

    CityIndexListener(SelectCity selectcity)
    {
        selectCity = selectcity;
    }

	@Override
	public final void onLetterSelected(String str) {
		// Letters with no entry in cityMap do nothing.
		if (selectCity.cityMap.get(str) != null) {
			int i = ((Integer) selectCity.cityMap.get(str))
					.intValue();
			// The list row is the index plus one, e.g. section index 0 selects row 1.
			selectCity.cityListView.setSelection(i + 1);
			selectCity.hintView.setText(selectCity.alphaSections[i]);
			selectCity.hintView.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the 1500 ms timer, so quick letter changes
			// keep the hint visible.
			selectCity.uiHandler.removeCallbacks(selectCity.hideViewRunnable);
			selectCity.uiHandler.postDelayed(
					selectCity.hideViewRunnable, 1500L);
		}
	}

	/**
	 * The byte argument is ignored.
	 */
	CityIndexListener(SelectCity selectcity, byte byte0)
    {
        this(selectcity);
    }

    final SelectCity selectCity;
    
}
