/*
 * Lets the user move a topic from its current bang to another one and sends that move to the
 * server. onCreate reads the topic id, the old bang and the title from the launching intent. The
 * search row opens SearchBangWithInputEditor, and its result fills newBangId and newBangName. The
 * move button shows the loading overlay and runs MoveTopicTask on a new thread. moveTopic does a
 * blocking POST and hands every visible change back through runOnUiThread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveTopic  extends Activity implements OnClickListener {
	
	
	
	
	/**
	 * Filled once in onCreate with the bang name passed in the intent.
	 */
	private TextView oldBangView;
	private CharSequence titleText;
	private TextView contentView;
	
	private String topicId;
	private String bangId; // from old bang
	private String bangName;
	private RelativeLayout bannerLayout;
	private RelativeLayout moveButton;
	private RelativeLayout searchBangLayout;
	private Button closeButton;
	LinearLayout loadingLayout;
	/**
	 * Stays null until a search result arrives in onActivityResult, and is sent as newbid.
	 */
	private String newBangId;
	private String newBangName;
	private TextView newBangView;
	private TextView notesView;
	
	
	/**
	 * Blocks on network I/O and returns false on every path, so callers learn the outcome only
	 * from the runnables it posts to the UI thread.
	 */
	final Boolean moveTopic() {
		try {
			// If the availability check itself throws SocketException, the trace is printed and
			// the request is attempted anyway.
			if(!AppUtils.isNetworkAvailable(MoveTopic.this)){
				this.runOnUiThread(new MoveTopicShowNoNetworkToast(MoveTopic.this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(
				"http://api.service.example/admin/operation");

		// Both the read timeout and the connect timeout are 60 seconds, so a stalled server keeps
		// the overlay up for up to a minute.
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("action", "topic"));
			params.add(new BasicNameValuePair("operation", "move"));
			params.add(new BasicNameValuePair("tid", this.topicId));
			// Notes are taken from the comment view as typed, so empty notes are sent as an empty
			// string.
			params.add(new BasicNameValuePair("notes",this.notesView.getText().toString()));
			params.add(new BasicNameValuePair("newbid",this.newBangId));
			params.add(new BasicNameValuePair("bid",bangId));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			// The stored login cookies are attached so the server sees the user's session on this
			// operation.
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			String responseText = EntityUtils.toString(entity);


			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(responseText);
			} catch (JSONException e) {
				// A body that is not JSON returns at once, before ResetUiRunnable is posted
				// further down.
				this.runOnUiThread(new MoveTopicShowParseErrorToast(MoveTopic.this));
				return false;
			}

			// A missing ret or msg key throws JSONException, which falls to the generic catch and
			// its exception toast.
			String ret = jsonData.getString("ret");

			String msg = jsonData.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				 this.runOnUiThread(new ShowMoveSuccessToast(
				 MoveTopic.this));

			} else {
				if (ret.equals("100001")) {
					// ticket expired
					this.runOnUiThread(new MoveTopicLoginExpiredToast(
							MoveTopic.this));
					// finish and startActivity run on the calling thread, and the expired-login
					// toast is only queued, so it may show after the switch.
					finish();
					startActivity(new Intent(MoveTopic.this, Login.class));
				} else {
					this.runOnUiThread(new MoveTopicErrorToast(MoveTopic.this,
							msg));
				}
			}
			// Posted after every ret outcome, including the expired-login case, but not after a
			// timeout or another exception.
			this.runOnUiThread(new ResetUiRunnable(MoveTopic.this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new MoveTopicTimeoutToast(MoveTopic.this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new MoveTopicExceptionToast(MoveTopic.this, e));

		}

		return false;

	}
	
	// Posts a UI refresh for the given activity onto its UI thread
	static void refreshUi(MoveTopic topic) {
		topic.runOnUiThread(new RefreshUiRunnable(topic));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, and any other request code falls through without
        // reading data.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
            case 4679: // search bang request
            	// The search screen returns the chosen bang as the extras bid and bangname, and
            	// only the name is shown.
            	this.newBangId = data.getStringExtra("bid");
        		this.newBangName = data.getStringExtra("bangname");

        		newBangView.setText(this.newBangName);
                break;
            default:
                break;
            }
        }
    }

	/**
	 * Built when the field is initialised, before onCreate runs, so it is ready when the title
	 * HTML is parsed.
	 */
	private ImageGetter imageGetter = new MoveTopicImageGetter(this);
	
	public void onClick(View view) {
		// Views are matched by reference against the fields set in onCreate.
		if (view == moveButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new MoveTopicTask(this)).start(); 
			
		} else if (view == closeButton) {
			this.finish();
		}
		else if(view == searchBangLayout){
			// 4679 must match the case in onActivityResult, or the chosen bang is never picked up.
			startActivityForResult(new Intent(this, SearchBangWithInputEditor.class), 4679);
		}

	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置为无标题
		this.setContentView(R.layout.move_topic);
		
		newBangView = (TextView)this.findViewById(R.id.new_bang_view);
		moveButton = (RelativeLayout) findViewById(R.id.sure_button_layout);
		
		moveButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		
		oldBangView = (TextView)this.findViewById(R.id.old_bang_view);
		notesView = (TextView)this.findViewById(R.id.comment_view);
		searchBangLayout = (RelativeLayout)this.findViewById(R.id.search_bang_layout);
		searchBangLayout.setOnClickListener(this);
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// A null or empty title shows a toast and finishes; the return skips the remaining intent
		// reads and view setup.
		if (TextUtils.isEmpty(intent.getStringExtra("title"))) {
			Toast.makeText(this, "帖子标题不能为空", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		padding = AppUtils.dipToPx(this, 20.0F);
		// The title is rendered as HTML, with images resolved through imageGetter and no tag
		// handler.
		titleText = Html.fromHtml(title, imageGetter, null) ;
		
		topicId = intent.getStringExtra("tid");
		bangId = intent.getStringExtra("bid");
		this.bangName = intent.getStringExtra("bangname");
		oldBangView.setText(bangName);
		bannerLayout = (RelativeLayout) this.findViewById(R.id.layout1);
		contentView = (TextView)this.findViewById(R.id.content_view);
		loadingLayout = (LinearLayout) this.findViewById(R.id.lay_loading);
		// The overlay gets its own touch listener, set up in the same place that makes it visible
		// in onClick.
		loadingLayout.setOnTouchListener(new MoveTopicLoadingTouchListener(this));
		contentView.setText(this.titleText);

		Login.setTiledBackground(this.getApplicationContext(), bannerLayout);

		
	}
	int padding;
}
