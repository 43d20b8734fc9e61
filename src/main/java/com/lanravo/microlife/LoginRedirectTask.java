/*
 * Shows a fixed message as a long toast on the first page. It then opens the Login activity,
 * passing a fixed string as the "action" extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class LoginRedirectTask implements Runnable {

	final Photo_First_Page page;

	LoginRedirectTask(Photo_First_Page page) {
		this.page = page;
	}

	@Override
	public final void run() {
		Toast.makeText(page, "没有登录或登录超时", Toast.LENGTH_LONG).show();
		Intent intent = new Intent(page, Login.class);
		intent.putExtra("action", "refresh_my_guang_zhu_list_action");
		page.startActivity(intent);
	}

}
