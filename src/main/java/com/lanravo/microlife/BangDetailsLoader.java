/*
 * Fills the detail screen from strings already in hand: up to four gallery images from a
 * comma-separated list, one cover image, and the title, short description and body text. It then
 * hides the loading indicator. It changes views, so run must execute on the thread that owns them.
 * Each image goes through the shared loader. A bitmap that comes back at once is shown straight
 * away; otherwise a default drawable stays until the callback delivers the image.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

final class BangDetailsLoader implements Runnable {
	final Bang_details_default owner;
	private final String imgs;
	private final String img_url;
	private final String title;
	private final String description;
	private final String text;
	
	BangDetailsLoader(Bang_details_default owner,String imgs,String img_url,String title,String description,String text) {
		this.owner=owner;
		this.imgs=imgs;
		this.img_url=img_url;
		this.title=title;
		this.description=description;
		this.text=text;
	}
	@Override
	public final void run() {
		// 异步加载详情图片
		if (imgs != null && imgs.length() > 0) {
			// Empty pieces are dropped, so "a,,b" gives two URLs, not three.
			String[] imgArray = imgs.split(",");
			ArrayList imgList = new ArrayList();
			for (int i = 0; i < imgArray.length; i++) {
				if (imgArray[i] != null && imgArray[i].length() > 0) {
					imgList.add(imgArray[i]);
				}
			}
			// j <= 3 caps the work at slots 0 to 3 of picImages and progressBars, so a fifth URL
			// is ignored.
			for (int j = 0; j < imgList.size() && j <= 3; j++) {
				ImageView imageView = owner.picImages[j];
				ProgressBar pb = owner.progressBars[j];
				String url = (String) imgList.get(j);
				// The fixed placeholder URL is treated like an empty one: that slot gets the
				// default image and no spinner.
				if (url != null && url.length() > 0&&!url.equals("http://img.example")) {
					pb.setVisibility(View.VISIBLE);
					Bitmap map = MainTab.getWidgetB(owner.getApplicationContext()).loadImage(
									url, url, new BangDetailImageCallback(this,imageView,pb),
									false);
					// The spinner stays visible here because the callback will finish this slot
					// later.
					if (map == null) {
						imageView.setImageResource(R.drawable.default_bang_img);
					} else {
						imageView.setImageBitmap(map);
						pb.setVisibility(View.GONE);
					}
				} else {
					imageView.setImageResource(R.drawable.default_bang_img);
					pb.setVisibility(View.GONE);
				}
			}
		}
		// The cover follows the same rule: an empty or placeholder URL shows the default image.
		if (img_url != null && img_url.length() > 0&&!img_url.equals("http://img.example")) {
			Bitmap map = MainTab.getWidgetB(owner.getApplicationContext()).loadImage(img_url,
					img_url, new BangDetailsLoaderImageLoadListener(this), false);
			if (map == null) {
				owner.coverImage.setImageResource(R.drawable.default_bang_img);
			} else {
				owner.coverImage.setImageBitmap(map);
			}
		} else {
			owner.coverImage.setImageResource(R.drawable.default_bang_img);
		}
		owner.titleView.setText(title);
		owner.shortDescView.setText(description);
		owner.descView.setText(text);
		// This runs last, after every view has its content or a default.
		Bang_details_default.hideLoading(owner);
	}
}
