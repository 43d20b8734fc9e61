/*
 * Opens a photo gallery popup next to a tapped topic view and starts loading its images. onClick
 * first clears the activity's pendingRequests and pendingViews, then inflates the gallery layout
 * at a fixed 200x189 dp. It places the popup at the screen's right edge, below the anchor or above
 * it when there is no room, and points the visible arrow at the anchor's center. It then stores
 * the popup's image, titles, progress bar, pager and ten dot views in activity fields and runs
 * ImageLoadTask on a new thread. These fields must be set before the thread starts, because
 * ImageLoadTask's UI runnables read popupProgress.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class PhotoPopupClickListener implements OnClickListener {
	final TopicAdapter owner;
	/**
	 * This is the anchor view captured at construction. onClick's parameter shadows it, so all
	 * positioning uses this.v and not the clicked view.
	 */
	private final LinearLayout v;
	private final Boolean isLocal;
	
	private final String imageName;
	private final int topicInt;
	private final int pageInt;	
	private final String imageCount;

	PhotoPopupClickListener(TopicAdapter topicAdapter, LinearLayout v, Boolean isLocal, String imageName, int topicInt, int pageInt, String imageCount) {
		this.owner = topicAdapter;
		this.v = v;
		this.isLocal = isLocal;
		this.imageName = imageName;		
		this.topicInt = topicInt;
		this.pageInt = pageInt;
		this.imageCount = imageCount;	
	}

	@Override
	public final void onClick(View v) {
		// 弹窗并且显示图片列表
		LayoutInflater mLayoutInflater = LayoutInflater.from(this.owner.notification);
		// Both lists live on the activity and are shared by every popup, so they are emptied
		// before this popup's load thread starts.
		this.owner.notification.pendingRequests.clear();
		this.owner.notification.pendingViews.clear();
		ViewGroup menuGroup = (ViewGroup) mLayoutInflater.inflate(
				R.layout.topic_photo_gallery, null);
		// 窗口的宽高
		WindowManager manager = (WindowManager) this.owner.notification
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = manager.getDefaultDisplay().getWidth();
		int screenHeight = manager.getDefaultDisplay().getHeight();
		// 用于获取控件的坐标
		int[] location = new int[2];
		// 获取view在窗口中的位置
		this.v.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ this.v.getWidth(), location[1] + this.v.getHeight());
		menuGroup.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dpToPx(
				this.owner.notification, 200), AppUtils.dpToPx(
				this.owner.notification, 189)));
		// EXACTLY specs make the measured size equal the requested 200x189 dp, so menuWidth and
		// menuHeight are known before the popup is shown. Measuring the group also gives the arrow
		// images the measured widths used below.
		menuGroup.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.dpToPx(
				this.owner.notification, 200), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(AppUtils.dpToPx(
				this.owner.notification, 189), View.MeasureSpec.EXACTLY));

		int menuWidth = menuGroup.getMeasuredWidth();
		int menuHeight = menuGroup.getMeasuredHeight();
		// The popup is right-aligned to the screen. For example, a 1080 px screen and a 600 px
		// popup give xPos 480.
		int xPos = screenWidth - menuWidth;
		int yPos = anchorRect.bottom;
		boolean onBottom = true;
		// off_y moves the popup 10 px toward the anchor: up by 10 when the popup is below it, down
		// by 10 when it is above it.
		int off_y = -10;
		// 下方放不下时显示在控件上方
		if ((anchorRect.bottom - 10 + menuHeight) > screenHeight) {
			yPos = anchorRect.top - menuHeight;
			onBottom = false;
			off_y = 10;
		}

		// 设置小箭头的偏移位置
		ImageView topArrow = (ImageView) menuGroup
				.findViewById(R.id.topic_photo_gallery_arrow_top);
		ImageView bottomArrow = (ImageView) menuGroup
				.findViewById(R.id.topic_photo_gallery_arrow_bottom);
		// This is the anchor's center relative to the popup's left edge. With the anchor center at
		// 300 and xPos 480 it is -180, so the arrow margin can be negative when the anchor lies
		// left of the popup.
		int anchorOffset = anchorRect.centerX() - xPos; // 在PopupWindow里面的偏移
		int arrowPos = 0;
		if (onBottom) {
			topArrow.setVisibility(View.VISIBLE);
			bottomArrow.setVisibility(View.INVISIBLE);
			// Subtracting half the arrow width (>> 1 halves it) centers the arrow on the anchor.
			arrowPos = anchorOffset - (topArrow.getMeasuredWidth() >> 1);
			ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) topArrow
					.getLayoutParams();
			// The margin is written into the existing params before the popup is shown, so it
			// takes effect at the popup's first layout.
			param.leftMargin = arrowPos;
		} else {
			topArrow.setVisibility(View.INVISIBLE);
			bottomArrow.setVisibility(View.VISIBLE);
			arrowPos = anchorOffset - (bottomArrow.getMeasuredWidth() >> 1);
			ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) bottomArrow
					.getLayoutParams();
			param.leftMargin = arrowPos;
		}
		// A non-null background goes with setOutsideTouchable(true). On older Android versions,
		// PopupWindow needs a background for outside touches and the back key to dismiss it.
		this.owner.notification.photoPopup.setBackgroundDrawable(new BitmapDrawable());
		this.owner.notification.photoPopup
				.setWidth(AppUtils.dpToPx(this.owner.notification, 200));
		this.owner.notification.photoPopup
				.setHeight(AppUtils.dpToPx(this.owner.notification, 189));
		this.owner.notification.photoPopup.setTouchable(true);
		this.owner.notification.photoPopup.setFocusable(true);
		this.owner.notification.photoPopup.setOutsideTouchable(true);

		this.owner.notification.photoPopup.setContentView(menuGroup);

		this.owner.notification.photoPopup.showAtLocation(this.v, Gravity.NO_GRAVITY,
				xPos, yPos + off_y);

		// These views are kept on the activity, so its page-change listener and loading code
		// update whichever popup is currently open. Each click replaces them.
		this.owner.notification.popupImage = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_image_content);
		this.owner.notification.popupTitle = (TextView)menuGroup.findViewById(R.id.topic_photo_gallery_title);
		this.owner.notification.popupSubtitle = (TextView)menuGroup.findViewById(R.id.topic_photo_gallery_subtitle);
		this.owner.notification.popupProgress = (ProgressBar)menuGroup.findViewById(R.id.topic_photo_gallery_progress_bar);
		this.owner.notification.popupProgress.setVisibility(View.VISIBLE);
		this.owner.notification.popupPager = (ViewPager)menuGroup.findViewById(R.id.topic_photo_gallery_image_pager);
		this.owner.notification.popupPager.setOnPageChangeListener(this.owner.notification);
		// The array has exactly ten slots, filled from the ten dot views of the layout, so at most
		// ten page dots exist.
		this.owner.notification.popupDots = new ImageView[10];
		this.owner.notification.popupDots[0] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_0);
		this.owner.notification.popupDots[1] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_1);
		this.owner.notification.popupDots[2] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_2);
		this.owner.notification.popupDots[3] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_3);
		this.owner.notification.popupDots[4] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_4);
		this.owner.notification.popupDots[5] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_5);
		this.owner.notification.popupDots[6] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_6);
		this.owner.notification.popupDots[7] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_7);
		this.owner.notification.popupDots[8] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_8);
		this.owner.notification.popupDots[9] = (ImageView)menuGroup.findViewById(R.id.topic_photo_gallery_dots_9);
		// Loading runs off the UI thread, and ImageLoadTask posts back to hide popupProgress when
		// it ends.
		Thread loadImagesThread = new Thread(new ImageLoadTask(this, isLocal, imageName, topicInt, pageInt, imageCount));	
		loadImagesThread.start();
	}
}
