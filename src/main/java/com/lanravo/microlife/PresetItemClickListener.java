/*
 * Turns a click on the preset grid into a selectEmoticon call with the input box and the id at the
 * clicked position; for example, position 0 passes presetIds[0].
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class PresetItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SendSecretSmsNew outer;
	private final int presetIds[];

	PresetItemClickListener(SendSecretSmsNew sendsecretsmsnew, int ids[]) {
		super();
		this.outer = sendsecretsmsnew;
		presetIds = ids;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		new DecimalFormat("0000");
		SendSecretSmsNew.selectEmoticon(outer, outer.inputEdit, presetIds[i]);
	}
}
