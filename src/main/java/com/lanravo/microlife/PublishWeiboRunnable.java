/*
 * One publishing step. It runs access$2100 when extraShareEnabled is set, and posts the content
 * text through the Weibo service when sinaShareEnabled is set. It always ends by calling
 * access$1000 with the page.
 */
package com.lanravo.microlife;

import com.szy.weibo.service.Weibo;

final class PublishWeiboRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishWeiboRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        if (this.owner.extraShareEnabled) {
            Publish_TaoBao_Goods_Page.access$2100(this.owner);
        }

        if (this.owner.sinaShareEnabled) {
            Weibo weibo = new Weibo();
            // A null picPath posts text only; otherwise the single path is wrapped in a
            // one-element array for addWithPic.
            if (this.owner.picPath == null) {
                weibo.add(this.owner.weiboToken, this.owner.weiboTokenSecret, "json", this.owner.contentEdit.getText().toString(), "127.0.0.1");
            } else {
                String[] picpath = new String[1];
                picpath[0] = this.owner.picPath;
                weibo.addWithPic(this.owner.weiboToken, this.owner.weiboTokenSecret, "json", this.owner.contentEdit.getText().toString(), "127.0.0.1", picpath);
            }
        }

        // This runs whether or not either share was enabled.
        Publish_TaoBao_Goods_Page.access$1000(this.owner, this.owner);
    }
}
