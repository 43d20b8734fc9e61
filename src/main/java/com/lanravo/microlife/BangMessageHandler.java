/*
 * Main-thread handler for WoDeBangActivity's load results. Each message code hides the loading
 * indicator, then binds data the activity already holds (banners, category labels or the list
 * adapter), and some codes restart validation with "1".
 */
package com.lanravo.microlife;

import android.os.Message;

import com.lanravo.adapter.MyBangListAdapter;
import com.lanravo.model.AuthInfo;

final class BangMessageHandler extends android.os.Handler
{

	final WoDeBangActivity bangActivity;

	BangMessageHandler(WoDeBangActivity bangWoDeActivity)
	{
		this.bangActivity = bangWoDeActivity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		
		// Codes other than 290 to 293 are ignored.
		switch (msg.what)
		{
		case 290:
			bangActivity.dismissLoading();
			bangActivity.bindBanners();
			bangActivity.startValidate("1");
			break;

			case 291:
				bangActivity.dismissLoading();
				bangActivity.startValidate("1");
				break;
			case 292:
				bangActivity.dismissLoading();
				// Needs at least five entries in categories, one per label; with fewer, get throws
				// IndexOutOfBoundsException.
				bangActivity.categoryText1.setText(bangActivity.categories.get(0).getToken());
				bangActivity.categoryText2.setText(bangActivity.categories.get(1).getToken());
				bangActivity.categoryText3.setText(bangActivity.categories.get(2).getToken());
				bangActivity.categoryText4.setText(bangActivity.categories.get(3).getToken());
				bangActivity.categoryText5.setText(bangActivity.categories.get(4).getToken());
				String fromArray5[] = { "title" };
				int toArray5[] = { 1 };
			String string5 = (new StringBuilder()).append("dfdfbanglist").append(bangActivity.bangList.size()).toString();
			// Maps the "title" key to view id 1 and passes the shared bangMaps, bangList,
			// imageGetter and topUserCount.
			bangActivity.adapter = new MyBangListAdapter(bangActivity,
					bangActivity.bangMaps, bangActivity, bangActivity.listView, fromArray5, toArray5, bangActivity.bangList,
					bangActivity.imageGetter, bangActivity.topUserCount);
				bangActivity.listView.setAdapter(bangActivity.adapter);
				// The same adapter is given to the list twice: as its standard adapter and through
				// setMyAdapter.
				bangActivity.listView.setMyAdapter(bangActivity.adapter);
				break;

		case 293:
			bangActivity.dismissLoading();
			break;
		default:
			break;
		}
	}
}
