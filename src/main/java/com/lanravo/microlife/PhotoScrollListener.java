/*
 * Drives Photo's image wall while it scrolls. Each scroll-state change updates the static
 * Photo.isScrolling flag and, when the list stops or sits at its top or end, binds pictures for
 * every visible article row: the article's picture count decides which of five image views show,
 * cached pictures are applied at once and the rest are left to the image callback classes.
 * Reaching the last position starts a background load of the next page through
 * PhotoScrollListenerLoadMoreTask.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.lanravo.model.Article;
import com.lanravo.model.VideoRecord;

final class PhotoScrollListener implements AbsListView.OnScrollListener {

	final Photo photo;

	PhotoScrollListener(Photo photo) {
		this.photo = photo;

	}

	/**
	 * Empty, so all work happens once per state change rather than on every scroll frame.
	 */
	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2,
			int paramInt3) {

	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		// 2 is a fling, 1 a touch scroll and 0 idle, as in AbsListView's SCROLL_STATE constants;
		// other values leave isScrolling as it was.
		switch (paramInt) {
		case 2:
			Photo.isScrolling = true;
			break;
		case 1:
			Photo.isScrolling = true;
			break;
		case 0:
			Photo.isScrolling = false;
			break;
		}

		int firstVisiblePosition = paramAbsListView.getFirstVisiblePosition();
		int childCount = paramAbsListView.getChildCount();
		if (this.photo.imageWallAdapter != null) {
			// Binding runs when scrolling stops, when the visible rows reach past the adapter
			// count, or at the top; for example first 8 with 5 children against a count of 12
			// gives 13 > 12.
			if ((paramInt == 0) || (childCount + firstVisiblePosition > this.photo.imageWallAdapter
					.getCount()) || (firstVisiblePosition == 0)) {
				Photo.isScrolling = false;
				int start = paramAbsListView.getFirstVisiblePosition();
				int end = paramAbsListView.getLastVisiblePosition();
				for (int i = start; i <= end; i++) {
					Log.v("tag", i + "j");
					// Position i maps to extraDiaryList index i - 1, so position 0 has no article
					// and is skipped.
					if (i <= 0)
						continue;
					// The last visible child is skipped when it is Photo's headerView, which has
					// no article behind it.
					if ((i == end)
							&& (paramAbsListView.getChildAt(i - start).equals(this.photo.headerView))) {
						continue;
					}
					// Positions beyond the article list are skipped instead of causing an index
					// error.
					if (i - 1 >= this.photo.extraDiaryList.size())
						continue;
					Article article = ((Article) this.photo.extraDiaryList.get(i - 1));

					// getChildAt takes an index among visible children, hence i - start; each row
					// layout must contain all five image views.
					ImageView image1 = (ImageView) paramAbsListView.getChildAt(i - start)
							.findViewById(R.id.bgImageA);
					ImageView image2 = (ImageView) paramAbsListView.getChildAt(i - start)
							.findViewById(R.id.bgImageB);
					ImageView image3 = (ImageView) paramAbsListView.getChildAt(i - start)
							.findViewById(R.id.bgImageC);
					ImageView image4 = (ImageView) paramAbsListView.getChildAt(i - start)
							.findViewById(R.id.bgImageD);
					ImageView image5 = (ImageView) paramAbsListView.getChildAt(i - start)
							.findViewById(R.id.bgImageE);
					ImageView[] imageViews = { image1, image2, image3, image4, image5 };
					// num is only logged, yet parseInt still throws NumberFormatException when the
					// article url is not an integer string.
					int num = Integer.parseInt(article.getUrl());
					int size = article.getComments().size();
					Log.v("tag", num + "numdfsdf");
					// The comment count picks the layout: 1 shows only E at 290x290; 2 shows A and
					// D at 141x290; 3 or more shows A at 141x290 with B and C at 150x150. With 0
					// the visibilities are left untouched.
					if (size == 1) {
						Log.v("tag", num + "num111");
						image1.setVisibility(View.GONE);
						image2.setVisibility(View.GONE);
						image3.setVisibility(View.GONE);
						image4.setVisibility(View.GONE);
						image5.setVisibility(View.VISIBLE);

						// Each picture URL is the title of the matching VideoRecord, while the
						// article title goes to the loader as its second argument.
						String pic_url1 = ((VideoRecord) article.getComments().get(0)).getTitle();
						Log.v("tag", pic_url1 + "pic_url1");
						imageViews[4].setTag(pic_url1);

						// A null or empty URL, or this one fixed URL, gets the placeholder colour
						// and no load.
						if ((pic_url1 == null) || ("".equals(pic_url1))
								|| (pic_url1.equals("http://open.lmbang.com"))) {
							imageViews[4].setBackgroundResource(R.color.load_color);
						} else {

							image5.setTag(pic_url1);
							Bitmap localBitmap2 = MainTab
									.getImageLoader(this.photo.appContext.getApplicationContext())
									.loadBitmap(pic_url1, article.getTitle(),
											new SingleImageCallback(this, imageViews), Boolean.valueOf(false));
							// A non-null result is applied now; otherwise SingleImageCallback
							// applies the same 290x290 scaling when it is called.
							if (localBitmap2 != null) {
								Bitmap localBitmap3 = AppUtils.scaleBitmap(localBitmap2, 290, 290);
								BitmapDrawable localBitmapDrawable = new BitmapDrawable(
										localBitmap3);
								imageViews[4].setBackgroundDrawable(localBitmapDrawable);
							}
						}

					} else {
						if (size == 2) {
							Log.v("tag", num + "num5225");
							image1.setVisibility(View.VISIBLE);
							image2.setVisibility(View.GONE);
							image3.setVisibility(View.GONE);
							image4.setVisibility(View.VISIBLE);
							image5.setVisibility(View.GONE);
							String pic_url1 = ((VideoRecord) article.getComments().get(0))
									.getTitle();
							Log.v("tag", pic_url1 + "pic_url1");
							if ((pic_url1 == null) || ("".equals(pic_url1))
									|| (pic_url1.equals("http://open.lmbang.com"))) {
								image1.setTag(pic_url1);
								image1.setBackgroundResource(R.color.load_color);
							} else {

								image1.setTag(pic_url1);
								Bitmap localBitmap = MainTab
										.getImageLoader(this.photo.appContext.getApplicationContext())
										.loadBitmap(pic_url1, article.getTitle(),
												new TwoImageFirstCallback(this, imageViews), Boolean.valueOf(false));
								// Same scaling and target as TwoImageFirstCallback, so an
								// immediate and a late picture look alike.
								if (localBitmap != null) {
									Bitmap localBitmap3 = AppUtils.scaleBitmap(localBitmap, 141,
											290);
									BitmapDrawable localBitmapDrawable = new BitmapDrawable(
											localBitmap3);
									image1.setBackgroundDrawable(localBitmapDrawable);
								}
							}
							String pic_url2 = ((VideoRecord) article.getComments().get(1))
									.getTitle();
							Log.v("tag", pic_url2 + "pic_url1");
							if ((pic_url2 == null) || ("".equals(pic_url2))
									|| (pic_url2.equals("http://open.lmbang.com"))) {
								image4.setTag(pic_url2);
								image4.setBackgroundResource(R.color.load_color);
							} else {

								image4.setTag(pic_url2);
								Bitmap localBitmap = MainTab
										.getImageLoader(this.photo.appContext.getApplicationContext())
										.loadBitmap(pic_url2, article.getTitle(),
												new TwoImageSecondCallback(this, imageViews), Boolean.valueOf(false));
								// View D is index 3 in imageViews, the slot TwoImageSecondCallback
								// fills.
								if (localBitmap != null) {
									Bitmap localBitmap4 = AppUtils.scaleBitmap(localBitmap,
											141, 290);
									BitmapDrawable localBitmapDrawable = new BitmapDrawable(
											localBitmap4);
									image4.setBackgroundDrawable(localBitmapDrawable);
								}
							}
						} else if (size >= 3) {
							Log.v("tag", num + "num555");
							image1.setVisibility(View.VISIBLE);
							image2.setVisibility(View.VISIBLE);
							image3.setVisibility(View.VISIBLE);
							image4.setVisibility(View.GONE);
							image5.setVisibility(View.GONE);
							String pic_url1 = ((VideoRecord) article.getComments().get(0))
									.getTitle();
							Log.v("tag", pic_url1 + "pic_url1");
							if ((pic_url1 == null) || ("".equals(pic_url1))
									|| (pic_url1.equals("http://open.lmbang.com"))) {
								image1.setTag(pic_url1);
								image1.setBackgroundResource(R.color.load_color);
							} else {

								image1.setTag(pic_url1);
								Bitmap localBitmap2 = MainTab
										.getImageLoader(this.photo.appContext.getApplicationContext())
										.loadBitmap(pic_url1, article.getTitle(),
												new ThreeImageFirstCallback(this, imageViews), Boolean.valueOf(false));
								if (localBitmap2 != null) {
									Bitmap localBitmap3 = AppUtils.scaleBitmap(localBitmap2, 141,
											290);
									BitmapDrawable localBitmapDrawable = new BitmapDrawable(
											localBitmap3);
									image1.setBackgroundDrawable(localBitmapDrawable);
								}
							}
							String pic_url2 = ((VideoRecord) article.getComments().get(1))
									.getTitle();
							Log.v("tag", pic_url2 + "pic_url1");
							if ((pic_url2 == null) || ("".equals(pic_url2))
									|| (pic_url2.equals("http://open.lmbang.com"))) {
								image2.setTag(pic_url2);
								image2.setBackgroundResource(R.color.load_color);
							} else {

								image2.setTag(pic_url2);
								Bitmap localBitmap3 = MainTab
										.getImageLoader(this.photo.appContext.getApplicationContext())
										.loadBitmap(pic_url2, article.getTitle(),
												new ThreeImageSecondCallback(this, imageViews), Boolean.valueOf(false));
								// B and C use the square 150x150 size, unlike A's 141x290 in this
								// layout.
								if (localBitmap3 != null) {
									Bitmap localBitmap5 = AppUtils.scaleBitmap(localBitmap3, 150,
											150);
									BitmapDrawable localBitmapDrawable = new BitmapDrawable(
											localBitmap5);
									image2.setBackgroundDrawable(localBitmapDrawable);
								}
							}
							String pic_url3 = ((VideoRecord) article.getComments().get(2))
									.getTitle();
							Log.v("tag", pic_url3 + "pic_url2");
							if ((pic_url3 == null) || ("".equals(pic_url3))
									|| (pic_url3.equals("http://open.lmbang.com"))) {
								image3.setTag(pic_url3);
								image3.setBackgroundResource(R.color.load_color);
							} else {

								image3.setTag(pic_url3);
								Bitmap localBitmap4 = MainTab
										.getImageLoader(this.photo.appContext.getApplicationContext())
										.loadBitmap(pic_url3, article.getTitle(),
												new ThreeImageThirdCallback(this, imageViews), Boolean.valueOf(false));
								if (localBitmap4 != null) {
									Bitmap localBitmap6 = AppUtils.scaleBitmap(localBitmap4, 150,
											150);
									BitmapDrawable localBitmapDrawable = new BitmapDrawable(
											localBitmap6);
									image3.setBackgroundDrawable(localBitmapDrawable);
								}
							}
						}
					}
				}
			}

		}

		// Loading more starts when the last adapter position is visible. loadingFlag stops a
		// second fetch until PhotoScrollListenerLoadMoreTask clears it.
		if ((this.photo.imageWallAdapter != null)
				&& (paramAbsListView.getLastVisiblePosition() == paramAbsListView.getCount() - 1)) {
			// onScrollStateChanged runs on the UI thread, so checking and setting the flag here
			// together keeps later scroll events during the fetch from starting another thread.
			if (!this.photo.loadingFlag) {
				this.photo.loadingFlag = true;
				this.photo.loadingView.setVisibility(View.VISIBLE);

				// The fetch runs on a plain background thread, so reloadData and refreshDone are
				// called off the UI thread.
				new Thread(new PhotoScrollListenerLoadMoreTask(this)).start();
			}

		}
	}
}
