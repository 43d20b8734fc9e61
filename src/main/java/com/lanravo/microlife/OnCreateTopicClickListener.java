/*
 * Dialog button handler on the Bang screen that decides what creating a topic does. It first
 * requires joinStatus to be "1", and otherwise shows a second dialog whose positive button uses
 * LoginDialogClickListener. Once joined, publishType picks the path: 0 opens FenXiang_First_Page,
 * 1 opens Publish_TaoBao_Goods_Page and hides publishPanel, and 2 either slides publishPanel in or
 * opens FenXiang_First_Page. Every activity it starts receives bangId and bangHeadUrl as the bid
 * and bang_tou_xiang_url extras.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class OnCreateTopicClickListener implements DialogInterface.OnClickListener {
    final Bang bang;

    OnCreateTopicClickListener(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // joinStatus is compared as a string, so any other value, such as "0", counts as not
        // joined, and a null joinStatus would throw.
        if (!bang.joinStatus.equals("1")) {
            AlertDialog.Builder builder;
            // When fromTab is set, the dialog is built on getParent(), the hosting activity,
            // rather than on bang itself.
            if (bang.fromTab != null) {
                builder = new AlertDialog.Builder(bang.getParent());
            } else {
                builder = new AlertDialog.Builder(bang);
            }
            builder.setTitle("\u672a\u52a0\u5165\u6b64\u5e2e");
            builder.setMessage("\u60a8\u8fd8\u672a\u52a0\u5165\u6b64\u5e2e\uff0c\u4e0d\u80fd\u521b\u5efa\u65b0\u8bdd\u9898\uff0c\u8bf7\u6309\u52a0\u5165\u6309\u94ae\u52a0\u5165\u6b64\u5e2e\u540e\u521b\u5efa!");
            builder.setPositiveButton("\u52a0\u5165\u5e2e", new LoginDialogClickListener(this));
            builder.setNegativeButton("\u4e0d\u52a0\u5165", null);
            builder.create().show();
        } else if (bang.publishType == 0) {
            android.content.Context ctx = bang;
            Class fenXiang_First_Page_activity = FenXiang_First_Page.class;
            Intent tempIntent = new Intent(ctx, fenXiang_First_Page_activity);
            tempIntent.putExtra("bid", bang.bangId);
            tempIntent.putExtra("bang_tou_xiang_url", bang.bangHeadUrl);
            bang.startActivity(tempIntent);
        } else if (bang.publishType == 1) {
            android.content.Context ctx = bang;
            Class publish_TaoBao_Goods_Page_activity = Publish_TaoBao_Goods_Page.class;
            Intent tempIntent = new Intent(ctx, publish_TaoBao_Goods_Page_activity);
            tempIntent.putExtra("bid", bang.bangId);
            tempIntent.putExtra("bang_tou_xiang_url", bang.bangHeadUrl);
            bang.startActivity(tempIntent);
            bang.publishPanel.setVisibility(8);
        } else if (bang.publishType == 2) {
            // With verifyType 2, the panel is made visible and slides up over 500 ms from one
            // panel height below to its own place, and no activity is started.
            if (bang.verifyType == 2) {
                bang.publishPanel.setVisibility(0);
                AnimationSet set = new AnimationSet(true);
                TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                animation.setDuration(500L);
                set.addAnimation(animation);
                bang.publishPanel.startAnimation(set);
                return;
            }
            android.content.Context ctx = bang;
            Class fenXiang_First_Page_activity = FenXiang_First_Page.class;
            Intent tempIntent = new Intent(ctx, fenXiang_First_Page_activity);
            tempIntent.putExtra("bid", bang.bangId);
            tempIntent.putExtra("bang_tou_xiang_url", bang.bangHeadUrl);
            bang.startActivity(tempIntent);
        }
    }
}
