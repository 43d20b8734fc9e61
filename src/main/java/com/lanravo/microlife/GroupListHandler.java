/*
 * Takes a list of group maps from msg.obj and rebuilds GeRenZiLiao's group section: the list
 * replaces activity.groupList, the section shows only when it is non-empty, and each group becomes
 * one inflated row in groupContainer. A row shows title, member count and introduction, a level
 * badge chosen from the level value, and a group icon loaded through the shared image loader. The
 * row view is tagged with its gid, which GroupMemberClickListener reads on click.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

// 填充群组列表
final class GroupListHandler extends Handler {
    final GeRenZiLiao activity;

    GroupListHandler(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean isSuccess = false;
        switch (msg.what) {
            case 0:
                isSuccess = false;
                break;
            case 1:
                isSuccess = true;
                break;
            default:
                break;
        }
        activity.groupList.clear();
        // Every map needs the keys title, members, introduction, level, icon and gid; each value
        // is read through toString, so a missing key throws.
        activity.groupList = (ArrayList<HashMap<String, String>>) msg.obj;
        if (activity.groupList.size() > 0) {
            activity.groupSection.setVisibility(View.VISIBLE);
        } else {
            activity.groupSection.setVisibility(View.GONE);
        }

        // The rows of an earlier message go first, as the list they showed was replaced above.
        activity.groupContainer.removeAllViews();
        for (int i = 0; i < activity.groupList.size(); i++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.geren_group_item, null);
            ImageView icon = (ImageView) v.findViewById(R.id.group_icon);
            TextView title = (TextView) v.findViewById(R.id.group_title);
            TextView members = (TextView) v.findViewById(R.id.item_members);
            TextView intro = (TextView) v.findViewById(R.id.group_introduction);
            ImageView level = (ImageView) v.findViewById(R.id.group_level_icon);
            title.setText(activity.groupList.get(i).get("title").toString());
            // The member count is wrapped in parentheses with a fixed suffix after the number.
            members.setText("(" + activity.groupList.get(i).get("members").toString() + "人)");
            intro.setText(activity.groupList.get(i).get("introduction").toString());
            final String url;
            String levelUrl = activity.groupList.get(i).get("level").toString();
            String iconUrl = "";
            // Levels "1" to "4" map to fixed badge URLs; any other value, such as "5" or "",
            // leaves the URL empty, so no badge is loaded.
            if (levelUrl.equals("1")) {
                iconUrl = "http://img.group-images.example/images/comm/qlv1.png";
            } else if (levelUrl.equals("2")) {
                iconUrl = "http://img.group-images.example/images/comm/qlv2.png";
            } else if (levelUrl.equals("3")) {
                iconUrl = "http://img.group-images.example/images/comm/qlv3.png";
            } else if (levelUrl.equals("4")) {
                iconUrl = "http://img.group-images.example/images/comm/qlv4.png";
            }
            url = iconUrl;
            // The badge URL serves as both key and tag; GroupLevelImageCallback holds this level
            // view directly.
            if (!"".equals(url) && !url.equals("http://open.app-host.example")) {
                level.setTag(url);
                Bitmap bitmap = MainTab.getImageLoader(activity.getApplicationContext()).loadImage(url, url, new GroupLevelImageCallback(this, level), false);
                // On a null return the badge stays as inflated until the callback delivers a
                // bitmap.
                if (bitmap != null) {
                    level.setImageBitmap(bitmap);
                }
            } else {
                level.setTag(url);
            }
            final String url2;
            // The icon is tagged with its URL so GroupListHandlerGroupIconImageCallback can find
            // it later by that URL.
            String iconUrl2 = activity.groupList.get(i).get("icon").toString();
            url2 = iconUrl2;
            // Empty or bare-host icon URLs get the default icon and no load.
            if (url2 != null && url2.length() > 0 && !url2.equals("http://open.app-host.example")) {
                icon.setTag(iconUrl2);
                Bitmap bitmap = MainTab.getImageLoader(activity.getApplicationContext()).loadImage(iconUrl2, iconUrl2, new GroupListHandlerGroupIconImageCallback(this), false);
                if (bitmap == null) {
                    icon.setImageResource(R.drawable.tabbar_kuhl_no);
                } else {
                    icon.setImageBitmap(bitmap);
                }
            } else {
                icon.setTag(url2);
                icon.setImageResource(R.drawable.tabbar_kuhl_no);
            }
            // The gid tag is the only row data GroupMemberClickListener uses.
            v.setTag(activity.groupList.get(i).get("gid").toString());
            v.setOnClickListener(new GroupMemberClickListener(this));
            activity.groupContainer.addView(v);
            activity.dismissLoading();
        }
    }
}
