/*
 * Fills the profile screen from values already fetched: title and description text, a banner
 * gallery scaled to the screen, and click handlers that differ on the signed-in user's own
 * profile. It also sets a type badge, the avatar and header background images, and the follow or
 * blacklist controls. It hands itself to each listener and callback it creates, and they reach the
 * activity's views through its activity field. Each image is requested from MainTab's image
 * loader; a bitmap returned at once is shown immediately, otherwise the callback is left to set
 * it. It sets views directly, so it has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Updates the profile header area: user info, profile image, background, title.
 */
final class ProfileHeaderUpdateTask implements Runnable {

    /**
     * Package-visible so the listeners and callbacks built here can reach the activity's views and
     * fields.
     */
    final GeRenZiLiao activity;
    private final String title;
    private final String description;
    private final String type;
    private final String caption;
    private final String headerUrl;
    private final String backgroundUrl;
    /**
     * Follow state: 0 shows the follow look and clears isFollowed, and 1 shows the followed look
     * and sets it. Any other value leaves both as they were.
     */
    private final int status;

    ProfileHeaderUpdateTask(GeRenZiLiao activity, String title,
            String description, String type, String caption, String headerUrl,
            String backgroundUrl, int status) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.type = type;
        this.caption = caption;
        this.headerUrl = headerUrl;
        this.backgroundUrl = backgroundUrl;
        this.status = status;
    }

    @Override
    public void run() {
        TextView nickView = (TextView) activity.findViewById(R.id.txtv_title);
        TextView textView1 = (TextView) activity.findViewById(R.id.textView1);
        ImageView personalVipImage = (ImageView) activity.findViewById(R.id.iv_personalvip);
        TextView workCaption = (TextView) activity.findViewById(R.id.txtv_work);
        nickView.setText(title);
        // Content is revealed and the loading layout hidden before any image request, so the text
        // shows while images are still pending.
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        textView1.setText(description);
        
        // Scale the gallery to the screen width and attach its adapter
        if (activity.bannerWidth > 0) {
            // Example: with a 720px display, 20px for 10 dip and a stored banner of 600 by 300,
            // width becomes 700 and height 700*300/600 = 350. Integer division drops any fraction,
            // and the bannerWidth > 0 check guards the division.
            int width_screen = activity.getWindowManager().getDefaultDisplay().getWidth();
            width_screen = width_screen - AppUtils.dipToPx(activity, 10);
            int height_screentemp = width_screen * activity.bannerHeight / activity.bannerWidth;
            // The scaled sizes overwrite bannerWidth and bannerHeight, so later readers see pixel
            // sizes for this screen; another run would scale again from these values.
            activity.bannerHeight = height_screentemp;
            activity.bannerWidth = width_screen;
            ViewGroup.LayoutParams params = activity.bannerGallery.getLayoutParams();
            params.height = activity.bannerHeight;
            params.width = activity.bannerWidth;
            activity.bannerGallery.setLayoutParams(params);
            GalleryAdapter galleryAdapter = new GalleryAdapter(
                    activity, activity,
                    activity.bannerItems,
                    activity, activity.bannerGallery,
                    new String[] { "title" },
                    new int[] { R.id.txtv_galleryitemtitle });
            activity.bannerGallery.setAdapter(galleryAdapter);
            // Selection changes repaint the indicator dots, which must match the gallery items one
            // for one.
            activity.bannerGallery.setOnItemSelectedListener(
                    new IndicatorSelectionListener(this));
        }
        // Compared with the signed-in uid, so activity.uid must not be null. On the user's own
        // profile, avatar clicks go to the activity itself and viewPictureButton opens the
        // picture. On any other profile, a click views the avatar and a long click opens the
        // blacklist panel.
        if (activity.uid.equals(Login.getUid(activity.getApplicationContext()))) {
            activity.avatarView.setOnClickListener(activity);
            activity.viewPictureButton.setVisibility(View.VISIBLE);
            activity.titleView.setText("我的个人主页");
            activity.viewPictureButton.setOnClickListener(new ViewPictureClickListener(this));
        } else {
            activity.avatarView.setOnClickListener(
                    new ViewAvatarClickListener(this));
            activity.avatarView.setOnLongClickListener(
                    new BlacklistLongClickListener(this));
        }
        // Type "0" and any unmatched value leave the URL empty, so no badge is loaded. Only "0"
        // sets the caption and hides the badge; an unmatched type leaves the caption and the badge
        // visibility as they were.
        String typeimageUrl = "";
        if ("0".equals(type)) {
            typeimageUrl = "";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.GONE);
        } else if ("1".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v1.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v2.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v3.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v4.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("5".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v5.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("6".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v6.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("7".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v7.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        } else if ("8".equals(type)) {
            typeimageUrl = "http://images.example/images/comm/v8.png";
            workCaption.setText(caption);
            personalVipImage.setVisibility(View.VISIBLE);
        }
        // An empty URL or the one fixed excluded URL skips the badge request.
        boolean urlValid = !"".equals(typeimageUrl)
                && typeimageUrl.length() > 0
                && !typeimageUrl.equals("http://open.example");
        if (urlValid) {
            personalVipImage.setTag(typeimageUrl);
            // The URL serves as both loadBitmap arguments. A non-null return is shown at once;
            // otherwise setting the badge is left to ImageViewLoadCallback.
            Bitmap fileBitmap = MainTab.getImageLoader(
                    activity.getApplicationContext()).loadBitmap(typeimageUrl,
                            typeimageUrl, new ImageViewLoadCallback(
                                    this, personalVipImage),
                            false);
            if (fileBitmap != null) {
                personalVipImage.setImageBitmap(fileBitmap);
            }
        }
        
        // A null or empty avatar URL, or the excluded URL, falls through to face_bg with the
        // spinner hidden.
        boolean headerUrlValid = headerUrl != null && headerUrl.length() > 0
                && !headerUrl.equals("http://open.example");
        if (headerUrlValid) {
            // The spinner is shown before the request. If no bitmap comes back at once, face_bg
            // fills in and the spinner stays until HeaderImageLoadCallback hides it.
            activity.avatarProgress.setVisibility(View.VISIBLE);
            Bitmap fileBitmap = MainTab.getImageLoader(
                    activity.getApplicationContext()).loadBitmap(headerUrl,
                            headerUrl,
                            /* ImageLoadCallback */new HeaderImageLoadCallback(
                                    this),
                            false);
            if (fileBitmap == null) {
                activity.avatarView.setImageResource(R.drawable.face_bg);
            } else {
                activity.avatarView.setImageBitmap(fileBitmap);
                activity.avatarProgress.setVisibility(View.GONE);
            }
        } else {
            activity.avatarView.setImageResource(R.drawable.face_bg);
            activity.avatarProgress.setVisibility(View.GONE);
        }
        // The background changes only when a bitmap is available; with no valid URL, the header
        // keeps its existing background.
        boolean backgroundUrlValid = backgroundUrl != null
                                     && backgroundUrl.length() > 0
                                     && !backgroundUrl.equals("http://open.example");
        if (backgroundUrlValid) {
            Bitmap fileBitmap = MainTab.getImageLoader(
                    activity.getApplicationContext()).loadBitmap(backgroundUrl,
                            backgroundUrl,
                            /* ImageLoadCallback */new BackgroundLoadCallback(
                                    this),
                            false);
            if (fileBitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(fileBitmap);
                activity.headerLayout.setBackgroundDrawable(drawable);
            }
        }

        // On the user's own profile, both the follow button and the blacklisted marker are hidden.
        // Otherwise a beBlacklisted value of 1 swaps the follow button for the marker, and any
        // other value shows the follow button styled from status.
        if (activity.uid.equals(Login.getUid(activity.getApplicationContext()))) {
            activity.followButton.setVisibility(View.GONE);
            activity.blacklistedView.setVisibility(View.GONE);
        } else {
            if (activity.beBlacklisted == 1) {
                // in blacklist, hide follow button
                activity.followButton.setVisibility(View.GONE);
                activity.blacklistedView.setVisibility(View.VISIBLE);
            } else {
                activity.followButton.setVisibility(View.VISIBLE);
                activity.blacklistedView.setVisibility(View.GONE);
                if (status == 0) {
                    activity.isFollowed = false;
                    activity.followButton
                            .setBackgroundResource(R.drawable.userdetail_intro_follow_selector);
                } else if (status == 1) {
                    activity.isFollowed = true;
                    activity.followButton
                            .setBackgroundResource(R.drawable.userdetail_intro_followed_selector);
                }
            }
        }
    }
}
