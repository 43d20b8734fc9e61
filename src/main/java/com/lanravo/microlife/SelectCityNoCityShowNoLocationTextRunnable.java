/*
 * Runnable that replaces SelectCity's location text with a fixed message; it touches a view, so
 * run it on the UI thread.
 */
package com.lanravo.microlife;

final class SelectCityNoCityShowNoLocationTextRunnable
    implements Runnable
{
	SelectCityNoCityShowNoLocationTextRunnable(SelectCity selectcity) {
		selectCity = selectcity;
	}

	@Override
	public final void run() {
		selectCity.locationView.setText("\u67E5\u8BE2\u4E0D\u5230\u6211\u7684\u4F4D\u7F6E");
	}
	
	  final SelectCity selectCity;

    
}
