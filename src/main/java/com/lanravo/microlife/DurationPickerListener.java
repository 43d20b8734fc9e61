/*
 * Applies the duration picked in a dialog to the block-user screen: it records the index and
 * option id, fills the name, summary, days and description texts, and closes the dialog.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DurationPickerListener
	implements android.content.DialogInterface.OnClickListener
{

	DurationPickerListener(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// which indexes optionNames, optionIds, optionDays and optionDescriptions alike, so those
		// arrays must line up and have equal length.
		owner.selectedIndex = which;
		owner.optionNameText.setText(owner.optionNames[which]);
		owner.summaryNameText.setText(owner.optionNames[which]);
		// Any other day value shows as the number plus a fixed suffix, so "7" becomes 7 followed
		// by that suffix.
		owner.selectedOptionId = owner.optionIds[which];
		// "0" days means a permanent block
		if(owner.optionDays[which].equals("0"))
			owner.daysText.setText("\u6C38\u4E45");
		else
			owner.daysText.setText((new StringBuilder(String.valueOf(owner.optionDays[which]))).append("\u5929").toString());
		owner.descriptionText.setText(owner.optionDescriptions[which]);
		dialog.dismiss();
	}

	final Block_user owner;
}
