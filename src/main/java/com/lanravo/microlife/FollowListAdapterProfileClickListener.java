/*
 * Opens GeRenZiLiao for the tapped row and passes its uid as the "uid" extra. It starts the screen
 * from the adapter's context, which ListRefreshTask sets to the activity itself.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

// 内部类：个人资料监听器
final class FollowListAdapterProfileClickListener implements View.OnClickListener {
    final FollowListAdapter owner;
    private final String uid;

    FollowListAdapterProfileClickListener(FollowListAdapter adapter, String uid) {
        this.owner = adapter;
        this.uid = uid;
    }

    // 重写点击事件
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.context, GeRenZiLiao.class);
        intent.putExtra("uid", uid);
        owner.context.startActivity(intent);
    }
}
