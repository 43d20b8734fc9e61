/*
 * Handles the map SDK's general events, turning certain network and permission error codes into
 * long toasts on the application context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

final class MapInitListener implements MKGeneralListener
{
	@Override
	public final void onGetNetworkState(int error) {
		try {
			// Only codes 2 and 3 produce a message; any other network state is ignored.
			if (error == 2) {
				Toast.makeText(App.getInstance().getApplicationContext(), "您的网络出错啦！",
						Toast.LENGTH_LONG).show();
			}
			else if (error == 3) {
				Toast.makeText(App.getInstance().getApplicationContext(), "输入正确的检索条件！",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onGetPermissionState(int error) {
		// Code 300 also clears App's enabled flag; if the toast throws first, the flag is left
		// unchanged.
		if (error == 300) {
			try {
				Toast.makeText(App.getInstance().getApplicationContext(),
						"请在 DemoApplication.java文件输入正确的授权Key！",
						Toast.LENGTH_LONG).show();
				App.getInstance().enabled = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
