/*
 * Delete handler for system-message rows. It asks the first page to delete the session named by
 * the adapter's selectedUid, removes the row at the captured position and refreshes the list.
 */
package com.lanravo.microlife;

import android.view.View;

final class DeleteItemClickListener implements View.OnClickListener {
	private final int position;
	final ContentAdapter adapter;

	DeleteItemClickListener(ContentAdapter contentadapter, int position) {
		this.adapter = contentadapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		String s = (new StringBuilder()).append(adapter.selectedUid).toString();
		adapter.firstPage.deleteSession("", adapter.selectedUid);
		adapter.dataList.remove(position);
		// notifyDataSetChanged rebinds the rows, giving each one new listeners with updated
		// positions.
		adapter.notifyDataSetChanged();
	}
}
