package com.lanravo.microlife;

import android.os.Message;

import com.lanravo.adapter.BangListAdapter2;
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
		
		// 290 reloads the list, header and page 1, 291 reloads the list and page 1, 292 fills the
		// titles and builds the adapter, and 293 only refreshes.
		switch (msg.what)
		{
		case 290:
			bangActivity.refreshList();
			bangActivity.loadHeader();
			bangActivity.loadBangs("1");
			break;

			case 291:
				bangActivity.refreshList();
				bangActivity.loadBangs("1");
				break;
			case 292:
				bangActivity.refreshList();
				// Needs at least five entries in authInfos; fewer throws IndexOutOfBoundsException
				// on the main thread.
				bangActivity.topTitle1.setText(((AuthInfo) bangActivity.authInfos.get(0)).getToken());
				bangActivity.topTitle2.setText(((AuthInfo) bangActivity.authInfos.get(1)).getToken());
				bangActivity.topTitle3.setText(((AuthInfo) bangActivity.authInfos.get(2)).getToken());
				bangActivity.topTitle4.setText(((AuthInfo) bangActivity.authInfos.get(3)).getToken());
				bangActivity.topTitle5.setText(((AuthInfo) bangActivity.authInfos.get(4)).getToken());
				// The mapping arrays and the string built below are not read by this handler; the
				// adapter receives both arrays.
				String fromArray5[] = { "title" };
				int toArray5[] = { 1 };
			String string5 = (new StringBuilder()).append("dfdfbanglist").append(bangActivity.recommendBangs.size()).toString();
			// A fresh adapter is made on each 292 and has to be given to the list through both
			// setters.
			bangActivity.bangAdapter = new BangListAdapter2(bangActivity,
					bangActivity.myBangs, bangActivity, bangActivity.listView, fromArray5, toArray5, bangActivity.recommendBangs,
					bangActivity.imageGetter, bangActivity.loadingMore);
				bangActivity.listView.setAdapter(bangActivity.bangAdapter);
				bangActivity.listView.setMyAdapter(bangActivity.bangAdapter);
				break;

		case 293:
			bangActivity.refreshList();
			break;
		default:
			break;
		}
	}
}
