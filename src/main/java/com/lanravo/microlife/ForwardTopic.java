package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards (relays) a topic with a comment and faces.
 */
public class ForwardTopic extends Activity implements View.OnClickListener {
	EditText contentEdit;
	LinearLayout emojiPanel;
	LinearLayout loadingLayout;
	private Button backButton;
	private Button sendButton;
	private Button faceButton;
	private String topicId;

	static void hideLoading(ForwardTopic owner) {
		owner.runOnUiThread(new ForwardTopicDelayedHideTask(owner));
	}

	final void insertSmile(EditText edit, int resId) {
		String tag = getResources().getResourceEntryName(resId);
		Drawable drawable = getResources().getDrawable(resId);
		int size = AppUtils.dip2px(this, 20.0F);
		drawable.setBounds(0, 0, size, size);
		SpannableString face = new SpannableString(tag);
		face.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(0, edit.getSelectionStart()), face);
	}

	final Boolean relayTopic() {
		if (Topic.offline(this)) {
			runOnUiThread(new ForwardTopicNetworkError(this));
			return false;
		}
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost request = new HttpPost("http://open.topics.example/topic/relay");
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("content", contentEdit.getText().toString()));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			String result = EntityUtils.toString(client.execute(request).getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new ForwardTopicNetworkBusy(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new ForwardTopicSuccess(this));
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new ForwardTopicNotLoggedIn(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ForwardTopicMessage(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ForwardTopicTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ForwardTopicException(this, e));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == sendButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ForwardTopicRefreshTask(this)).start();
		} else if (v == faceButton) {
			if (emojiPanel.getVisibility() == View.VISIBLE)
				emojiPanel.setVisibility(View.GONE);
			else
				runOnUiThread(new ForwardTopicRevealTask(this));
		}
	}

	private GridView facePage(int[] faces, android.widget.AdapterView.OnItemClickListener listener) {
		List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int face : faces) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("face", face);
			items.add(item);
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(7);
		grid.setAdapter(new SimpleAdapter(this, items, R.layout.reply_face_item, new String[] { "face" },
				new int[] { R.id.reply_face }));
		grid.setOnItemClickListener(listener);
		return grid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forward_topic);
		Intent intent = getIntent();
		topicId = intent.getStringExtra("tid");
		String title = intent.getStringExtra("title");
		((TextView) findViewById(R.id.forward_topic_title)).setText(title == null ? "" : Html.fromHtml(title));
		backButton = (Button) findViewById(R.id.forward_topic_back);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.forward_topic_send);
		sendButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.forward_topic_content);
		contentEdit.addTextChangedListener(new ForwardTopicTextWatcher(this));
		faceButton = (Button) findViewById(R.id.forward_topic_face_button);
		faceButton.setOnClickListener(this);
		emojiPanel = (LinearLayout) findViewById(R.id.forward_topic_face_panel);
		((Button) findViewById(R.id.forward_topic_face_delete)).setOnClickListener(new ForwardTopicBackspaceListener(this));
		int[] faces = Reply.FACES;
		List<View> pages = new ArrayList<View>();
		pages.add(facePage(Arrays.copyOfRange(faces, 0, 2), new ForwardTopicItemClickListener(this, Arrays.copyOfRange(faces, 0, 2))));
		pages.add(facePage(Arrays.copyOfRange(faces, 2, 4), new ForwardTopicSecondFacePageClickListener(this, Arrays.copyOfRange(faces, 2, 4))));
		pages.add(facePage(Arrays.copyOfRange(faces, 4, 6), new ForwardTopicItemSelector(this, Arrays.copyOfRange(faces, 4, 6))));
		pages.add(facePage(Arrays.copyOfRange(faces, 6, 8), new ForwardTopicOptionClickListener(this, Arrays.copyOfRange(faces, 6, 8))));
		pages.add(facePage(Arrays.copyOfRange(faces, 8, 10), new ForwardTopicSortClickListener(this, Arrays.copyOfRange(faces, 8, 10))));
		((ViewPager) findViewById(R.id.forward_topic_face_pager)).setAdapter(new ForwardTopicPagerAdapter(this, pages));
		loadingLayout = (LinearLayout) findViewById(R.id.forward_topic_loading);
		loadingLayout.setOnTouchListener(new ForwardTopicTouchBlocker(this));
	}
}
