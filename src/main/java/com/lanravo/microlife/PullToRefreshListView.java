/*
 * Extends ListView with a pull-down refresh header. initHeader inflates and measures the header,
 * then hides it with a negative top padding equal to its height. onTouchEvent tracks the finger
 * from a start Y taken at the top of the list and moves through integer states: 3 idle, 1 pulling,
 * 0 ready to release, 2 refreshing. updateHeaderView redraws the arrow, text and spinner for each
 * state. Releasing in state 0 calls the DoneCallback, and the header stays open until the owner
 * calls onRefreshComplete.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	private RotateAnimation flipDownAnimation;
	private RotateAnimation flipUpAnimation;
	private ImageView arrowView;
	/**
	 * Set when the arrow flips up on entering state 0, so that dropping back to state 1 plays the
	 * flip-down animation once. Cleared on finger up.
	 */
	private boolean flipped;
	private LinearLayout headerView;
	private int headerHeight;
	private int headerWidth;
	private BooleanCallback moveListener;
	private String pullDownText = "下拉刷新";
	private String releaseText = "松开刷新";
	private DoneCallback refreshListener;
	private TextView tipsText;
	/**
	 * Set when a move starts in state 0 or 1. That move then returns true without reaching
	 * ListView's own handling, so the list does not scroll while the header is being dragged.
	 */
	private boolean scrolled;
	/**
	 * Y where the current drag started, recorded on down or on the first move at the top.
	 */
	private int startY;
	private int state;
	private boolean touchEnabled;
	private boolean touching;
	private ProgressBar progressView;
	private TextView timeText;

	public PullToRefreshListView(Context context) {
		super(context);
		initHeader(context);
	}

	public PullToRefreshListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	private void initHeader(Context context) {
		this.headerView = ((LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.refresh_header, null));
		this.arrowView = ((ImageView) this.headerView
				.findViewById(R.id.refresh_arrow));

		this.progressView = ((ProgressBar) this.headerView
				.findViewById(R.id.refresh_progress));
		this.tipsText = ((TextView) this.headerView
				.findViewById(R.id.refresh_txt));
		this.timeText = ((TextView) this.headerView
				.findViewById(R.id.refresh_push_time));
		View header = this.headerView;

		// A view inflated without a parent has no layout params, so a full-width, wrap-content
		// default is used for measuring.
		ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
				0 + 0, layoutParams.width);
		int lpHeight = layoutParams.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		// Measured before it is attached, so its natural height is known. That height drives both
		// the hiding padding and the release threshold.
		header.measure(childWidthSpec, childHeightSpec);
		this.headerHeight = this.headerView.getMeasuredHeight();
		this.headerWidth = this.headerView.getMeasuredWidth();
		this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
		this.headerView.invalidate();
		Log.i("size", "width:" + this.headerWidth + " height:"
				+ this.headerHeight);
		addHeaderView(this.headerView);
		// Pivot type 1 is Animation.RELATIVE_TO_SELF, so the arrow turns about its own center.
		// Fill-after keeps it in the turned position.
		this.flipUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1,
				0.5F);
		this.flipUpAnimation.setInterpolator(new LinearInterpolator());
		this.flipUpAnimation.setDuration(250L);
		this.flipUpAnimation.setFillAfter(true);
		this.flipDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1,
				0.5F);
		this.flipDownAnimation.setInterpolator(new LinearInterpolator());
		this.flipDownAnimation.setDuration(200L);
		this.flipDownAnimation.setFillAfter(true);
		// Starts idle with the header hidden. Touch handling stays off until a refresh listener is
		// set.
		this.state = 3;
		this.touchEnabled = false;
		this.scrolled = false;

		return;
	}

	private void updateHeaderView() {
		switch (this.state) {
		// Only the idle and refreshing states set padding here. While the user is pulling,
		// onTouchEvent sets it from the finger distance.
		case 3:
			this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
			this.progressView.setVisibility(View.GONE);
			this.arrowView.clearAnimation();
			this.arrowView.setImageResource(R.drawable.pull_down_arrow);
			this.tipsText.setText(this.pullDownText);
			this.timeText.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态，done");

			break;
		case 1:
			this.progressView.setVisibility(View.GONE);
			this.tipsText.setVisibility(View.VISIBLE);
			this.timeText.setVisibility(View.VISIBLE);
			this.arrowView.clearAnimation();
			this.arrowView.setVisibility(View.VISIBLE);
			if (this.flipped) {
				this.flipped = false;
				this.arrowView.clearAnimation();
				this.arrowView.startAnimation(flipDownAnimation);
			}
			tipsText.setText(pullDownText);
			Log.i("ElasticScrollView", "当前状态，下拉刷新");
			break;
		case 0:
			this.arrowView.setVisibility(View.VISIBLE);
			this.progressView.setVisibility(View.GONE);
			this.tipsText.setVisibility(View.VISIBLE);
			this.timeText.setVisibility(View.VISIBLE);
			this.arrowView.clearAnimation();
			this.arrowView.startAnimation(this.flipUpAnimation);
			this.tipsText.setText(this.releaseText);
			Log.i("ElasticScrollView", "当前状态，松开刷新");
			break;
		case 2:
			this.headerView.setPadding(0, 0, 0, 0);
			this.progressView.setVisibility(View.VISIBLE);
			this.arrowView.clearAnimation();
			this.arrowView.setVisibility(View.GONE);
			this.tipsText.setText("正在刷新...");
			this.timeText.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态,正在刷新...");
			break;
		}
	}

	/**
	 * Returns to idle: stamps the update time, hides the header and scrolls the view back to its
	 * top.
	 */
	public final void onRefreshComplete() {
		this.state = 3;

		timeText.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderView();
		invalidate();
		scrollTo(0, 0);
	}

	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = true;

		if (this.touchEnabled) {
			int i = event.getAction();
			switch (i) {
			// Action 2 is ACTION_MOVE. If no down was seen at the top, the first move at scroll 0
			// becomes the drag start.
			case 2:
				int moveY = (int) event.getY();
				if ((!this.touching) && (getScrollY() == 0)) {
					Log.i("ElasticScrollView", "在move时候记录下位置");
					this.touching = true;
					this.startY = moveY;
				} else if (this.startY < moveY) {//下拉
					if(moveListener!=null){
						moveListener.onResult(true);
					}
				}else{//上拉
					if(moveListener!=null){
						moveListener.onResult(false);
					}
				}
				// While refreshing, the header stays fully shown and moves only reach ListView.
				if (state == 2) {
					break;
				}
				if (touching && (state != 4)) {
					boolean firstVib = getFirstVisiblePosition() == 0;
					if (firstVib) {
						if (state == 0) {
							this.scrolled = true;
							// The header follows a third of the finger travel. With a 60 px
							// header, a 150 px drag gives 50, which means state 1 and a top
							// padding of -10. A 180 px drag gives 60, which reaches state 0 with
							// padding 0. A 240 px drag keeps state 0 with padding 20, pulling the
							// header past its height.
							if ((moveY - this.startY) / 3 < this.headerHeight
									&& moveY - this.startY > 0) {
								this.state = 1;
								updateHeaderView();
								Log.i("ElasticScrollView",
										"由松开刷新状态转变到下拉刷新状态");
							} else if (moveY - this.startY <= 0) {
								this.state = 3;
								updateHeaderView();
								Log.i("ElasticScrollView", "由松开刷新状态转变到done状态");
							}
						}
						if (state == 1) {
							this.scrolled = true;
							if ((moveY - this.startY) / 3 >= this.headerHeight) {
								this.state = 0;
								this.flipped = true;
								updateHeaderView();
								Log.i("ElasticScrollView", "由done或者下拉刷新状态转变到松开刷新");
							} else if (moveY - this.startY <= 0) {
								this.state = 3;
								updateHeaderView();
								Log.i("ElasticScrollView",
										"由DOne或者下拉刷新状态转变到done状态");
							}
						}
						// An idle list starts pulling on any downward move.
						if (this.state == 3 && moveY - this.startY > 0) {
							this.state = 1;
							updateHeaderView();
						}
						if (this.state == 1) {
							headerView.setPadding(0, -1 * headerHeight
									+ (moveY - startY) / 3, 0, 0);
						}
						if (state == 0) {
							headerView.setPadding(0,
									(moveY - startY) / 3 - headerHeight, 0, 0);
						}
						if (scrolled) {
							scrolled = false;
							return bool;
						}
					}

				}
				break;
			// Action 0 is ACTION_DOWN. The start point is only taken when the list is scrolled to
			// its top.
			case 0:
				if (getScrollY() == 0 && !touching) {
					touching = true;
					startY = (int) event.getY();
					Log.i("ElasticScrollView", "在down时候记录当前位置‘");
				}
				break;
			// Action 1 is ACTION_UP. Releasing short of the threshold hides the header. Releasing
			// in state 0 switches to refreshing and calls onDone, leaving the header open until
			// onRefreshComplete.
			case 1:
				if (state != 2 && state != 4) {
					if (state == 1) {
						state = 3;
						updateHeaderView();
						Log.i("ElasticScrollView", "由下拉刷新状态，到done状态");
					}
					if (state == 0) {
						state = 2;
						updateHeaderView();
						if(refreshListener != null){
							refreshListener.onDone();
						}
						Log.i("ElasticScrollView", "由松开刷新状态，到done状态");
					}
				}
				touching = false;
				flipped = false;
				break;
			default:
				break;
			}
		}
		// Every event except a move that returned early above is also passed to ListView.
		bool = super.onTouchEvent(event);
		return bool;
	}

	public void setDownStr(String text) {
		this.pullDownText = text;
	}

	public void setOnMoveListener(BooleanCallback booleancallback) {
		moveListener = booleancallback;
	}

	public void setReleaseStr(String text) {
		this.releaseText = text;
	}

	/**
	 * Also turns touch handling on. Without this call the view behaves as a plain ListView.
	 */
	public void setonRefreshListener(DoneCallback listener) {
		this.refreshListener = listener;
		this.touchEnabled = true;
	}

}
