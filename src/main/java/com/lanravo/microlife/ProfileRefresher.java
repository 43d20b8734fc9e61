/*
 * Applies one fetched user profile to the GeRenZiLiao activity's views in a single run. It covers
 * owner-or-visitor click handling, follow controls, up to three colored name tags with icons,
 * signature, header image and photo, distance from the current location, nickname, block button
 * text, pregnancy status, age, occupation and follower count. Images come from the loader returned
 * by MainTab.getWidgetB. A cache hit is applied at once; otherwise the ImageLoadCallback classes
 * in this package update the same views later through this object's activity field. Besides views
 * it also writes the activity's isFollowed and nickname fields.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

final class ProfileRefresher implements Runnable {
    final GeRenZiLiao activity;
    private final int mode;
    /**
     * 0 means not followed and 1 means followed; any other value leaves isFollowed and the button
     * background unchanged.
     */
    private final int followFlag;
    /**
     * Only the first three entries are read, one per badge slot; extra entries are ignored.
     */
    private final String[] tagEntries;
    private final String signature;
    private final String headerUrl;
    private final String photoUrl;
    private final String nickname;
    private final String pregnancyStatus;
    /**
     * Decimal long text passed to the AppUtils formatters when pregnancyStatus is "2" or "3"; when
     * non-empty it must parse with Long.parseLong.
     */
    private final String dueTimestamp;
    /**
     * Must be non-null; an empty value clears the bracketed age.
     */
    private final String ageText;
    private final String occupation;
    private final int followerCount;

    ProfileRefresher(GeRenZiLiao activity, int mode, int followFlag, String[] tagEntries,
                     String signature, String headerUrl, String photoUrl, String nickname,
                     String pregnancyStatus, String dueTimestamp, String ageText,
                     String occupation, int followerCount) {
        this.activity = activity;
        this.mode = mode;
        this.followFlag = followFlag;
        this.tagEntries = tagEntries;
        this.signature = signature;
        this.headerUrl = headerUrl;
        this.photoUrl = photoUrl;
        this.nickname = nickname;
        this.pregnancyStatus = pregnancyStatus;
        this.dueTimestamp = dueTimestamp;
        this.ageText = ageText;
        this.occupation = occupation;
        this.followerCount = followerCount;
    }

    @Override
    public void run() {
        // The own profile is detected by comparing the shown uid with the logged-in uid from
        // Login.getUid. On a match the activity itself handles avatar clicks, and the edit icon
        // opens the image viewer.
        if (activity.uid.equals(Login.getUid(activity.getApplicationContext()))) {
            activity.titleView.setText("我的个人主页");
            activity.avatarView.setOnClickListener(activity);
            activity.avatarEditIcon.setVisibility(View.VISIBLE);
            activity.avatarEditIcon.setOnClickListener(new ProfilePhotoClickListener(this));
        } else {
            // On another user's profile, a tap opens the photo viewer and a long press slides in
            // the blacklist panel.
            activity.avatarView.setOnClickListener(new ProfilePhotoTapListener(this));
            activity.avatarView.setOnLongClickListener(new ProfileRefresherBlacklistLongClickListener(this));
        }

        // The own profile shows no follow controls. When beBlacklisted is 1, only followedLabel
        // shows; otherwise the follow button shows with a background chosen by followFlag.
        if (activity.uid.equals(Login.getUid(activity.getApplicationContext()))) {
            activity.followButton.setVisibility(View.GONE);
            activity.followedLabel.setVisibility(View.GONE);
        } else if (activity.beBlacklisted == 1) {
            activity.followButton.setVisibility(View.GONE);
            activity.followedLabel.setVisibility(View.VISIBLE);
        } else {
            activity.followButton.setVisibility(View.VISIBLE);
            activity.followedLabel.setVisibility(View.GONE);

            if (followFlag == 0) {
                activity.isFollowed = false;
                activity.followButton.setBackgroundResource(R.drawable.ge_gan_zhu);
            } else if (followFlag == 1) {
                activity.isFollowed = true;
                activity.followButton.setBackgroundResource(R.drawable.ge_yi_gan_zhu);
            }
        }

        // All three badges start hidden, so slots without a usable tag entry stay hidden; tagIcons
        // pairs index i with nameTag1, nameTag2 or nameTag3.
        activity.vipBadge1.setVisibility(View.GONE);
        activity.vipBadge2.setVisibility(View.GONE);
        activity.vipBadge3.setVisibility(View.GONE);
        ImageView[] tagIcons = new ImageView[]{activity.vipBadge1, activity.vipBadge2, activity.vipBadge3};

        // Each entry has the form "name=...&color=RRRGGGBBB&icon=..."
        for (int i = 0; i < tagEntries.length && i < 3; i++) {
            String[] tagParts = tagEntries[i].split("&");
            // An entry needs at least three &-separated parts. With fewer, that badge is hidden
            // and its name tag is left as it was.
            if (tagParts.length <= 2 || tagParts[2] == null) {
                tagIcons[i].setVisibility(View.GONE);
            } else {
                // Example "name=VIP&color=255128000&icon=a.png" gives tagName "VIP" and
                // tagColorStr "255128000": each value is everything after its key.
                String tagName = tagParts[0].substring(tagParts[0].indexOf("name=") + 5, tagParts[0].length());
                String tagColorStr = tagParts[1].substring(tagParts[1].indexOf("color=") + 6, tagParts[1].length());
                // The color value is read as three 3-digit decimal channels, so it needs at least
                // nine digits: "255128000" becomes rgb(255, 128, 0).
                int tagColor = Color.rgb(
                        Integer.parseInt(tagColorStr.substring(0, 3)),
                        Integer.parseInt(tagColorStr.substring(3, 6)),
                        Integer.parseInt(tagColorStr.substring(6, 9))
                );

                if (i == 0) {
                    activity.nameTag1.setText(tagName);
                    activity.nameTag1.setVisibility(View.VISIBLE);
                    activity.nameTag1.setTextColor(tagColor);
                } else if (i == 1) {
                    activity.nameTag2.setText(tagName);
                    activity.nameTag2.setVisibility(View.VISIBLE);
                    activity.nameTag2.setTextColor(tagColor);
                } else {
                    activity.nameTag3.setText(tagName);
                    activity.nameTag3.setVisibility(View.VISIBLE);
                    activity.nameTag3.setTextColor(tagColor);
                }

                // The icon URL is whatever follows "icon=". An empty value or the fixed
                // placeholder address counts as no icon, and the view's tag then holds the uid
                // instead of a URL.
                String tagIconUrl = tagParts[2].substring(tagParts[2].indexOf("icon=") + 5, tagParts[2].length());
                tagIcons[i].setVisibility(View.VISIBLE);
                if (tagIconUrl != null && tagIconUrl.length() > 0 && !tagIconUrl.equals("http://open.momapp.example")) {
                    tagIcons[i].setTag(tagIconUrl);
                    Bitmap tagBitmap = MainTab.getWidgetB(activity.getApplicationContext())
                            .loadImage(tagIconUrl, tagIconUrl,
                                    new ProfileRefresherTagImageCallback(this, tagIcons, i), false);
                    // A non-null result is a synchronous hit; otherwise ProfileRefresherTagImageCallback sets the
                    // bitmap later.
                    if (tagBitmap != null) {
                        tagIcons[i].setImageBitmap(tagBitmap);
                    }
                } else {
                    tagIcons[i].setTag(activity.uid);
                }
            }
        }

        activity.signatureView.setText(signature);

        // The header image follows the same rule: only a non-empty, non-placeholder URL is
        // requested. A miss leaves headerView unchanged until ProfileRefresherAvatarImageCallback
        // delivers a bitmap.
        if (headerUrl != null && headerUrl.length() > 0 && !headerUrl.equals("http://open.momapp.example")) {
            Bitmap headerBitmap = MainTab.getWidgetB(activity.getApplicationContext())
                    .loadImage(headerUrl, headerUrl,
                            new ProfileRefresherAvatarImageCallback(this), false);
            if (headerBitmap != null) {
                activity.headerView.setImageBitmap(headerBitmap);
            }
        }

        if (photoUrl != null && photoUrl.length() > 0 && !photoUrl.equals("http://open.momapp.example")) {
            // The progress view is shown before the request. On a cache miss the placeholder is
            // shown and photoProgress stays visible until PortraitImageCallback hides it.
            activity.photoProgress.setVisibility(View.VISIBLE);
            Bitmap photoBitmap = MainTab.getWidgetB(activity.getApplicationContext())
                    .loadImage(photoUrl, photoUrl,
                            new PortraitImageCallback(this), false);
            if (photoBitmap == null) {
                activity.avatarView.setImageResource(R.drawable.no_bg_reply);
            } else {
                activity.avatarView.setImageBitmap(photoBitmap);
                activity.photoProgress.setVisibility(View.GONE);
            }
        } else {
            activity.avatarView.setImageResource(R.drawable.no_bg_reply);
            activity.photoProgress.setVisibility(View.GONE);
        }

        // -1.0 in latitude or longitude marks an unknown position; either sentinel, or no current
        // location, gives the fixed unknown-distance text.
        if (activity.currentLocation != null && activity.latitude != -1.0 && activity.longitude != -1.0) {
            // calculateDistance takes longitude before latitude for each point, current location
            // first; the result is treated as meters.
            Double distanceMeters = AppUtils.calculateDistance(
                    activity.currentLocation.getLongitude(),
                    activity.currentLocation.getLatitude(),
                    activity.longitude,
                    activity.latitude
            );
            // Under one kilometer the rounded meters are shown, otherwise rounded kilometers: 850
            // gives "850m", 2400 gives 2.4 and so "2km", 1600 gives "2km".
            if (distanceMeters / 1000.0 < 1.0) {
                activity.distanceText.setText(Math.round(distanceMeters) + "m");
            } else {
                activity.distanceText.setText(Math.round(distanceMeters / 1000.0) + "km");
            }
        } else {
            activity.distanceText.setText("未知距离");
        }

        activity.nickname = nickname;
        activity.nicknameText.setText(nickname);

        // banState 0 offers the ban action; any other value offers unban. The button carries the
        // word, as after Block_user and Unblock_user (blockReason is never set: the button was blank).
        if (activity.isSilenced == 0) {
            activity.blockLabel.setText("封号");
            activity.blockButton.setText("封号");
        } else {
            activity.blockLabel.setText("解封");
            activity.blockButton.setText("解封");
            activity.blockButton.setBackgroundResource(R.drawable.reply_remark_area_other);
        }

        // pregnancyStatus must be non-null. For "3" and "2", an empty timestamp clears the text
        // but keeps the previous color. Codes not listed leave pregnancyText untouched.
        if (pregnancyStatus.equals("3")) {
            int babyColor = activity.getResources().getColor(R.color.baby);
            if (dueTimestamp != null && dueTimestamp.length() > 0) {
                activity.pregnancyText.setTextColor(babyColor);
                activity.pregnancyText.setText("宝宝" + AppUtils.formatBabyAge(Long.parseLong(dueTimestamp)));
            } else {
                activity.pregnancyText.setText("");
            }
        } else if (pregnancyStatus.equals("2")) {
            int pregnantColor = activity.getResources().getColor(R.color.pregnant);
            if (dueTimestamp != null && dueTimestamp.length() > 0) {
                activity.pregnancyText.setTextColor(pregnantColor);
                activity.pregnancyText.setText("怀孕" + AppUtils.formatPregnancyWeeks(Long.parseLong(dueTimestamp)));
            } else {
                activity.pregnancyText.setText("");
            }
        } else if (pregnancyStatus.equals("1")) {
            int preparingColor = activity.getResources().getColor(R.color.preparing);
            activity.pregnancyText.setTextColor(preparingColor);
            activity.pregnancyText.setText("备孕中");
        } else if (pregnancyStatus.equals("4")) {
            int unmarriedColor = activity.getResources().getColor(R.color.unmarried);
            activity.pregnancyText.setTextColor(unmarriedColor);
            activity.pregnancyText.setText("未婚");
        } else if (pregnancyStatus.equals("0")) {
            int unmarriedColor = activity.getResources().getColor(R.color.unmarried);
            activity.pregnancyText.setTextColor(unmarriedColor);
            activity.pregnancyText.setText("其他");
        }

        // Example: ageText "28" is shown as "(28)".
        if (ageText.length() > 0) {
            activity.ageText.setText("(" + ageText + ")");
        } else {
            activity.ageText.setText("");
        }

        activity.occupationText.setText(occupation);
        // Example: followerCount 12 is shown as "(12)".
        activity.followerCountText.setText("(" + followerCount + ")");
    }
}
