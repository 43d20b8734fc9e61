package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts for the photo pages.
 */
public final class ToastUtils {
	public static void displayTextShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
