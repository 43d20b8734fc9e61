/*
 * An Android screen that shows one photo with its owner, counts, up to seven liker avatars and its
 * comments. It also lets the user open the comments, the likes and the full-size image, and edit
 * or delete the photo. Each server call is a blocking form POST, run on a worker thread, that
 * parses a JSON reply with "ret", "msg" and "data" and posts every view change back through
 * runOnUiThread. A full-screen loading overlay blocks touches while work runs. The photo info or
 * comments load usually hides it. onActivityResult reloads everything after an edit or a
 * re-upload.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields here are shared between the UI thread and the worker threads. Workers write originalUrl
 * and read photoID; views are only changed inside runOnUiThread blocks.
 */
public class PhotoDetail extends Activity implements View.OnClickListener {
	PullToRefreshListView listView;
	String photoID;
	TextView titleView;
	TextView birthdayView;
	TextView nicknameView;	
	TextView dateView;
	TextView likeCountView;
	TextView commentCountView;
	TextView viewCountView;
	private LinearLayout likeLayout;
	private LinearLayout commentLayout;
	/**
	 * Parallel to likeItems: index i of both arrays is the same header slot, 0 to 6, filled in
	 * order by loadLikeList.
	 */
	ImageView[] avatarImages;
	private ImageView avatarImage1;
	private ImageView avatarImage2;
	private ImageView avatarImage3;
	private ImageView avatarImage4;
	private ImageView avatarImage5;
	private ImageView avatarImage6;
	private ImageView avatarImage7;

	/**
	 * The seven header rows that hold a liker avatar; loadLikeList hides all of them and then
	 * shows only as many as the reply lists.
	 */
	RelativeLayout[] likeItems;
	private RelativeLayout likeItem1;
	private RelativeLayout likeItem2;
	private RelativeLayout likeItem3;
	private RelativeLayout likeItem4;
	private RelativeLayout likeItem5;
	private RelativeLayout likeItem6;
	private RelativeLayout likeItem7;
	ImageView avatarView;
	Button refreshButton;
	Button editButton;
	ImageView originalImageButton;
	private Button commentButton;
	
	private Button backButton;
	
	/**
	 * Backing list for the comment adapter. It holds one HashMap per comment and is only cleared
	 * and refilled on the UI thread in loadComments.
	 */
	ArrayList commentList = new ArrayList();
	/**
	 * Replaced with a new adapter on every successful loadComments, not just created once.
	 */
	PhotoCommentAdapter dataLoader;
	private String fullDate;
	/**
	 * Built on the first edit tap and kept, so later taps show the same dialog and the same
	 * listener.
	 */
	private AlertDialog editDialog;
	File tempPicFile;

	@Override
	public void onClick(View v) {
		if(v == refreshButton){
			// The overlay goes up before the worker starts, so the header cannot be tapped again
			// until some later step sets it back to GONE.
			loadingOverlay.setVisibility(View.VISIBLE);
			// the like button: likes the photo (or takes the like back), then reloads the likes
			Thread t = new Thread(new PhotoDetailReloadTask(this));
			t.start();					
		} else if(v == commentButton || v == commentLayout){
			Intent intent = new Intent(this, PhotoComment.class);
			intent.putExtra("photoID", photoID);
			startActivity(intent);
		} else if(v == likeLayout){
			Intent i1 = new Intent(this,PhotoLikeList.class);
			i1.putExtra("photoID", photoID);
			startActivity(i1);					
		} else if(v == backButton){
			finish();
		} else if(v == editButton){
			// The builder runs only once; the listener reads photoID when an item is tapped, so a
			// photoID changed by onActivityResult case 147 is still used.
			if (editDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(PhotoDetail.this);
				builder.setTitle("编辑照片");
				builder.setCancelable(true);

				DialogInterface.OnClickListener editListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The indices follow the order of the entries in R.array.photo_edit: 0
						// edits the title, 1 picks a replacement image, 2 deletes. Reordering that
						// array changes which action each entry runs.
						if(which == 0){
							Intent i = new Intent(PhotoDetail.this, Photo_update_title.class);
							i.putExtra("pid", photoID);
							// Request code 144 is matched in onActivityResult, which reloads the
							// photo info, comments and likes when the title screen returns
							// RESULT_OK.
							startActivityForResult(i, 144);
						} else if(which == 1){
							Intent it = new Intent(Intent.ACTION_PICK, null);
							it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							// Request code 145 brings back the picked image's Uri to
							// onActivityResult, which copies it to the temp path before opening
							// the upload screen.
							startActivityForResult(it, 145);
						} else if(which == 2){
							loadingOverlay.setVisibility(View.VISIBLE);
							// Deletion does network I/O, so it runs off the UI thread. hideLoading
							// runs after deletePhoto whatever it returned, so the overlay is
							// cleared on failure too.
							new Thread(new Runnable() {
								@Override
								public void run() {
									deletePhoto(photoID);
									hideLoading();
								}
							}).start();
						}
					}
				};
				builder.setItems(getResources().getStringArray(R.array.photo_edit),
						editListener);
				editDialog = builder.create();
			}
			editDialog.show();
		} else if(v == originalImageButton){
			// originalUrl is only assigned by loadPhotoInfo on success, so a tap before that
			// finishes still uses its initial null. The path is the picture directory plus the MD5
			// of the original's URL, which is what ViewImage receives.
			String md5 = Md5Util.md5(originalUrl);
			String path = FileUtil.getBasePath() + AppPaths.picDir + md5;
			Intent it = new Intent(this, ViewImage.class);
			it.putExtra("path", path);
			startActivity(it);
		}
	}
	
	/**
	 * Tag name pushed into the static CrashHandler.className in onCreate and again in onResume.
	 */
	private String logTag = "PhotoDetail";
	String originalUrl;
	ProgressBar loadingBar;
	ImageView photoImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CrashHandler.className is static and shared, so onResume sets it again each time this
		// screen comes back to the front.
		CrashHandler.className = logTag;
		// requestWindowFeature must come before setContentView; Android throws if the window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_detail);
		listView = (PullToRefreshListView) findViewById(R.id.pullToListView);
		// A pull on the list only reloads the comments through refreshContent; the photo info and
		// likes are left as they are.
		listView.setonRefreshListener(new DoneCallback() {
			@Override
			public void onDone() {
				refreshContent();
			}
		});
		LayoutInflater inflater = LayoutInflater.from(this);
		// The header is inflated with no parent and attached later by addHeaderView. Its views are
		// looked up on header, while the back button and overlay come from the activity layout.
		View header = inflater.inflate(R.layout.photo_detail_list_header,null);
		likeItem1 = (RelativeLayout) header.findViewById(R.id.like_item1);
		likeItem2 = (RelativeLayout) header.findViewById(R.id.like_item2);
		likeItem3 = (RelativeLayout) header.findViewById(R.id.like_item3);
		likeItem4 = (RelativeLayout) header.findViewById(R.id.like_item4);
		likeItem5 = (RelativeLayout) header.findViewById(R.id.like_item5);
		likeItem6 = (RelativeLayout) header.findViewById(R.id.like_item6);
		likeItem7 = (RelativeLayout) header.findViewById(R.id.like_item7);
		
		// Array order matches the numeric suffixes, so likeItems[0] is like_item1; avatarImages
		// below is built the same way.
		likeItems = new RelativeLayout[]{likeItem1,likeItem2,likeItem3,likeItem4,likeItem5,likeItem6,likeItem7};
		
		loadingBar = (ProgressBar) header.findViewById(R.id.photo_image_loading);
		photoImage = (ImageView) header.findViewById(R.id.image);
		// Built under LoadingActivity.sdPath; the image picking and upload paths below use
		// AppPaths.tempPicPath instead.
		tempPicFile = new File(LoadingActivity.sdPath+"/microlife/temp_pic.jpg");
		
		backButton = (Button) findViewById(R.id.btnBackHome);
		backButton.setOnClickListener(this);
		
		originalImageButton = (ImageView) header.findViewById(R.id.btnOriginalImage);
		originalImageButton.setOnClickListener(this);
		
		birthdayView = (TextView) header.findViewById(R.id.user_birthday);
		titleView = (TextView) header.findViewById(R.id.photo_title);
		dateView = (TextView) header.findViewById(R.id.date);
		commentButton = (Button) header.findViewById(R.id.comment_photo_button);
		editButton = (Button) header.findViewById(R.id.btnEditPhoto);
		editButton.setOnClickListener(this);
		viewCountView = (TextView) header.findViewById(R.id.view_count);
		nicknameView = (TextView) header.findViewById(R.id.nickname);
		commentCountView = (TextView) header.findViewById(R.id.comment_count);
		likeCountView = (TextView) header.findViewById(R.id.like_count);
		avatarView = (ImageView) header.findViewById(R.id.avatar);
		likeLayout = (LinearLayout) header.findViewById(R.id.like_view);
		likeLayout.setOnClickListener(this);
		refreshButton = (Button) header.findViewById(R.id.refreshButton);		
		refreshButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		avatarImage1 = (ImageView) header.findViewById(R.id.like_avatar1);
		avatarImage2 = (ImageView) header.findViewById(R.id.like_avatar2);
		avatarImage3 = (ImageView) header.findViewById(R.id.like_avatar3);
		avatarImage4 = (ImageView) header.findViewById(R.id.like_avatar4);
		avatarImage5 = (ImageView) header.findViewById(R.id.like_avatar5);
		avatarImage6 = (ImageView) header.findViewById(R.id.like_avatar6);
		avatarImage7 = (ImageView) header.findViewById(R.id.like_avatar7);
		avatarImages = new ImageView[]{avatarImage1,avatarImage2,avatarImage3,avatarImage4,avatarImage5,avatarImage6,avatarImage7};
		loadingOverlay = (LinearLayout) findViewById(R.id.loading_overlay);
		// Visible from creation so the first load cannot be interrupted; loadPhotoInfo or
		// loadComments hides it on success.
		loadingOverlay.setVisibility(View.VISIBLE);
		// the overlay swallows touches while loading
		loadingOverlay.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// The photo id comes from the launching Intent; a missing extra leaves it null, and that
		// null is then sent as the "pid" form value.
		photoID = getIntent().getStringExtra("photoID");
		fullDate = getIntent().getStringExtra("full_date");
		// Added before any adapter exists; loadComments sets the first adapter only after the
		// comment reply arrives.
		listView.addHeaderView(header);
		// The three loads run one after another on one worker thread, each blocking on its own
		// request. A failure in one does not stop the next from running.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				loadPhotoInfo(photoID);
				loadLikeList(photoID);
				loadComments(photoID);
			}
		});
		t.start();
	}

	/**
	 * The overlay is shown on the UI thread first, then the comment request runs on a new thread;
	 * loadComments hides the overlay when it rebuilds the list.
	 */
	protected final void refreshContent() {
		loadingOverlay.setVisibility(View.VISIBLE);
		Thread refreshThread = new Thread(new Runnable() {
			@Override
			public void run() {
				loadComments(photoID);
			}
		});
		refreshThread.start();
		// Called right after the thread starts, not after it finishes, so the pull indicator
		// closes at once while the overlay covers the wait.
		listView.onRefreshComplete();
	}
	LinearLayout loadingOverlay;
	/**
	 * Fetches the photo record and hands every field to PhotoDetailUpdater on the UI thread. It
	 * returns true only on ret "0"; every other outcome shows a toast or finishes and returns
	 * false. Must run off the UI thread because execute blocks.
	 */
	final Boolean loadPhotoInfo(String pid) {
		try {
			// With no network it shows a toast and returns before any request, leaving the overlay
			// up; the SocketException catch lets the request still be tried if the check itself
			// throws.
			if (!AppUtils.isNetworkAvailable(PhotoDetail.this)) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// A new client is made for each call; the timeouts below go on this instance only.
		DefaultHttpClient httpclient = HttpClientFactory
				.createHttpClient();
		String Url = "http://open.momapp.example/tlife/album/look";
		HttpPost httpPost = new HttpPost(Url);
		// Both the socket read and the connect timeout are 30000 ms, so one stalled call can block
		// this thread for about 30 s per phase.
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("pid", pid));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			// The request carries the cookie store returned by Login.getCookieStore; all five
			// requests in this class do the same.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpPost);
			String res = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				// A reply that is not JSON shows the network toast and returns false without
				// hiding the overlay.
				jsonObject = new JSONObject(res);
			} catch (JSONException e) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
			// getString throws JSONException when "ret" or "msg" is missing; that lands in the
			// general Exception catch, which toasts and hides the overlay.
			String retCode = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (retCode.equalsIgnoreCase("0")) {

				JSONObject dataObj = jsonObject.getJSONObject("data");

				JSONObject info = dataObj.getJSONObject("info");

				// Every field below is required: one missing key or a non-integer width, height or
				// count throws and sends the whole load to the general catch, so the header is not
				// updated at all.
				String face = info.getString("face");
				String pid2 = info.getString("pid");
				String uid = info.getString("uid");
				String title = info.getString("title");
				final int imageWidth = info.getInt("width");
				final int imageHeigth = info.getInt("height");
				String desc = info.getString("description");
				// Stored on the instance because the original-image button reads it later on the
				// UI thread.
				originalUrl = info.getString("original");
				String img_date = info.getString("imgdate");
				
				String nickname = info.getString("nickname");
				String birthday = info.getString("bbbirthday");
				String dateline = info.getString("dateline");
				int bbtype = info.getInt("bbtype");
				int viewcount = info.getInt("viewcount");
				final int likecount = info.getInt("likecount");
				final int likeit = info.getInt("likeit");
				int commentcount = info.getInt("commentcount");

				// The parsed values are captured by the Runnable, which builds and runs
				// PhotoDetailUpdater synchronously on the UI thread, then removes the overlay.
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new PhotoDetailUpdater(PhotoDetail.this, nickname, title, likecount, commentcount, viewcount,
								dateline, likeit, uid, bbtype, birthday, face, pid2, imageWidth, imageHeigth).run();
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				return true;
			} else if (retCode.equals("100001")) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				// finish is called from the worker thread; the worker keeps running, and in
				// onCreate the like and comment loads still follow.
				finish();
			} else {
				final String toastMSG = msg;
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, toastMSG);
						loadingOverlay.setVisibility(View.GONE);
					}
				});
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
				}
			});
		} catch (UnknownHostException e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
				}
			});
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			final Exception e1 = e;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
					try {
						e1.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Fills the header's liker avatars from page 1 of the like list. Returns true on ret "0" even
	 * if parsing the list stops part way, and false on every other outcome. It never hides the
	 * overlay.
	 */
	final Boolean loadLikeList(String pid) {
		try {
			if (!AppUtils.isNetworkAvailable(PhotoDetail.this)) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// All seven rows are hidden first. The UI thread runs the hide before the later show
		// posts, so a reload that finds 2 likes after an earlier 5 leaves only rows 1 and 2
		// visible.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (RelativeLayout item : likeItems) {
					item.setVisibility(View.GONE);
				}
			}
		});

		// This sets a JVM-wide system property, so it applies to the whole process and not just
		// this request.
		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpclient = HttpClientFactory
				.createHttpClient();
		String Url = "http://open.momapp.example/tlife/like/list";
		HttpPost httpPost = new HttpPost(Url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("pid", pid));
			// Only page 1 is requested; the loop below uses at most its first seven entries.
			nameValuePairs.add(new BasicNameValuePair("page", 1 + ""));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpPost);
			String res = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(res);
			} catch (JSONException e) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
			String retCode = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (retCode.equalsIgnoreCase("0")) {
				try {
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONArray listArray = dataObj.getJSONArray("list");
					// at most seven avatars fit in the header
					for (int i = 0; i < listArray.length() && i < 7; i++) {
						JSONObject like = listArray.getJSONObject(i);
						String avatar = like.getString("face");
						// idx is a per-iteration copy so each posted Runnable sees its own slot;
						// the loop variable i cannot be captured because it changes.
						int temp_idx = i;
						final int idx = temp_idx;
						this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Only the face string is stored as the view's tag and the row is
								// shown; nothing in this class loads the image into the view.
								avatarImages[idx].setTag(avatar);
								likeItems[idx].setVisibility(View.VISIBLE);
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();

				}

				return true;
			} else if (retCode.equals("100001")) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				finish();
			} else {
				final String toastMSG = msg;
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, toastMSG);
					}
				});
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
		} catch (UnknownHostException e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			final Exception e1 = e;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					try {
						e1.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Downloads page 1 of the comments, builds one map per comment off the UI thread, then swaps
	 * them into commentList and rebinds the list. Called from onCreate, refreshContent and
	 * onActivityResult.
	 */
	final Boolean loadComments(String pid) {
		try {
			if (!AppUtils.isNetworkAvailable(PhotoDetail.this)) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// Built entirely on the worker so commentList, which the adapter reads, is never touched
		// off the UI thread.
		final ArrayList newComments = new ArrayList();

		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpclient = HttpClientFactory
				.createHttpClient();
		String Url = "http://open.momapp.example/tlife/comment/list";
		HttpPost httpPost = new HttpPost(Url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("pid", pid));
			nameValuePairs.add(new BasicNameValuePair("page", 1 + ""));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpPost);
			String res = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(res);
			} catch (JSONException e) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
			String retCode = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (retCode.equalsIgnoreCase("0")) {
				try {
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONArray listArray = dataObj.getJSONArray("list");
					// An empty "list" still reaches the UI block, which clears commentList and
					// binds an empty adapter.
					for (int i = 0; i < listArray.length(); i++) {
						JSONObject comment = listArray.getJSONObject(i);
						String cid = comment.getString("cid");
						String uid = comment.getString("uid");
						String nickname = comment.getString("nickname");
						String commentText = comment.getString("content");
						String avatar = comment.getString("face");
						// Keys read back from these maps elsewhere must match these names; photoID
						// is added from the argument, not from the reply.
						HashMap map = new HashMap();
						map.put("cid", cid);
						map.put("uid", uid);
						map.put("photoID", pid);
						map.put("content", commentText);
						map.put("nickname", nickname);
						map.put("face", avatar);
						map.put("uid", uid);

						newComments.add(map);
					}
					// Clear and addAll run on the UI thread, so the adapter never sees a
					// half-built list.
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							commentList.clear();
							commentList.addAll(newComments);
							// Both branches do the same thing: a fresh PhotoCommentAdapter over
							// commentList is set on the list each time.
							if(dataLoader == null){							
								dataLoader = new PhotoCommentAdapter(PhotoDetail.this, commentList, listView, new String[]{"title"}, new int[]{R.id.title_tv});
								listView.setAdapter(dataLoader);
							} else {
								dataLoader = new PhotoCommentAdapter(PhotoDetail.this, commentList, listView, new String[]{"title"}, new int[]{R.id.title_tv});
								listView.setAdapter(dataLoader);
							}
							// This is one of the two places a successful load removes the overlay;
							// the other is loadPhotoInfo.
							loadingOverlay.setVisibility(View.GONE);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();

				}
			} else if (retCode.equals("100001")) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				finish();
			} else {
				final String toastMSG = msg;
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, toastMSG);
					}
				});
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
				}
			});
		} catch (UnknownHostException e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
				}
			});
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			final Exception e1 = e;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					loadingOverlay.setVisibility(View.GONE);
					try {
						e1.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Sends a like request for the photo and, on ret "0", updates the like icon and count from the
	 * reply. Its result and error toasts follow the same pattern as the loaders.
	 */
	final Boolean likePhoto(String pid) {
		try {
			if (!AppUtils.isNetworkAvailable(PhotoDetail.this)) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this,"网络不给力，请稍后重试");
					}
				});
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		

		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpclient = HttpClientFactory
				.createHttpClient();
		String Url = "http://open.momapp.example/tlife/like/photo";
		HttpPost httpPost = new HttpPost(Url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("pid", pid));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpPost);
			String res = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(res);
			} catch (JSONException e) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
			String retCode = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (retCode.equalsIgnoreCase("0")) {
				JSONObject dataObj = jsonObject.getJSONObject("data");
				// The reply's data carries the new like state and total, so the header shows the
				// server's numbers rather than a local increment.
				int likeit = dataObj.getInt("likeit");
				int likecount = dataObj.getInt("likecount");

				this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// UpdateCountIconRunnable is run inline on the UI thread; after it, a
						// likeit of 1 also switches the count's background to the liked drawable,
						// and any other value leaves that background as it is.
						new UpdateCountIconRunnable(PhotoDetail.this, likeit, likecount).run();
						if(likeit == 1){					
							likeCountView.setBackgroundResource(R.drawable.like_this_relative_bg_liked);
						}
					}
				});
			} else if (retCode.equals("100001")) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				finish();
			} else {
				final String toastMSG = msg;
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, toastMSG);
					}
				});
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
		} catch (UnknownHostException e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			final Exception e1 = e;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					try {
						e1.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Can be called from any thread; it only posts the overlay change to the UI thread.
	 */
	void hideLoading() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingOverlay.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Asks the server to delete the photo. On ret "0" it toasts, finishes this screen and
	 * broadcasts a refresh action; other replies toast msg. It returns false on every path, and
	 * the caller ignores the result.
	 */
	Boolean deletePhoto(String pid) {
		try {
			if (!AppUtils.isNetworkAvailable(PhotoDetail.this)) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, "网络不给力，请稍后重试");
					}
				});
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		

		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpclient = HttpClientFactory
				.createHttpClient();
		String Url = "http://open.momapp.example/tlife/album/del";
		HttpPost httpPost = new HttpPost(Url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("pid", pid));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpPost);
			String res = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(res);
			} catch (JSONException e) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 ToastUtils.displayTextShort(PhotoDetail.this,"网络异常，请稍后重试");
					}
				});
				return false;
			}
			String retCode = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (retCode.equalsIgnoreCase("0")) {
				this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast toast = Toast.makeText(PhotoDetail.this,"删除成功", Toast.LENGTH_SHORT);
						toast.show();
					}
				});
				// finish only marks the activity to close, so the broadcast after it is still
				// sent. Any receiver registered for "Refresh_my_photo_action" can reload its own
				// photo list.
				this.finish();
				
				Intent ii = new Intent("Refresh_my_photo_action");
				sendBroadcast(ii);
			} else if (retCode.equals("100001")) {
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingOverlay.setVisibility(View.GONE);
					}
				});
				finish();
			} else {
				final String toastMSG = msg;
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.displayTextShort(PhotoDetail.this, toastMSG);
					}
				});
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
		} catch (UnknownHostException e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
				}
			});
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			final Exception e1 = e;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.displayTextShort(PhotoDetail.this, "网路不给力，请稍后重试");
					try {
						e1.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		return false;
	}

	/**
	 * After super.onDestroy, the view tree under R.id.main is taken apart, and System.gc is only a
	 * hint to the runtime.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.main));
		System.gc();
	}

	/**
	 * Walks the tree depth first: each background drawable's callback is cleared, children are
	 * handled before their parent, and then the parent's children are removed.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			// With the callback gone, the drawable no longer holds a reference back to its view.
			view.getBackground().setCallback(null);
		}
		// Any exception from the walk or removeAllViews is caught and ignored, so teardown never
		// stops onDestroy.
		try{
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		}catch(Exception e){
			
		}
	}

	/**
	 * MobclickAgent.onPause here and onResume below are kept as a pair for each visit to this
	 * screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * SessionTracker is told on resume and on stop, not on pause, so its pair differs from the
	 * MobclickAgent pair.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = logTag;
		SessionTracker.onActivityResume(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}	
	
	/**
	 * Handles results from the edit paths: 144 after a title edit, 145 after picking an image, 146
	 * after a temp picture is ready, and 147 after an upload that returns a new photo id.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled or failed result is ignored before the switch, so no case runs without
		// RESULT_OK.
		if(resultCode != RESULT_OK){			
			return;
		}
		
		switch (requestCode) {
		case 144:
			// RESULT_OK is -1, so after the guard above this test always passes.
			if (resultCode == -1) {
				loadingOverlay.setVisibility(View.VISIBLE);
				Thread thread = new Thread(new Runnable() {
					
					@Override
					public void run() {
						loadPhotoInfo(photoID);
						loadComments(photoID);
						loadLikeList(photoID);	
					}
				});
				thread.start();
			}
			break;
		case 145:
			// data.getData() is the picked image's Uri; AppUtils.copyImageFromUri copies it to
			// AppPaths.tempPicPath.
			Uri uri = data.getData();
			try{				
				
				// Exceptions from reading or copying the image are caught below and only printed,
				// so a failed pick leaves the screen unchanged.
				String path2 = AppUtils.copyImageFromUri(this,AppPaths.tempPicPath, uri);
				if(path2 != null){
					Intent intent = new Intent(this,Photo_upload_pic.class);
					// The upload screen gets the fixed temp path, not path2, and is started
					// without a request code, so it returns nothing here.
					intent.putExtra("filePath", AppPaths.tempPicPath);
					startActivity(intent);
				}
			}catch(Exception e){
				e.printStackTrace();				
			}
			break;
			
		// Prepares the image at the temp path; if AppUtils.prepareImage returns null, nothing is
		// uploaded.
		case 146:
			String filePath = AppPaths.tempPicPath;
			String path = AppUtils.prepareImage(filePath);
			if(path != null){
				Intent intent = new Intent(this,Photo_upload_pic.class);
				intent.putExtra("filePath", AppPaths.tempPicPath);
				// Uses request code 147 so the id of the uploaded photo comes back to the case
				// below.
				startActivityForResult(intent,147);
			}
			break;
		case 147:
			// photoID is replaced with the returned id before the reload, so the dialog and all
			// later loads refer to the new photo.
			photoID = data.getStringExtra("photoID");			
			loadingOverlay.setVisibility(View.VISIBLE);
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					loadPhotoInfo(photoID);
					loadLikeList(photoID);
					loadComments(photoID);
				}
			});
			t.start();
			break;
		}
		
	}
}
