/*
 * On click, starts GeRenZiLiao from the task's activity with the captured uid in the "uid" extra,
 * so each listener stays bound to one user.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenPersonalInfoClickListener implements View.OnClickListener {
    final BannerRenderTask owner;
    private final String uid;
    
    OpenPersonalInfoClickListener(BannerRenderTask task, String uid) {
        owner = task;
        this.uid = uid;
    }
    
    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(owner.activity, GeRenZiLiao.class);
        intent.putExtra("uid", uid);
        owner.activity.startActivity(intent);
    }
}
