/*
 * Fills the first page's banner panel from one JSON payload and slides it into view. The type
 * chooses which keys are read and what a tap does: type 1 has no tap target, types 2 and 3 attach
 * listeners that carry a value read from bid, and type 4 attaches one that carries uid. Each case
 * sets the title, then the avatar from the image loader or a default, then starts the same
 * slide-up animation. Any other type only makes the panel visible.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import org.json.JSONObject;

final class BannerRenderTask implements Runnable {
    final MaMaBang_First_Page activity;
    /**
     * Banner kind from 1 to 4, which picks the JSON keys and the tap listener used in run.
     */
    private final int type;
    /**
     * One banner payload, whose keys must match the chosen type or getString throws.
     */
    private final JSONObject json;

    BannerRenderTask(MaMaBang_First_Page activity, int type, JSONObject json) {
        this.activity = activity;
        this.type = type;
        this.json = json;
    }

    @Override
    public final void run() {
        String pic;
        String msg;// BannerView上展示的msg
        // Any exception, such as a missing key, ends run silently, and whatever was set before the
        // failure stays on screen.
        try {
            // Made visible before any parsing, so the panel stays shown even when a later
            // getString fails.
            activity.sortPanel.setVisibility(View.VISIBLE);
            switch (type) {
            // Clears the click listener, so an earlier banner's click target does not stay attached.
            case 1:// 私信
                pic = json.getString("pic");
                msg = json.getString("message");
                activity.titleView.setText(msg);
                activity.sortPanel.setOnClickListener(null);
                // An empty picture or the bare site address counts as no picture, so the default
                // group avatar is used and no load starts.
                if (pic == null || pic.length() <= 0 || pic.equals("http://open.lmbang.com")) {
                    activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                } else {
                    // A non-null return is shown at once; otherwise the default avatar is set, and
                    // the BannerImageCallback passed here is the path by which a later bitmap
                    // reaches avatarView.
                    Bitmap bm = MainTab.getWidgetB(activity.getApplicationContext()).loadBitmap(pic, pic, new BannerImageCallback(BannerRenderTask.this),false);
                    if (bm == null) {
                        activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                    } else {
                        activity.avatarView.setImageBitmap(bm);
                    }
                }
                AnimationSet aset = new AnimationSet(true);
                // Y moves from 1.0 of the panel's own height down to 0 while X stays at 0, so a
                // 60-pixel panel starts 60 pixels below its place and rises over 1000 ms.
                TranslateAnimation tAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                tAnim.setDuration(1000);
                aset.addAnimation(tAnim);
                activity.sortPanel.startAnimation(aset);
                break;

            case 2:// 进入邦
                pic = json.getString("bpic");
                msg = json.getString("bangname");
                String bid = json.getString("bid");
                activity.titleView.setText(msg);
                if (pic == null || pic.length() <= 0 || pic.equals("http://open.lmbang.com")) {
                    activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                } else {
                    Bitmap bm = MainTab.getWidgetB(activity.getApplicationContext()).loadBitmap(pic, pic, new BitmapImageViewCallback(BannerRenderTask.this),false);
                    if (bm == null) {
                        activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                    } else {
                        activity.avatarView.setImageBitmap(bm);
                    }
                }
                // Replaces any earlier listener, so a tap uses this banner's bid.
                activity.sortPanel.setOnClickListener(new BannerRenderTaskOpenBangClickListener(BannerRenderTask.this, bid));
                AnimationSet aset2 = new AnimationSet(true);
                TranslateAnimation tAnim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                tAnim2.setDuration(1000);
                aset2.addAnimation(tAnim2);
                activity.sortPanel.startAnimation(aset2);
                break;

            case 3:// 进入话题
                pic = json.getString("bpic");
                msg = json.getString("title");
                // The topic id is read from the bid key; the payload has no separate topic field.
                String tid = json.getString("bid");
                activity.titleView.setText(msg);
                if (pic == null || pic.length() <= 0 || pic.equals("http://open.lmbang.com")) {
                    activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                } else {
                    Bitmap bm = MainTab.getWidgetB(activity.getApplicationContext()).loadBitmap(pic, pic, new BitmapImageViewCallbackB(BannerRenderTask.this),false);
                    if (bm == null) {
                        activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                    } else {
                        activity.avatarView.setImageBitmap(bm);
                    }
                }
                activity.sortPanel.setOnClickListener(new OpenBangClickListenerB(BannerRenderTask.this, tid));
                AnimationSet aset3 = new AnimationSet(true);
                TranslateAnimation tAnim3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                tAnim3.setDuration(1000);
                aset3.addAnimation(tAnim3);
                activity.sortPanel.startAnimation(aset3);
                break;

            case 4:// 互动
                pic = json.getString("face");
                msg = json.getString("nickname");
                String uid = json.getString("uid");
                activity.titleView.setText(msg);
                if (pic == null || pic.length() <= 0 || pic.equals("http://open.lmbang.com")) {
                    activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                } else {
                    Bitmap bm = MainTab.getWidgetB(activity.getApplicationContext()).loadBitmap(pic, pic, new BitmapImageViewCallbackC(BannerRenderTask.this),false);
                    if (bm == null) {
                        activity.avatarView.setImageResource(R.drawable.default_avatar_main_bang);
                    } else {
                        activity.avatarView.setImageBitmap(bm);
                    }
                }
                // This tap listener carries uid instead of a group id.
                activity.sortPanel.setOnClickListener(new OpenPersonalInfoClickListener(BannerRenderTask.this, uid));
                AnimationSet aset4 = new AnimationSet(true);
                TranslateAnimation tAnim4 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                tAnim4.setDuration(1000);
                aset4.addAnimation(tAnim4);
                activity.sortPanel.startAnimation(aset4);
                break;
            }
        } catch (Exception e) {
        }
    }
}
