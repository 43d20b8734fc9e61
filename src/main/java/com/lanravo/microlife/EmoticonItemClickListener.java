/*
 * Turns a click on the emoticon grid into a selectEmoticon call with the input box and the id at
 * the clicked position; for example, position 3 passes emoticonIds[3].
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class EmoticonItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private final int emoticonIds[];
	final SendSecretSmsNew outer;

	EmoticonItemClickListener(SendSecretSmsNew sendsecretsmsnew, int ids[]) {
		super();
		this.outer = sendsecretsmsnew;
		emoticonIds = ids;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		new DecimalFormat("0000");
		SendSecretSmsNew.selectEmoticon(outer, outer.inputEdit, emoticonIds[i]);
	}
}
