/*
 * Item click handler for the list in WoDeBangActivity. A position past the end of the items opens
 * the add screen for the current category, and any other tap opens Bang for the tapped item's bid.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class WoDeBangActivityBangItemClickListener implements AdapterView.OnItemClickListener
{
	WoDeBangActivityBangItemClickListener(WoDeBangActivity bangWoDeActivity)
	{
		this.bangActivity = bangWoDeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Positions are offset by two from bangMaps. With bangList size 3, position 5 gives 4 > 3
		// and opens the add screen, while position 2 reads bangMaps index 0.
		if (position - 1 > bangActivity.bangList.size())
		{
			bangActivity.returnedFromAdd = true;
			Intent intent = new Intent(bangActivity.context, WoDeBangAddActivity.class);
			intent.putExtra("cid", bangActivity.currentCid);
			// The result comes back to the activity's onActivityResult with request code 298.
			bangActivity.startActivityForResult(intent, 298);
		} else if(null != bangActivity.bangMaps && bangActivity.bangMaps.size() > 0)
		{
			Intent intent = new Intent(bangActivity.context, Bang.class);
			intent.putExtra("bid", 
					(String) ((HashMap<String, Object>) bangActivity.bangMaps.get(position-2)).get("bid"));
			bangActivity.context.startActivity(intent);
		}

	}
	final WoDeBangActivity bangActivity;
}
