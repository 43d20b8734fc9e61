/*
 * Opens the add-address screen in update mode for the row whose edit icon was tapped, passing that
 * row's item as a Serializable extra so the screen can fill its fields.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupBuyingAddAddressActivity;

import java.io.Serializable;

// 编辑地址监听器
final class AddressEditListener implements View.OnClickListener {
	final GroupBuyingAddressAdapter addressAdapter;
	AddressEditListener(GroupBuyingAddressAdapter groupBuyingAddressAdapter) {
		this.addressAdapter=groupBuyingAddressAdapter;
	}

	@Override
	public final void onClick(View v) {
		// The tag is the row position that GroupBuyingAddressAdapter stored on the edit icon; it
		// indexes the adapter's item list directly.
		int index = ((Integer)(v.getTag())).intValue();
        Intent intent = new Intent();   
        intent.setClass(addressAdapter.context, GroupBuyingAddAddressActivity.class);
        intent.putExtra("group_type", "isUpdate");
        intent.putExtra("group_info", (Serializable)addressAdapter.items.get(index));
       addressAdapter.context.startActivity(intent);   
	}     
}
