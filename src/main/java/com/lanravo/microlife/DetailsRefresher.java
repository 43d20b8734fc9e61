/*
 * Runnable that installs newly loaded picture and comment lists on the details activity and
 * switches its layout between two modes. With pictures it shows the picture grid on black, hides
 * the like, comment, header, bottom bar and text views, and offers the add or edit text control
 * only to the diary's owner. Without pictures it shows the like and comment controls and either
 * the no-content view or the formatted diary text. The audio icon and duration appear only when
 * the diary has an audio URL.
 */
package com.lanravo.microlife;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.List;

import com.lanravo.adapter.PictureGridAdapter;
import com.lanravo.widget.TextFormatter;

final class DetailsRefresher implements Runnable {
	final MicroDiaryDetailsActivity activity;
	/**
	 * Lists handed over by the loader; run assigns these same objects to the activity, so later
	 * changes through the activity affect them too.
	 */
	private final List pictures;
	private final List comments;

	DetailsRefresher(final MicroDiaryDetailsActivity activity, final List pictures, final List comments) {
		this.activity = activity;
		this.pictures = pictures;
		this.comments = comments;
	}

	@Override
	public final void run() {
		// The loaded lists take the place of the shown ones; the comment list's adapter keeps the old
		// list until the 266 message binds the new one.
		activity.pictures = pictures;
		activity.friendList = comments;
		if (activity.pictures.size() > 0) {// 图片
			activity.pictureGrid.setVisibility(View.VISIBLE);
			activity.pictureAdapter = new PictureGridAdapter(activity, activity.pictures,
					activity.diaryId, activity.diary.getContent());
			activity.pictureGrid.setAdapter(activity.pictureAdapter);
			activity.pictureGrid.setBackgroundColor(Color.BLACK);
			activity.friendListView.setBackgroundColor(Color.BLACK);
			activity.contentLayout.setBackgroundColor(Color.BLACK);
			// Null or empty content counts as no caption. Ownership is decided by comparing
			// Login.getUid with the diary's uid.
			if (activity.diary.getContent() == null || "".equals(activity.diary.getContent())) {
				activity.pictureTextLayout.setVisibility(View.GONE);
				if (Login.getUid(activity).equals(activity.diary.getUid())) {
					activity.addTextView.setVisibility(View.VISIBLE);
				} else {
					activity.addTextView.setVisibility(View.GONE);
				}
			} else {
				activity.pictureTextLayout.setVisibility(View.VISIBLE);
				activity.pictureText.setText(activity.diary.getContent());
				activity.addTextView.setVisibility(View.GONE);
				if (Login.getUid(activity).equals(activity.diary.getUid())) {
					activity.editTextView.setVisibility(View.VISIBLE);
				} else {
					activity.editTextView.setVisibility(View.GONE);
				}
			}

			activity.statusView.setVisibility(View.GONE);
			activity.audioTimeText.setVisibility(View.GONE);
			activity.audioIcon.setVisibility(View.GONE);
			activity.textLayout.setVisibility(View.GONE);
			activity.noContentView.setVisibility(View.GONE);
			activity.likeCountText.setVisibility(View.GONE);
			activity.likeButton.setVisibility(View.GONE);
			activity.commentButton.setVisibility(View.GONE);
			activity.detailHeader.setVisibility(View.GONE);
			activity.bottomBar.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.GONE);

			// Clearing the shared comment list means the later 266 message binds an empty list,
			// and its picture check keeps the empty view hidden.
			activity.friendList.clear();
		} else if (activity.pictures.size() <= 0) {// 没图片
			activity.addTextView.setVisibility(View.GONE);
			activity.pictureTextLayout.setVisibility(View.GONE);
			activity.likeCountText.setVisibility(View.VISIBLE);
			activity.likeButton.setVisibility(View.VISIBLE);
			activity.commentButton.setVisibility(View.VISIBLE);
			activity.detailHeader.setVisibility(View.VISIBLE);
			activity.bottomBar.setVisibility(View.VISIBLE);

			if (activity.diary.getContent() == null || "".equals(activity.diary.getContent())) {
				// 文字
				activity.pictureGrid.setVisibility(View.GONE);
				activity.textLayout.setVisibility(View.GONE);
				activity.statusView.setVisibility(View.GONE);
				activity.audioTimeText.setVisibility(View.GONE);
				activity.audioIcon.setVisibility(View.GONE);
				activity.noContentView.setVisibility(View.VISIBLE);
			} else {// 表情
				activity.pictureGrid.setVisibility(View.GONE);
				activity.textLayout.setVisibility(View.VISIBLE);
				activity.noContentView.setVisibility(View.GONE);
				activity.statusView.setVisibility(View.GONE);
				// Null and empty audio URLs are both treated as having no audio.
				if (activity.diary.getAudioUrl() != null
						&& !"".equals(activity.diary.getAudioUrl())) {
					activity.audioTimeText.setVisibility(View.VISIBLE);
					activity.audioIcon.setVisibility(View.VISIBLE);

				} else {
					activity.audioTimeText.setVisibility(View.GONE);
					activity.audioIcon.setVisibility(View.GONE);
				}
				// The content goes through TextFormatter, then Html.fromHtml, and images in the
				// resulting markup are loaded through the activity's imageGetter; no tag handler
				// is given.
				final Spanned sp = Html.fromHtml(TextFormatter.format(
						activity.diary.getContent()), activity.imageGetter,
						null);
				activity.contentText.setText(sp);

			}

		}
	}
}
