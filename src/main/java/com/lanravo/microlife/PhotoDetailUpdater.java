/*
 * Holds one snapshot of a photo's data and writes it into PhotoDetail's views when run. It sets
 * the texts, the like button background, the owner-only edit button, the colored state line, the
 * avatar, and the sized original image. Because it touches views, it must run on the UI thread.
 * Images come from the shared image loader, keyed by view tags. When a bitmap is not returned at
 * once, MainPhotoLoadCallback or DetailPhotoLoadCallback finishes the update later.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

final class PhotoDetailUpdater implements Runnable {
    private final int replyCount;
    /**
     * A number held as decimal text and parsed with Long.parseLong in run, so null or non-numeric
     * text throws NumberFormatException.
     */
    private final String birthTimestamp;
    private final int gender;
    private final String description;
    private final String faceUrl;
    /**
     * The edit button shows only when this matches the logged-in uid, ignoring case, so it must
     * not be null.
     */
    private final String ownerUid;
    private final String title;
    private final int viewCount;
    private final String photoId;
    private final int likeCount;
    /**
     * Chooses dateView's label and color. Values 0 to 4 each have a branch, and any other value
     * clears the text.
     */
    private final int pregnancyState;
    /**
     * Read only for states 2 and 3, as a decimal long. When it is null or empty there, dateView's
     * text is cleared.
     */
    private final String dateValue;
    private final int imageWidth;
    private final int imageHeight;
    final PhotoDetail photoDetail;

    PhotoDetailUpdater(PhotoDetail photoDetail, String title, String description,
            int replyCount, int viewCount, int likeCount, String birthTimestamp,

            int gender, String ownerUid, int pregnancyState, String dateValue,
            String faceUrl, String photoId, int imageWidth, int imageHeight) {

        this.photoDetail = photoDetail;
        this.title = title;
        this.description = description;
        this.replyCount = replyCount;
        this.viewCount = viewCount;
        this.likeCount = likeCount;
        this.birthTimestamp = birthTimestamp;
        this.gender = gender;
        this.ownerUid = ownerUid;
        this.pregnancyState = pregnancyState;
        this.dateValue =dateValue;
        this.faceUrl = faceUrl;
        this.photoId = photoId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final void run() {
        photoDetail.nicknameView.setText(title);
        photoDetail.titleView.setText(description);
        // The counts are written as paired here: replyCount to likeCountView, viewCount to
        // commentCountView, and likeCount to viewCountView.
        photoDetail.likeCountView.setText(new StringBuilder().append(replyCount).toString());
        photoDetail.commentCountView.setText(new StringBuilder().append(viewCount).toString());
        photoDetail.viewCountView.setText(new StringBuilder().append(likeCount).toString());
        photoDetail.birthdayView.setText(AppUtils.formatTime(Long.parseLong(birthTimestamp)));

        // The like button shows whether the member likes the photo: 0 not yet, 1 liked. Any other
        // value leaves the previous background in place.
        if (gender == 0) {
            photoDetail.refreshButton.setBackgroundResource(R.drawable.photo_like_normal);
        } else if (gender == 1) {
            photoDetail.refreshButton.setBackgroundResource(R.drawable.photo_like_select);
        }

        // equalsIgnoreCase returns false for a null argument, so the edit button is hidden when
        // getUid gives null.
        if (ownerUid.equalsIgnoreCase(Login.getUid(photoDetail.getApplicationContext()))) {
            photoDetail.editButton.setVisibility(View.VISIBLE);
        } else {
            photoDetail.editButton.setVisibility(View.GONE);
        }

        // In states 3 and 2 the color is set only when a date is present. With no date the text is
        // cleared and dateView keeps its previous color.
        if (pregnancyState == 3) { // 3 宝宝
            if (dateValue != null && dateValue.length() > 0) {
                photoDetail.dateView.setTextColor(photoDetail.getResources().getColor(R.color.babystate_color_2));
                photoDetail.dateView.setText(
                        "宝宝" + AppUtils.formatBabyAge(Long.parseLong(dateValue)));
            } else {
                photoDetail.dateView.setText("");
            }
        } else if (pregnancyState == 2) { // 2 怀孕
            if (dateValue != null&& dateValue.length() > 0) {
                photoDetail.dateView.setTextColor(photoDetail.getResources().getColor(R.color.babystate_color_1));
                photoDetail.dateView.setText(
                        "怀孕" + AppUtils.formatPregnancyAge(Long.parseLong(dateValue)));
            } else {
                photoDetail.dateView.setText("");
            }
        } else if (pregnancyState == 1) { // 1 备孕
            int textColor = photoDetail.getResources().getColor(R.color.babystate_color_3);
            photoDetail.dateView.setTextColor(textColor);
            photoDetail.dateView.setText("备孕中");
        } else if (pregnancyState == 4) { // 4 未婚
            int textColor = photoDetail.getResources().getColor(R.color.babystate_color_6);
            photoDetail.dateView.setTextColor(textColor);
            photoDetail.dateView.setText("未婚");
        } else if (pregnancyState==0) {
            int textColor = photoDetail.getResources().getColor(R.color.babystate_color_6);
            photoDetail.dateView.setTextColor(textColor);
            photoDetail.dateView.setText("其他");
        } else {
            photoDetail.dateView.setText("");
        }

        // A null or empty faceUrl, or the one fixed URL excluded here, gets an empty tag and the
        // placeholder image.
        if (faceUrl != null && faceUrl.length() > 0 && !faceUrl.equals("http://static.example")) {
            photoDetail.avatarView.setTag(faceUrl);
            // While a load with this key is already running, the placeholder is shown and no
            // second request is made.
            if (!MainTab.getImageLoader(photoDetail.getApplicationContext()).isLoading(faceUrl)) {
                Bitmap faceBitmap = MainTab.getImageLoader(photoDetail.getApplicationContext()).loadBitmap(faceUrl, faceUrl, new MainPhotoLoadCallback(PhotoDetailUpdater.this), Boolean.valueOf(false));

                // A non-null bitmap is shown at once. On null the placeholder shows, and the
                // bitmap can arrive later through MainPhotoLoadCallback.
                if (faceBitmap == null) {
                    photoDetail.avatarView.setImageResource(R.drawable.p_image_bg);
                } else {
                    photoDetail.avatarView.setImageBitmap(faceBitmap);
                }
            } else {
                photoDetail.avatarView.setImageResource(R.drawable.p_image_bg);
            }
        }  else {
            photoDetail.avatarView.setTag("");
            photoDetail.avatarView.setImageResource(R.drawable.p_image_bg);
        }

        // Uses PhotoDetail's own originalUrl field rather than a value from this snapshot, with
        // the same checks as the avatar.
        if (photoDetail.originalUrl != null && photoDetail.originalUrl.length() > 0 && !photoDetail.originalUrl.equals("http://static.example")) {

            // The _detail suffix keeps this loader key apart from the bare photoId tag set when
            // there is no image, and from _bang keys in PhotoWallTask.
            photoDetail.originalImageButton.setTag(photoId + "_detail");

            ViewGroup.LayoutParams photoLayout = photoDetail.originalImageButton.getLayoutParams();

            photoLayout.width = AppUtils.dipToPx(photoDetail, 300f);
            // This is integer math, multiplied before dividing. If 300 dp is 600 px, imageWidth
            // 800 and imageHeight 400 give a height of 300. An imageWidth of 0 throws
            // ArithmeticException.
            photoLayout.height = photoLayout.width * imageHeight / imageWidth;

            photoDetail.originalImageButton.setLayoutParams(photoLayout);

            ViewGroup.LayoutParams ivShadowLayout = photoDetail.photoImage.getLayoutParams();
            // The shadow image is 1 dp larger than the photo in each direction. If 1 dp is 2 px, a
            // 600 by 300 photo gets a 602 by 302 shadow.
            ivShadowLayout.width = photoLayout.width + AppUtils.dipToPx(photoDetail, 1f);
            ivShadowLayout.height = photoLayout.height + AppUtils.dipToPx(photoDetail, 1f);
            photoDetail.photoImage.setLayoutParams(ivShadowLayout);

            ViewGroup.LayoutParams loadingLayout = photoDetail.loadingBar.getLayoutParams();
            photoDetail.loadingBar.setLayoutParams(loadingLayout);
            // The bar stays visible until a bitmap returned below or DetailPhotoLoadCallback hides
            // it. If this key is already loading, nothing here hides it.
            photoDetail.loadingBar.setVisibility(View.VISIBLE);

            if (!MainTab.getImageLoader(photoDetail.getApplicationContext()).isLoading(photoId + "_detail")) {
                Bitmap faceBitmap = null;
                faceBitmap = MainTab.getImageLoader(photoDetail.getApplicationContext()).loadBitmap(photoDetail.originalUrl, photoId + "_detail", new DetailPhotoLoadCallback(PhotoDetailUpdater.this), Boolean.valueOf(false));

                if (faceBitmap != null) {
                    photoDetail.originalImageButton.setImageBitmap(faceBitmap);
                    photoDetail.loadingBar.setVisibility(View.GONE);
                }
            }
        } else {
            // With no original image, the button is tagged with the bare photoId and the loading
            // bar is hidden.
            photoDetail.originalImageButton.setTag(photoId);
            photoDetail.loadingBar.setVisibility(View.GONE);
        }
    }
}
