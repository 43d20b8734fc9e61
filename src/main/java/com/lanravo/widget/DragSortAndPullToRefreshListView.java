/*
 * Extends ListView with a pull-down refresh header and drag-to-reorder rows. init inflates the
 * header, measures it and hides it with a top padding of minus its height; while no drag is
 * active, moves at the top walk a state machine DONE, PULL, PULL_TO_REFRESH, and releasing in
 * PULL_TO_REFRESH enters REFRESHING and calls the RefreshListener until onRefreshComplete restores
 * DONE. For reordering, callers supply a WindowManager and a BangListAdapter and turn isDrag on
 * with setIsDrag; onInterceptTouchEvent then floats a bitmap of the touched row, and onTouchEvent
 * moves it and on release moves the adapter item and notifies the static BangSortListener.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravo.microlife.R;

import java.util.Date;
import java.util.HashMap;

public class DragSortAndPullToRefreshListView extends ListView implements
				AbsListView.OnScrollListener {
	private ImageView arrowImage; // 向下的图标
	private RotateAnimation rotateUp; // 向上翻转动画
	/**
	 * Natural header height from init; the hidden padding and the pull thresholds both depend on
	 * it.
	 */
	private int headerHeight; // header高度
	private int headerWidth; // header宽度
	private int pullStartY; // pull事件在Y轴的坐标
	private boolean hasRefreshListener; // 是否有刷新事件监听器
	private int state; // 下拉刷新的状态
	private RotateAnimation rotateDown; // 向下翻转动画
	private LinearLayout headerView; // header
	private TextView statusText; // header“下拉刷新”…“正在刷新”等状态
	private ProgressBar progressBar; // header转动image
	private TextView timeText; // header的“最近更新”时间
	private RefreshListener refreshListener;// 刷新监听器(onRefresh函数)
	private boolean touchDownRecorded; //记录了touch down
	/**
	 * Set on entering PULL_TO_REFRESH so that falling back to PULL plays rotateDown once.
	 */
	private boolean needsFlip; // 翻转
	private Context appContext;
	private boolean moved; // 移动
	/* 下拉刷新的状态值 */
	private static final int PULL_TO_REFRESH = 0; // 松开刷新
	/**
	 * By behaviour, PULL_TO_REFRESH is the release-to-refresh state showing releaseText and PULL
	 * the still-pulling state; LOADING blocks pull handling the way REFRESHING does.
	 */
	private static final int PULL = 1; // 下拉刷新
	private static final int REFRESHING = 2; // 正在刷新
	private static final int DONE = 3; // 刷新完成
	private static final int LOADING = 4;
	private String pullDownText = "下拉刷新"; // "下拉刷新"的text
	private String releaseText = "松开刷新"; // "松开刷新"的text
	
	/*==============拖动排序相关变量====================*/
	private int dragSrcPosition; // 按下点所在的列表项的位置
	/**
	 * Both are list positions; every adapter call subtracts 2 from them.
	 */
	private int dragDstPosition; // 拖中点所在的列表项的位置
	private int dragItemOffset; // 因按下时很有可能不在按下项的第一个像素，需要知道偏移
	private ImageView dragView; // 拖动时显示的view
	/**
	 * Changed only through setIsDrag; while true, touches are not re-recorded and pull-to-refresh
	 * is bypassed.
	 */
	private Boolean isDrag = false; // 是否拖动（当手指拖动时，无论干什么都不允许滑动）
	private WindowManager.LayoutParams dragParams; // 拖动时的LayoutParmas
	/**
	 * Must be set through setWindowManager before a drag starts, since the floating row image is
	 * added to it.
	 */
	private WindowManager windowManager; // WindowManager（拖动时通过它在最上层增加一个view）
	private int dragRawOffset; // 最初跟窗口的偏移量
	private int touchSlop; // 认为拖动的最小距离
	private int dragUpperLimit; // 向上拖动允许的下限
	private int dragLowerLimit; // 向下拖动允许的上限
	private BangListAdapter adapter;
	/*上次触屏信息*/
	private MotionEvent lastEvent = null;
	/*记录最初触屏时的坐标*/
	private int touchX = 0;
	private int touchY = 0;
	/**
	 * Static, so one listener is shared by every instance of this list.
	 */
	private static BangSortListener sortBangInterface = null;

	public DragSortAndPullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public DragSortAndPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化header的views及animation 参数：Context context 上下文 返回：void
	 */
	private void init(Context context) {
		appContext = context;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// header view
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
						R.layout.topic_house_list_header, null);
		// 箭头
		arrowImage = (ImageView) headerView.findViewById(R.id.arrow);
		// progress
		progressBar = (ProgressBar) headerView.findViewById(R.id.progress);
		statusText = (TextView) headerView.findViewById(R.id.text);
		timeText = (TextView) headerView.findViewById(R.id.time);

		final View view = headerView;
		/* headerview的layout */
		ViewGroup.LayoutParams p1 = view.getLayoutParams();
		if (p1 == null) {
			p1 = new ViewGroup.LayoutParams(-1,
							ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Measured while unattached, with an unspecified width and, unless the params give a fixed
		// height, an unspecified height, so headerHeight is the header's natural height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p1.width);
		int lpHeight = p1.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
							MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
							MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
		// 记录内容高度
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// A negative top padding equal to the height pushes the whole header out of view.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.i("size", "width:" + headerWidth + " height:" + headerHeight);

		/* 添加头 */
		DragSortAndPullToRefreshListView.this.addHeaderView(headerView);
		/* 向上翻转动画 */
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
						0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);
		// fillAfter keeps the arrow at its end angle until the next clearAnimation.
		rotateUp.setFillAfter(true);
		/* 向下翻转动画 */
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
						0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(200);
		rotateDown.setFillAfter(true);
		/* 默认为done */
		state = DONE;
		hasRefreshListener = false;
		moved = false;
	}
	
	private void removeDragView(){
		if(dragView!=null){
			windowManager.removeView(dragView);
			dragView = null;
			// setIsDrag only takes effect while the header is almost hidden, so isDrag can stay
			// true here if the header is pulled out.
			setIsDrag(false);
		}
	}

	/**********
	 * 按当前下拉刷新的状态更新header。
	 */
	private void updateHeaderState() {
		// REFRESHING pins the header fully open with padding 0 and DONE hides it again, replacing
		// whatever padding the pull left.
		switch (state) {
		/* 当前状态，松开刷新 */
		case PULL_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			statusText.setText(releaseText);
			Log.i("ElasticScrollView", "当前状态，松开刷新");
			break;
		/* 当前状态，下拉刷新 */
		case PULL:
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// 从松开刷新退回时把箭头转回去
			if (needsFlip) {
				needsFlip = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
			}
			statusText.setText(pullDownText);
			Log.i("ElasticScrollView", "当前状态，下拉刷新");
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			statusText.setText("正在刷新...");
			timeText.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态,正在刷新...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			// clearAnimation drops any angle kept by fillAfter, and the arrow drawable is set
			// again.
			arrowImage
							.setImageResource(R.drawable.x_upload_arrow_down_half);
			statusText.setText(pullDownText);
			timeText.setVisibility(View.VISIBLE);
			Log.i("ElasticScrollView", "当前状态，done");
			break;
		}
	}
	
	/**
	 * 设置拖动排序完成后的回调
	 * @param bangSortListener
	 */
	public static void setcurrentSortBangInterface(BangSortListener bangSortListener)
	{
		sortBangInterface = bangSortListener;
	}

	/**********
	 * 获取当前下拉刷新的状态（PULL_TO_REFRESH，PULL，REFRESHING，DONE）
	 */
	public final int getState() {
		return state;
	}

	/********
	 * 用上次的触屏事件判断当前是否拦截触屏
	 */
	public final Boolean isInterceptingTouch() {
		// Re-runs the intercept logic with the stored event, which also re-records the touch and
		// may create the floating drag view; it returns the list's own decision only when that
		// touch missed every row, otherwise false.
		return onInterceptTouchEvent(lastEvent);
	}

	/***********
	 * 完成刷新
	 */
	public final void onRefreshComplete() {
		// Must be called by the listener's owner when loading ends; until then REFRESHING stays
		// and blocks further pulls.
		state = DONE;
		timeText.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
		invalidate(); // 强制更新UI
		scrollTo(0, 0);
	}

	/***********
	 * 记录行为，判断是否进入拖动状态
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isDrag) { // 不在拖动中，才记录
			touchX = (int) ev.getX();
			touchY = (int) ev.getY();
			lastEvent = ev;
			// Both start at the touched row; the source then stays fixed for the whole drag
			// because recording stops while isDrag is true.
			dragSrcPosition = dragDstPosition = pointToPosition(touchX, touchY);
		}
		System.out.println("dragSrcPosition=" + dragSrcPosition);
		if (dragDstPosition == INVALID_POSITION) { // 触屏不在任何列表项上
			return super.onInterceptTouchEvent(ev);
		}
		// 触屏在某个列表项上
		ViewGroup dragItemView = (ViewGroup) getChildAt(dragDstPosition
						- getFirstVisiblePosition());
		// Finger offset inside the row plus the list's screen offset place the image over the row:
		// raw y 400 at list y 250 gives 150, a row top of 230 gives 20, so the window y is 250 -
		// 20 + 150 = 380.
		dragItemOffset = touchY - dragItemView.getTop();
		dragRawOffset = (int) (ev.getRawY() - touchY);
		// 判断item中有没有拖拽把手
		View dragHandle = dragItemView.findViewById(R.id.bang_move);
		if (dragHandle != null && isDrag) { // 有，进入拖动状态
			// 拖动界限,Y轴的上线1/3和下限2/3
			dragUpperLimit = Math.min(touchY - touchSlop, getHeight() / 3);
			dragLowerLimit = Math.max(touchY + touchSlop, getHeight() * 2 / 3);
			dragItemView.setDrawingCacheEnabled(true); // 把Item转换为Bitmap
			// 创建新的图片
			Bitmap bitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
			int y = touchY;
			removeDragView(); // 删除目前的,若有
			dragParams = new WindowManager.LayoutParams();
			dragParams.gravity = Gravity.TOP;
			dragParams.x = 0;
			dragParams.y = y - dragItemOffset + dragRawOffset;
			dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// NOT_TOUCHABLE lets touches fall through to the list, which keeps receiving the moves
			// that drive the image.
			dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
							| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			dragParams.format = PixelFormat.TRANSLUCENT;
			dragParams.windowAnimations = 0;
			ImageView imageView = new ImageView(getContext());
			
			imageView.setImageBitmap(bitmap);

			windowManager.addView(imageView, dragParams); // 这里更改显示效果
			dragView = imageView;
		}
		// Returns false whenever the recorded position is a row, so rows still get the gesture;
		// the drag itself is handled in onTouchEvent once dragView exists.
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While an image is floating, every event is consumed, so the list moves only through the
		// auto-scroll below.
		if (dragView != null && dragDstPosition != INVALID_POSITION) { // 拖动
			switch (ev.getAction()) {
			/* 拖动结束 */
			case MotionEvent.ACTION_UP:
				final int y = (int) ev.getY();
				removeDragView();
				// 将数据添加到当前位置，同步
				int i = pointToPosition(50, y);

				// Releasing between rows keeps the last target found during the moves.
				if (i != INVALID_POSITION) {
					dragDstPosition = i;
				}
				// Position 2 is treated as the first reorderable row; the first two positions (header
				// included) are offset by 2 in adapter indices.
				View firstRow = getChildAt(2 - getFirstVisiblePosition());
				if (firstRow != null && y < firstRow.getTop()) {// 拖动的地方比第一个帮还靠上
					dragDstPosition = 2;
				} else if (y > getChildAt(getChildCount() - 1).getBottom()) {// 拖动的地方比最后一个帮还靠下
					dragDstPosition = getAdapter().getCount() - 1;
				}
				String movebid ="";
				// Source 5 and target 3 remove adapter item 3, insert it at 1 and report
				// sortBang(3, 1, bid), where bid is read from the moved HashMap item.
				if (dragDstPosition > 0
								&& dragDstPosition < getAdapter().getCount()) {
					HashMap < String, String> moveitem = ((HashMap<String, String>) adapter
									.getItem(dragSrcPosition - 2)); // 源列表项在Adapter中的位置
					movebid = moveitem.get("bid");
					adapter.removeItem(dragSrcPosition - 2);
					adapter.insertItem(moveitem, dragDstPosition - 2);
					
					if(sortBangInterface != null){
						sortBangInterface.sortBang((dragSrcPosition - 2), (dragDstPosition - 2), movebid);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel drops the image without changing the adapter.
				removeDragView();
				break;
			// 拖动中
			case MotionEvent.ACTION_MOVE:
				int move_y = (int) ev.getY();
				if (dragView != null) {
					// The window was added at the default alpha of 1, so the fade starts with the
					// first move.
					dragParams.alpha = 0.8f;
					dragParams.y = move_y - dragItemOffset + dragRawOffset;
					windowManager.updateViewLayout(dragView, dragParams);
				}

				i = pointToPosition(0, move_y);
				if (i != INVALID_POSITION) {
					dragDstPosition = i;
				}
				int scrollOffset = 0;
				// Above the upper bound the target row is re-placed 20 px lower, bringing earlier
				// rows into view; below the lower bound it moves 20 px up.
				if (move_y < dragUpperLimit) { // 跟上限比
					scrollOffset = 20;
				} else if (move_y > dragLowerLimit) { // 跟下限比
					scrollOffset = -20;
				}
				if (scrollOffset != 0) { // 0代表不滑动，其它在数值代表滑动
					View view = getChildAt(dragDstPosition
									- getFirstVisiblePosition());
					// When the target row is off screen, this move does not scroll.
					if (view != null) {
						setSelectionFromTop(dragDstPosition, view.getTop()
										+ scrollOffset);
					}
				}

				break;
			}
			return true;
		} else {
			if(!isDrag){
				//上拉下拉刷新
				System.out.println("mIsDrag2=" + isDrag);
				// Pull handling runs only once a listener has been set and no drag is active.
				if (hasRefreshListener) { // 有刷新监听器
					switch (ev.getAction()) {
					/* 按下 */
					case MotionEvent.ACTION_DOWN:
						// 用户在顶部
						if (getScrollY() == 0 && !touchDownRecorded) {
							// The start y is recorded once per gesture; MOVE records it instead
							// when no DOWN reached this view.
							touchDownRecorded = true;
							pullStartY = (int) ev.getY(); // 保存按下的位置Y
							Log.i("ElasticScrollView", "在down时候记录当前位置‘");
						}
						break;
					/* 手指离开时 */
					case MotionEvent.ACTION_UP:
						// Release in PULL just hides the header; release in PULL_TO_REFRESH opens
						// it in REFRESHING and fires onRefresh; nothing changes while refreshing
						// or loading.
						if (state != REFRESHING && state != LOADING) {
							if (state == PULL) {
								state = DONE;
								updateHeaderState();
								Log.i("ElasticScrollView", "由下拉刷新状态，到done状态");
							}
							if (state == PULL_TO_REFRESH) {
								state = REFRESHING;
								updateHeaderState();
								// 触发刷新
								if (refreshListener != null) {
									refreshListener.onRefresh();
								}
								Log.i("ElasticScrollView", "由松开刷新状态，到done状态");
							}
						}
						// Cleared so the next gesture records a fresh start point.
						touchDownRecorded = false;
						needsFlip = false;
						break;
					case MotionEvent.ACTION_MOVE:
						int tempPullStartY = (int) ev.getY();
						if (!touchDownRecorded && getScrollY() == 0) {
							Log.i("ElasticScrollView", "在move时候记录下位置");
							touchDownRecorded = true;
							pullStartY = tempPullStartY;
						}
						if (state == REFRESHING) { // 已经在刷新，不处理
							break;
						}
						// 记录被记录下
						if (touchDownRecorded && state != LOADING) {
							// 列表在顶部时才拉出header
							if (getFirstVisiblePosition() == 0) {
								/* 调整header未松开 */
								if (state == PULL_TO_REFRESH) {
									moved = true;
									// Falling back under the threshold while still below the start
									// point returns to PULL, which flips the arrow back.
									if ((tempPullStartY - pullStartY) / 3 < headerHeight
													&& (tempPullStartY - pullStartY) > 0) {
										state = PULL;
										updateHeaderState();
										Log.i("ElasticScrollView",
														"由松开刷新状态转变到下拉刷新状态");
									}
									// 一下子推到顶了
									else if (tempPullStartY - pullStartY <= 0) {
										state = DONE;
										updateHeaderState();
										Log.i("ElasticScrollView",
														"由松开刷新状态转变到done状态");
									}
								}
								if (state == PULL) {
									moved = true;
									// The pull distance is divided by 3 before comparing: with
									// headerHeight 60, pulling 180 px reaches PULL_TO_REFRESH with
									// padding 180 / 3 - 60 = 0, the full header, while 90 px in
									// PULL gives padding -30.
									if ((tempPullStartY - pullStartY) / 3 >= headerHeight) {
										state = PULL_TO_REFRESH;
										needsFlip = true;
										updateHeaderState();
										Log.i("ElasticScrollView",
														"由done或者下拉刷新状态转变到松开刷新");
									}
									// 推回到顶了
									else if (tempPullStartY - pullStartY <= 0) {
										state = DONE;
										updateHeaderState();
										Log.i("ElasticScrollView",
														"由DOne或者下拉刷新状态转变到done状态");
									}
								}
								// Checked last, so a downward move from DONE becomes PULL and gets
								// its padding in this same event, though moved stays false and the
								// list still receives it.
								if (state == DONE) {
									if (tempPullStartY - pullStartY > 0) {
										state = PULL;
										updateHeaderState();
									}
								}
								if (state == PULL) {
									headerView.setPadding(
													0,
													-1
																	* headerHeight
																	+ (tempPullStartY - pullStartY)
																	/ 3, 0, 0);
								}
								if (state == PULL_TO_REFRESH) {
									headerView.setPadding(0,
													(tempPullStartY - pullStartY)
																	/ 3 - headerHeight, 0,
													0);
								}
								// Consumes the move only when the state was already PULL or
								// PULL_TO_REFRESH, so the list does not scroll while the header is
								// being pulled.
								if (moved) {
									moved = false;
									return true;
								}
							}
						}
						break;
					}
				}
				return super.onTouchEvent(ev);
			}else{
				return super.onTouchEvent(ev);
			}
		}
	}

	/** 设置下拉刷新文本(PULL) */
	public void setDownStr(String text) {
		pullDownText = text;
	}

	public void setIsDrag(Boolean drag) {
		// Accepts a value only while the header's top padding is within 10 px of fully hidden,
		// below -50 with headerHeight 60, so isDrag cannot turn on during a pull or a refresh.
		if (headerView.getPaddingTop() < -1 * headerHeight + 10) {
			isDrag = drag;
		}
	}
	
	/**
	 * 设置拖动排序时操作的数据adapter
	 * @param listAdapter
	 */
	public void setMyAdapter(BangListAdapter listAdapter){
		adapter = listAdapter;
	}

	/** 设置松开刷新文本 */
	public void setReleaseStr(String text) {
		releaseText = text;
	}

	public void setWindowManager(WindowManager windowManager) {
		this.windowManager = windowManager;
	}

	/**
	 * 外部设置刷新监听器
	 *
	 */
	public void setonRefreshListener(RefreshListener listener) {
		/* 内部使用refreshListener */
		refreshListener = listener;
		// Set even for a null listener; onRefresh is then skipped but pulls still move the header.
		hasRefreshListener = true;
	}
}
