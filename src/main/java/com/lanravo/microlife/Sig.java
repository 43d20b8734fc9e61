/*
 * Lets the user edit a signature text and send feedback text to a remote service. The confirm
 * button returns the EditText content to the caller as the "sig" extra with RESULT_OK and closes
 * the screen. The send button, when the text is non-empty, shows the loading overlay and starts
 * SigStringTask with that text on a new thread. sendFeedback posts the message as a form field and
 * reports every outcome through toasts posted to the UI thread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Sig extends Activity implements View.OnClickListener {
	
	private Button confirmButton;
	private Button sendButton;
	private EditText input;
	LinearLayout loadingLayout;
	
	/**
	 * Blocks on network I/O, so it must run off the UI thread. It always returns false, so callers
	 * learn the outcome only from the toasts.
	 */
	final Boolean sendFeedback(String message) {
		//如果没有有效的网络连接，则弹出对话框并返回
		try
		{
			// A SocketException from the availability check is only logged, and the request still
			// goes ahead.
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new SigNetworkUnavailableToast(this));
				return false;
			}
		}
		catch (java.net.SocketException e)
		{
			e.printStackTrace();
		}
		
		// 创建HttpClient对象，请求并获取返回数据
		
    	DefaultHttpClient client = HttpClientFactory.createClient();
    	HttpPost post = new HttpPost("http://api.service.example/app/index/feedback");
    	// Socket and connection timeouts are both 30 s (30*1000 ms).
    	client.getParams().setIntParameter("http.socket.timeout", 30*1000);
    	client.getParams().setIntParameter("http.connection.timeout", 30*1000);
    	try {
    		List<NameValuePair> param = new ArrayList<NameValuePair>();
    		param.add(new BasicNameValuePair("message", message));
    		post.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
    		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
    		HttpResponse response = client.execute(post);
    		String responseString = EntityUtils.toString(response.getEntity());
    		JSONObject json;
			try
			{
				json = new JSONObject(responseString);
			}
			catch (JSONException e)
			{
				// 解析错误，显示错误提示并返回
				runOnUiThread(new SigNetworkBusyToast(this));
				return false;
			}

    		// A missing ret or msg throws JSONException, which the generic catch below reports as
    		// a failure toast.
    		String ret = json.getString("ret");
    		String msg = json.getString("msg");
    		if (ret.equalsIgnoreCase("0")) {
    			runOnUiThread(new FeedbackSentToast(this));
    		} else if (ret.equals("100001")) {
    			// 显示会话过期提示并跳转至登录页
    			runOnUiThread(new SigNotLoggedInToast(this));
    			// On an expired session the screen closes and Login opens; this happens from the
    			// worker thread.
    			finish();
    			startActivity(new Intent(this, Login.class));
    		} else {
    			// 显示错误信息并停留页面
    			runOnUiThread(new SigMessageToast(this, msg));
    		}
    	} catch (ConnectTimeoutException e) {
    		e.printStackTrace();
			// 显示连接超时提示并返回
    		runOnUiThread(new SigRequestTimeoutToast(this));
        } catch (Exception e) {
			e.printStackTrace();
			// 显示异常信息并返回
			runOnUiThread(new SubmitFailedToast(this, e));
		}
		return false;
	}
	
	
    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
	    	// The text is returned even when it is empty, and no network call is made.
	    	Intent intent = new Intent();
			intent.putExtra("sig", input.getText().toString());
			setResult(RESULT_OK, intent);
			finish();
        } else if (v == sendButton) {
        	String content = input.getText().toString();
        	// Empty text ignores the click, so no overlay or thread is started.
        	if (content != null && content.length() > 0) {
        		loadingLayout.setVisibility(View.VISIBLE);
        		Thread t = new Thread(new SigStringTask(this, content));
        		t.start();
        	}
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sig);
		loadingLayout = (LinearLayout) findViewById(R.id.loadinglayout);
		confirmButton = (Button) this.findViewById(R.id.back);
		confirmButton.setOnClickListener(this);
		input = (EditText) this.findViewById(R.id.sig);
		input.setText(this.getIntent().getStringExtra("sig"));
		RelativeLayout title = (RelativeLayout) this.findViewById(R.id.title);
		Login.setTiledBackground(this.getApplicationContext(), title);
		// Keeps the soft keyboard open whenever this window shows.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

    @Override
    protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Paired with the onStop call below, for every instance of this screen.
		com.elrora.statistics.SessionTracker.onResume(this);
    }

    @Override
	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}

}
