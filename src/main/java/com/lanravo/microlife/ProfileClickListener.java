/*
 * Opens the GeRenZiLiao profile screen for the row's uid. When fromTab is set, the intent goes to
 * WoDe_First_Page.openTab; otherwise the adapter's context starts it directly.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class ProfileClickListener implements View.OnClickListener {
    private final String fromTab;
    final MemberScoreAdapter adapter;
    private final String uid;

    ProfileClickListener(MemberScoreAdapter bangListAdapter3, String str, String str2) {
        adapter = bangListAdapter3;
        uid = str;
        fromTab = str2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
        intent.putExtra("uid", uid);
        if (fromTab != null) {
            WoDe_First_Page.openTab(intent, fromTab);
        } else {
            adapter.context.startActivity(intent);
        }
    }
}
