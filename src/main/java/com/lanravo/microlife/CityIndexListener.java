package com.lanravo.microlife;

import android.view.View;

import com.lanravo.widget.LetterIndexListener;

final class CityIndexListener
    implements LetterIndexListener
{

    private CityIndexListener(SelectCity selectcity)
    {
        selectCity = selectcity;
    }

	@Override
	public final void onLetterSelected(String str) {
		if (selectCity.cityMap.get(str) != null) {
			int i = ((Integer) selectCity.cityMap.get(str))
					.intValue();
			selectCity.lvCity.setSelection(i + 1);
			selectCity.letterView.setText(selectCity.groups[i]);
			selectCity.letterView.setVisibility(View.VISIBLE);
			selectCity.handler.removeCallbacks(selectCity.overlayThread);
			selectCity.handler.postDelayed(
					selectCity.overlayThread, 1500L);
		}
	}

	CityIndexListener(SelectCity selectcity, byte byte0)
    {
        this(selectcity);
    }

    final SelectCity selectCity;
    
}
