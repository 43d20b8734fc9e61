/*
 * Lists delivery addresses stored as Banner items and tracks the one the user picks. Each row
 * shows a Banner's imageUrl, linkUrl and extra as name, phone and address. Its choose button and
 * edit icon are tagged with the row position, which AddressSelectListener and AddressEditListener
 * read back to reach the item. The select listener records the choice through setSelected and
 * restyles buttons through the shared selectedButtons list, and callers read the choice with
 * getSelected.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.model.Banner;

import java.util.ArrayList;
import java.util.List;

public final class GroupBuyingAddressAdapter extends BaseAdapter {

	Context context;
	List items;
	/**
	 * Stays null until a row's choose button is tapped.
	 */
	private Banner selected = null;
	/**
	 * Buttons gathered by AddressSelectListener; all of them are reset to the plain background on
	 * each selection.
	 */
	List selectedButtons;


	public GroupBuyingAddressAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		selectedButtons = new ArrayList();

	}

	public final Banner getSelected() {
		return selected;
	}

	public final void setSelected(Banner selected) {
		this.selected = selected;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position, not the Banner; the address itself comes from items or
		// getSelected.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {

		// A new row is inflated on each call, so its choose button starts with the layout's
		// default background.
		RelativeLayout item = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.address_item, null);
		// The text lookups below use position % items.size(); for a position below the count, such
		// as 2 with 5 items, that is the position itself.
		final Button iv = (Button) item
				.findViewById(R.id.groupbuying_choose_address_img_icon);
		// The position autoboxes to Integer, matching the Integer casts in both listeners.
		iv.setTag(position);
		// 设置选择地址监听器
		iv.setOnClickListener(new AddressSelectListener(this, iv));
		
		((TextView) item.findViewById(R.id.address_item_userName))
				.setText((((Banner) items.get(position % items.size()))
						.getImageUrl()));
		((TextView) item.findViewById(R.id.address_item_phone_number))
				.setText((((Banner) items.get(position % items.size()))
						.getLinkUrl()));
		((TextView) item.findViewById(R.id.address_item_address))
				.setText((((Banner) items.get(position % items.size()))
						.getExtra()));
		ImageView iv_edit = (ImageView) item
				.findViewById(R.id.adapter_address_item_edit_btn);
		// Read back by AddressEditListener to pick the item to edit.
		iv_edit.setTag(position);
		// 设置编辑地址监听器
		iv_edit.setOnClickListener(new AddressEditListener(this));
		return item;

	}

}
