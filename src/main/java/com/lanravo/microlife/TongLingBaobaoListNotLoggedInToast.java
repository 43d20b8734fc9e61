/*
 * Shows a fixed not-logged-in text in a long Toast. Unlike the other toasts here, it does not call
 * updateList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListNotLoggedInToast implements Runnable {
    TongLingBaobaoListNotLoggedInToast(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    final Tong_ling_baobao_list owner;
}
