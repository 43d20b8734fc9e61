/*
 * Turns a click on the smiley grid into a selectEmoticon call with the input box and the id at the
 * clicked position; for example, position 5 passes smileyIds2[5].
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class SendSecretSmsNewSmileyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SendSecretSmsNew outer;
	private final int smileyIds2[];

	SendSecretSmsNewSmileyItemClickListener(SendSecretSmsNew sendsecretsmsnew, int ids[]) {
		super();
		this.outer = sendsecretsmsnew;
		smileyIds2 = ids;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		new DecimalFormat("0000");
		SendSecretSmsNew.selectEmoticon(outer, outer.inputEdit, smileyIds2[i]);
	}
}
