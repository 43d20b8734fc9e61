package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the full-size view of one topic image. The image is read from the local cache, not fetched
 * again here.
 */
final class ViewImageClickListener implements OnClickListener {
	private final String imageUrl;
	final TopicAdapter owner;

	ViewImageClickListener(TopicAdapter topicAdapter, String imageUrl) {
		this.owner = topicAdapter;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onClick(View v) {
		// 用新的Activity显示大图
		Intent it = new Intent(this.owner.context, ViewImage.class);
		// The cache file name is the MD5 of the URL. So the same URL always maps to the same file
		// under AppPaths.picDir, where the image loader saves it.
		String imgUrl = Md5Util.md5(this.imageUrl);
		it.putExtra("path", "/" + LoadingActivity.sdPath + AppPaths.picDir
				+ imgUrl);
		this.owner.context.startActivity(it);
	}
}
