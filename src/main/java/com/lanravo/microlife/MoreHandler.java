/*
 * Handles messages for More and updates its views for two message codes. Code 317 loads one icon
 * for each image in secondList, taken from the boutiqueList entry at the same index. Code 319
 * shows the nickname and the avatar. Each image is requested from the shared bitmap loader: a
 * bitmap returned at once is set directly, otherwise the callback passed to the loader sets it
 * later.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.HashMap;

final class MoreHandler extends Handler {
    final More more;

    MoreHandler(More more) {
        this.more = more;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 317: {
                String countTag = "tag_tv_array" + this.more.secondList.size();
                // boutiqueList must hold at least as many entries as secondList. If it is shorter,
                // the throw inside the try is printed and the loop goes on with the next index.
                for (int i = 0; i < this.more.secondList.size(); i++) {
                    try {
                        ImageView secondlyIcon = this.more.secondList.get(i);
                        String iconUrl = (String) this.more.boutiqueList.get(i).get("icon");
                        String tag = "icon" + iconUrl;
                        // A null, empty or excluded address is skipped, leaving that icon as it
                        // was.
                        if (iconUrl != null && !"".equals(iconUrl)
                                && !iconUrl.equals("http://open.example")) {
                            secondlyIcon.setTag(iconUrl);
                            // A non-null return is shown at once. A null return leaves the view to
                            // the ListImageLoadCallback passed in here.
                            Bitmap bitmap = MainTab.getWidgetB(this.more.getApplicationContext()).loadBitmap(
                                    iconUrl, iconUrl, new ListImageLoadCallback(this, secondlyIcon),Boolean.valueOf(false));
                            if (bitmap != null) {
                                secondlyIcon.setImageBitmap(bitmap);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }
            case 319:
                this.more.nicknameView.setText(this.more.pendingText);
                String tagA = "nickname" + this.more.pendingText;
                String tagB = "pic" + this.more.avatarUrl;

                // Without a usable avatar URL, the view still gets the tag but shows the default
                // head picture.
                if (this.more.avatarUrl != null && !"".equals(this.more.avatarUrl)
                        && !this.more.avatarUrl.equals("http://open.example")) {
                    this.more.avatarView.setTag(this.more.avatarUrl);
                    Bitmap bitmap = MainTab.getWidgetB(this.more.getApplicationContext()).loadBitmap(this.more.avatarUrl,this.more.avatarUrl,new DefaultImageLoadCallback( this),Boolean.valueOf(false));
                    if (bitmap != null) { this.more.avatarView.setImageBitmap(bitmap); } else { this.more.avatarView.setImageResource(R.drawable.default_head); }
                } else { this.more.avatarView.setTag(this.more.avatarUrl); this.more.avatarView.setImageResource(R.drawable.default_head); }
                break;
        }
    }
}
