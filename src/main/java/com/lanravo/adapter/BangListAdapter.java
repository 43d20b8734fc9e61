/*
 * Feeds an expandable list where each group is an ImageSet and each child is one of its ImageSize
 * entries, and also sends the join and quit requests for a bid. Both requests post the bid and the
 * stored userId as a UTF-8 form with the login cookies, then read "ret" from the JSON reply: "0"
 * gives true, "100001" finishes the activity and opens Login, and other outcomes give false. The
 * requests block on the network, while every toast is posted through the activity's runOnUiThread.
 * Group and child rows are inflated anew on each bind, and each bound child row gets a
 * PraiseClickListener.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.HttpClientFactory;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.microlife.WoDeBangAddActivity;
import com.lanravo.model.ImageSet;
import com.lanravo.model.ImageSize;

import java.net.SocketException;
import java.util.ArrayList;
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
import org.json.JSONException;
import org.json.JSONObject;

public final class BangListAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Last badge drawable chosen in getChildView; each child bind overwrites it.
	 */
	Drawable stateIcon;
	Context context; // 上下文对象
	/**
	 * Group list; each element is cast to ImageSet in the view and count methods.
	 */
	List bangs;
	WoDeBangAddActivity activity;
	/**
	 * Sent as the "cid" form field in both the join and the quit request.
	 */
	private String userId;
	
	public BangListAdapter(Context context, WoDeBangAddActivity activity, List bangGroups, String userId) {
		this.context = context;
		this.bangs = bangGroups;
		this.activity = activity;
		this.userId = userId;
	}
	private boolean loaded = false;

	/**
	 * Returns true only when the reply's ret is "0". Gives false with a notice when the network is
	 * reported unavailable, the body is not JSON, or any exception is thrown; ret "100001" also
	 * finishes the activity and opens Login. A SocketException from the availability check is only
	 * logged and the request still goes ahead.
	 */
	final Boolean quitBang(final String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				activity.runOnUiThread(new NetworkUnavailableNotice(this));

				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		final String requestUrl = "http://open.appserver.example/bang/quit";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(requestUrl);

		// Socket read and connect timeouts are both 30 * 1000 = 30,000 ms; a connect timeout
		// arrives as ConnectTimeoutException and gets its own toast below.
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
		// 设置连接超时和 Socket 超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("cid", userId));

			UrlEncodedFormEntity req = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpPost.setEntity(req);

			// The request carries the cookies held by Login for the application context.
			httpClient.setCookieStore(Login
					.getCookieStore(context.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpPost);

			String strResult = EntityUtils.toString(httpResponse.getEntity());

			
			JSONObject jsonObj = null;
			// A body that is not JSON is reported as network busy and the method returns false at
			// once.
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e) {
				activity.runOnUiThread(new NetworkBusyNotice(this));

				return false;
			}
			// getString throws JSONException when "ret" or "msg" is absent; the generic catch
			// below then shows the error toast and false is returned.
			String err = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			// For a digit string equalsIgnoreCase acts like equals, so only the exact "0" counts
			// as success.
			if (err.equalsIgnoreCase("0")) {

				return true;
			} else if (err.equals("100001")) {
				// The toast is queued first, then the activity is finished and Login is started;
				// the result is still false.
				activity.runOnUiThread(new LoginTimeoutToast(this));
				activity.finish();
				activity.startActivity(new Intent(context, Login.class));

				return false;
			} else {
				// Any other ret value posts EmptyRunnable and falls through to the final false.
				activity.runOnUiThread(new EmptyRunnable(this));

			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BangQuitTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ToastErrorRunnable(this, e));
		}

		return false;
	}

	/**
	 * Same request flow as quitBang, sent to the join endpoint with its own toasts, and true only
	 * for ret "0". Here the "100001" branch does not return directly and other ret codes post
	 * nothing; both reach the final false.
	 */
	public final boolean joinBang(final String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				activity.runOnUiThread(new BangJoinNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		final String requestUrl = "http://open.appserver.example/bang/join";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(requestUrl);

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
		// 设置连接超时和 Socket 超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("cid", userId));

			UrlEncodedFormEntity req = new UrlEncodedFormEntity(params,
					HTTP.UTF_8);
			httpPost.setEntity(req);

			// Cookies come from the activity's application context rather than the adapter's
			// context.
			httpClient.setCookieStore(Login.getCookieStore(activity.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpPost);

			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e) {
				activity.runOnUiThread(new NetworkBusyToast(this));

				return false;
			}
			String err = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (err.equalsIgnoreCase("0")) {
				return true;
			} else if (err.equals("100001")) {
				activity.runOnUiThread(new BangJoinNotLoggedInToast(this));
				activity.finish();
				activity.startActivity(new Intent(context, Login.class));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BangJoinTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestFailedToast(this, e));
		}

		return false;
	}

	/**
	 * Returns null instead of throwing when either index is out of range or an element is not an
	 * ImageSet; the exception is only logged.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		Object object = null;
		try {
			object = ((ImageSet) bangs.get(groupPosition)).getImages().get(childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids are plain child positions, so the same id appears in every group; hasStableIds
		// reports false to match.
		return childPosition;
	}
    
	@Override
	public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates bang_gl_child_item and looks up its three
		// views again.
		View view = View.inflate(context, R.layout.bang_gl_child_item, null);
		ThumbnailViewHolder holder = new ThumbnailViewHolder();

		holder.flag = (ImageView) view.findViewById(R.id.iv_child_item);
		holder.subtitle = (TextView) view.findViewById(R.id.tv_child_item);
		holder.badge = (ImageView) view.findViewById(R.id.iv_child_child_item);
		view.setTag(holder);
		try {
			// If either index is out of range, the inflated row is returned with nothing bound and
			// no click listener.
			if(groupPosition<bangs.size()){
				if(childPosition<((ImageSet) bangs
						.get(groupPosition)).getImages().size()){
					final ImageSize bangChild = (ImageSize) (((ImageSet) bangs
							.get(groupPosition)).getImages().get(childPosition));

				// The child's width serves as a state flag: 0 picks fx_badge_tt, 1 picks
				// fx_badge_night, and any other value leaves the badge without a background.
				final int show = bangChild.getWidth();
				if (show == 0) {
					stateIcon = context.getResources().getDrawable(R.drawable.fx_badge_tt);
					holder.badge.setBackgroundDrawable(stateIcon);
		                
				}
				else if (show == 1) {
					stateIcon = context.getResources().getDrawable(R.drawable.fx_badge_night);
					holder.badge.setBackgroundDrawable(stateIcon);
		        }
				
				holder.subtitle.setText(bangChild.getTag());
				// The label holds the image URL; null, empty or the bare server address counts as
				// no image and shows wz_default_img.
				String url=bangChild.getLabel();
				if (url == null || "".equals(url)
						|| url.equals("http://open.appserver.example")) {// 如果url无效，设置flag使用默认的图片
					holder.flag.setTag(url);
					holder.flag.setImageResource(R.drawable.wz_default_img);
				} else {
					// The URL is set as the image's tag before loading. The loader returns a
					// bitmap it already has or null; on null the default picture is shown for now,
					// and the AvatarCallback built with this holder is handed to the loader.
					holder.flag.setTag(url);
					Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(url, url, new AvatarCallback(this,
									holder), false);
					if (bitmap == null) {
						holder.flag.setImageResource(R.drawable.wz_default_img);
					} else {
						holder.flag.setImageBitmap(bitmap);
					}
				}
				// The listener receives the state flag, the child, the holder and both positions
				// of this row.
				view.setOnClickListener(new PraiseClickListener(this, show, bangChild, holder, groupPosition, childPosition));

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Unlike getChild, this throws on a bad group index or a non-ImageSet element.
		return ((ImageSet) bangs.get(groupPosition))
				.getImages().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		Object object = null;
		try {
			// A bad index yields null, with the exception only logged.
			object = bangs.get(groupPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public final int getGroupCount() {
		return bangs.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}
	/**
	 * Last arrow drawable set in getGroupView; reassigned on every group bind.
	 */
	private Drawable groupIcon;

	@Override
	public final View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.bang_gl_group_item, null);
		ThumbnailViewHolder holder = new ThumbnailViewHolder();
		holder.title = (TextView) view.findViewById(R.id.tv_group_item);
		holder.icon = (ImageView) view.findViewById(R.id.iv_group_item);
		view.setTag(holder);
		try {
			if(groupPosition<bangs.size()){
			final ImageSet bangGroup = (ImageSet) bangs
					.get(groupPosition);
			holder.title.setText(bangGroup.getName());

		         
			// Expanded groups get item_arrow_normal and collapsed groups get item_arrow_expand.
			if (isExpanded) {
				groupIcon = context.getResources().getDrawable(R.drawable.item_arrow_normal);
				holder.icon.setBackgroundDrawable(groupIcon);
		             
			} else {
				groupIcon = context.getResources().getDrawable(R.drawable.item_arrow_expand);
				holder.icon.setBackgroundDrawable(groupIcon);
		         
			}
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are positions, which change whenever the list changes.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report themselves not selectable; taps reach the click listener set on each
		// child row in getChildView.
		return false;
	}
}
