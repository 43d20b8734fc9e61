package com.lanravo.microlife;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Pull-to-refresh scroll view: a header sits above the content, hidden by a negative top padding
 * equal to its measured height, and the padding shrinks as the user drags down.
 */
public class ElasticScrollView extends ScrollView {

	/* 下拉距离与头部位移的比例 */
	private static final int MOVE = 3;

	private LinearLayout contentLayout;// 头部和内容的父布局
	private LinearLayout headerLayout;// 头部布局
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView statusText;
	private TextView subtitleView;
	private int startY;
	/* 是否已记录起始位置 */
	private boolean touching;
	private boolean needFlip;
	private boolean refreshEnabled;
	private boolean moved;

	/**
	 * State flow while dragging: DO_DONE to FLIP_DOW on any downward drag, FLIP_DOW to FLIP_UP
	 * once the drag divided by MOVE reaches the header height, and releasing in FLIP_UP enters
	 * IN_REFRESH.
	 */
	private static final int FLIP_UP = 0X00; // 松开刷新
	private static final int FLIP_DOW = 0X01; // 下拉刷新
	private static final int IN_REFRESH = 0X02; // 正在刷新
	private static final int DO_DONE = 0X03; // done
	private static final int LOADING = 0X04;
	private int state;

	/* 箭头旋转动画 */
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private ScrollEndCallback refreshListener;

	private int measuredHeight;
	private int measuredWidth;

	ScrollChangeCallback scrollListener = null;

	int scrollOffset = 0;

	/**
	 * Message code sent to the handler when a gesture ends after moving at least 20 px from its
	 * start.
	 */
	int refreshMessage = -9983761;

	Handler handler = new ElasticScrollHandler(this);

	public ElasticScrollView(Context context) {
		super(context);
		initViews(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 根据当前状态更新头部视图
	 */
	private void refreshViewForState() {
		switch (state) {
		case FLIP_UP:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			statusText.setText("松开刷新");
			Log.i("ElasticScrollView", "当前状态，松开刷新");
			break;

		case FLIP_DOW:
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			if (needFlip) {
				needFlip = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
			}

			statusText.setText("下拉刷新");

			Log.i("ElasticScrollView", "当前状态，下拉刷新");
			break;

		case IN_REFRESH:
			headerLayout.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			statusText.setText("正在刷新...");
			subtitleView.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态,正在刷新...");
			break;

		case DO_DONE:
			headerLayout.setPadding(0, -1 * measuredHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.handlebar_arrow_up);
			statusText.setText("下拉刷新");
			subtitleView.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态，done");
			break;
		}

	}

	/**
	 * 初始化头部、内容视图和动画
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// 内容根布局
		contentLayout = new LinearLayout(context);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// 头部视图
		headerLayout = (LinearLayout) inflater.inflate(R.layout.header, null);

		arrowImage = (ImageView) headerLayout.findViewById(R.id.head_arrowImageView);

		progressBar = (ProgressBar) headerLayout.findViewById(R.id.head_progressBar);

		statusText = (TextView) headerLayout.findViewById(R.id.head_tipsTextView);

		subtitleView = (TextView) headerLayout.findViewById(R.id.head_lastUpdatedTextView);

		View v2 = headerLayout;

		// 测量头部视图的宽高
		ViewGroup.LayoutParams lp = v2.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);

		int lpHeight = lp.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		v2.measure(childWidthSpec, childHeightSpec);
		measuredHeight = headerLayout.getMeasuredHeight();

		measuredWidth = headerLayout.getMeasuredWidth();
		headerLayout.setPadding(0, -1 * measuredHeight, 0, 0);
		headerLayout.invalidate();
		Log.i("size", "width:" + measuredWidth + " height:" + measuredHeight);
		contentLayout.addView(headerLayout);

		// 动画初始化
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		// 动画初始化
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// Starts hidden and idle; touch handling stays off until setonRefreshListener is called.
		state = DO_DONE;
		refreshEnabled = false;
		moved = false;
	}

	/** The content laid out in the layout file goes under the pull-down header. */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		while (getChildCount() > 0) {
			View child = getChildAt(0);
			removeViewAt(0);
			contentLayout.addView(child);
		}
		addView(contentLayout);
	}

	/** Called by the scroll handler once a scroll has settled: the listener looks at what shows. */
	void refreshFeeds() {
		if (scrollListener != null) {
			scrollListener.onScrolled(this);
		}
	}

	/** Ends a refresh: the header hides again. */
	public void onRefreshComplete() {
		state = DO_DONE;
		refreshViewForState();
	}

	/** Height of the header and content together. */
	public int getContentHeight() {
		return contentLayout.getMeasuredHeight();
	}

	// 由滚动处理器调用，读取当前滚动位置
	void notifyScrollChanged() {
		if (scrollListener != null) {
			getScrollY();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// Compares current scroll offset with a touch Y coordinate, and only a difference
				// of 20 or more schedules the refresh message 5 ms later.
				if (Math.abs(this.getScrollY() - startY) >= 20) {
					handler.sendMessageDelayed(handler.obtainMessage(refreshMessage), 5);
				}

				// Releasing in FLIP_DOW snaps back to hidden; releasing in FLIP_UP starts
				// refreshing. IN_REFRESH and LOADING are left as they are.
				if ((state != IN_REFRESH) && (state != LOADING)) {
					if (state == FLIP_DOW) {
						state = DO_DONE;
						refreshViewForState();
						Log.i("ElasticScrollView", "由下拉刷新状态，到done状态");
					}
					if (state == FLIP_UP) {
						state = IN_REFRESH;
						refreshViewForState();
						if (refreshListener != null) {
							refreshListener.onFinished();
						}

						Log.i("ElasticScrollView", "由松开刷新状态，到done状态");
					}
				}
				touching = false;
				needFlip = false;
				break;

			case MotionEvent.ACTION_DOWN:
				// The start point is only taken when scrolled to the very top, so a pull further
				// down the content never opens the header.
				if (this.getScrollY() == 0 && !touching) {
					touching = true;
					startY = (int) event.getY();
					Log.i("ElasticScrollView", "在down时候记录当前位置‘");
				}
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY;
				tempY = (int) event.getY();
				if (!touching && this.getScrollY() == 0) {
					Log.i("ElasticScrollView", "在move时候记录下位置");
					touching = true;
					startY = tempY;
				}
				if ((state != IN_REFRESH) && touching && state != LOADING) {
					if (state == FLIP_UP) {
						moved = true;
						// Example with MOVE 3 and header 60 px: a 150 px drag gives 50 < 60 so
						// state returns to FLIP_DOW; 180 px gives 60 and stays FLIP_UP.
						if (((tempY - startY) / MOVE < measuredHeight) && (tempY - startY) > 0) {
							state = FLIP_DOW;
							refreshViewForState();
							Log.i("ElasticScrollView", "由松开刷新状态转变到下拉刷新状态");
						} else if (tempY - startY <= 0) {
							state = DO_DONE;
							refreshViewForState();
							Log.i("ElasticScrollView", "由松开刷新状态转变到done状态");
						}
					}
					if (state == FLIP_DOW) {
						moved = true;
						if ((tempY - startY) / MOVE >= measuredHeight) {
							state = FLIP_UP;
							needFlip = true;
							refreshViewForState();
							Log.i("ElasticScrollView", "由done或者下拉刷新状态转变到松开刷新");
						} else if (tempY - startY <= 0) {
							state = DO_DONE;
							refreshViewForState();
							Log.i("ElasticScrollView", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// Checked after the other branches so a gesture that just fell back to DO_DONE
					// can move straight to FLIP_DOW on the same event if the drag is still
					// downward.
					if (state == DO_DONE) {
						if (tempY - startY > 0) {
							state = FLIP_DOW;
							refreshViewForState();
						}
					}
					if (state == FLIP_DOW) {
						// Padding follows one third of the drag; e.g. header 60 px and a 90 px
						// drag leaves top padding -30, half the header showing.
						headerLayout.setPadding(0, -1 * measuredHeight + (tempY - startY) / MOVE, 0, 0);
					}
					if (state == FLIP_UP) {
						headerLayout.setPadding(0, (tempY - startY) / MOVE - measuredHeight, 0, 0);
					}
				}
				// Consuming the event while the header moves keeps the ScrollView from scrolling
				// the content at the same time.
				if (moved) {
					moved = false;
					return true;
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	public void setScrollViewListener(ScrollChangeCallback listener) {
		scrollListener = listener;
	}

	/**
	 * Setting a listener is what turns pull-to-refresh handling on.
	 */
	public void setonRefreshListener(ScrollEndCallback listener) {
		refreshListener = listener;
		refreshEnabled = true;
	}

}
