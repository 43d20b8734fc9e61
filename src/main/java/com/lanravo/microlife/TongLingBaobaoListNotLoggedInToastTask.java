/*
 * Shows a long Toast with the fixed not-logged-in text and nothing else. It does not call
 * updateList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListNotLoggedInToastTask implements Runnable {
    TongLingBaobaoListNotLoggedInToastTask(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    final Tong_ling_baobao_list owner;
}
