/*
 * Marks one address row as chosen. Every button recorded in the adapter's shared selectedButtons
 * list is reset to the plain cursor background, the clicked button then gets the highlighted
 * background, and the adapter's selected item is set from the button's position tag.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.Button;

import com.lanravo.microlife.R;
import com.lanravo.model.Banner;

// 选择地址的监听器
final class AddressSelectListener implements View.OnClickListener {
	private final Button button;
	final GroupBuyingAddressAdapter adapter;

	AddressSelectListener(GroupBuyingAddressAdapter groupBuyingAddressAdapter, Button iv) {
		this.adapter=groupBuyingAddressAdapter;
		this.button = iv;
	}

	@Override
	public final void onClick(View v) {
		// The clicked button is appended on every click, so the reset loop below also covers it
		// before it is highlighted again.
		adapter.selectedButtons.add(button);
		if (adapter.selectedButtons.size() > 0) {

			for (int i = 0; i < adapter.selectedButtons.size(); i++) {
				Button but = (Button) adapter.selectedButtons.get(i);
				but.setBackgroundResource(R.drawable.address_cursor);

			}
		}
		// Runs after the loop so this button ends highlighted even though the loop has just reset
		// it.
		button.setBackgroundResource(R.drawable.groupbuying_address_cursor);
		adapter.setSelected((Banner) adapter.items.get(((Integer) button.getTag())
				.intValue()));
	}
}
