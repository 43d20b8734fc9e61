/*
 * Edits a group's name: the field starts with the name passed in, Save sends it to the server on a
 * background thread, and leaving with an unsaved change first opens SaveDraft. updateName does a
 * blocking form POST and reports progress, success and each kind of failure through runOnUiThread
 * tasks, calling refresh() on its exit paths. A SaveDraft result of 0 under request code 7 closes
 * the editor.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class GroupChatUpdateName extends BaseActivity implements View.OnClickListener {
	private Button backButton,saveButton;
	private EditText nameInput;
	LinearLayout touchLayout;
	/**
	 * originalName comes from the "groupName" extra and is the baseline for deciding whether the
	 * user changed anything.
	 */
	private String originalName,gid;
	private String tag = "GroupChatUpdateName";
	private String text = "";
	Handler handler = new GroupChatUpdateNameHandler(this);

	/**
	 * Posts GroupChatUpdateNameDelayedHider to the UI thread; called on the exit paths of
	 * updateName.
	 */
	final void refresh() {

        runOnUiThread(new GroupChatUpdateNameDelayedHider(this));

    }

    /**
     * Returns true only when the server answers ret "0"; every failure path shows a toast and
     * returns false.
     */
    public final Boolean updateName(String gid) {
        
        try {
            if (!AppUtils.isNetworkAvailable(GroupChatUpdateName.this)) {

                runOnUiThread(new GroupChatUpdateNameNetworkErrorToast(this));

                return false;

            }

        } catch (SocketException e) {
            // A failing network check does not stop the request.
            e.printStackTrace();
        }

        // Progress is shown only after the network check passes, so the offline path never shows
        // it.
        runOnUiThread(new GroupChatUpdateNameShowProgressTask(this));

        String url = "http://chatservice.example/admin/update";
        DefaultHttpClient client = HttpClientFactory.createClient();
        HttpPost httpPost = new HttpPost(url);
        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
                60000);
        client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
                60000);

        try {

        	 List<NameValuePair> params = new ArrayList<NameValuePair>();
             params.add(new BasicNameValuePair("gid", gid));
             
             // The title is read from the EditText on the calling thread, so it is the text
             // present when the request is built.
             params.add(new BasicNameValuePair("title", nameInput.getText().toString()));
 			 
 			 params.add(new BasicNameValuePair("os", "android"));
 			 // timestamp is the current time in milliseconds as a decimal string.
 			 params.add(new BasicNameValuePair("timestamp", System
 					.currentTimeMillis() + ""));
 			 params.add(new BasicNameValuePair("client_flag", "appclient"));

             // params里是我们要设置的关键字-值对

             String ver = AppUtils.getVersionName(this);
             // client_ver is sent only when a version name could be read.
             if (ver != null) {
                 params.add(new BasicNameValuePair("client_ver", ver));
             }
              // UTF-8 form encoding keeps non-ASCII group names such as Chinese intact.
              httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            
            HttpResponse hr = client.execute(httpPost);
            String strResult = EntityUtils.toString(hr.getEntity());

            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(strResult);
            } catch (JSONException e) {
                // 返回结果解析异常
            	runOnUiThread(new GroupChatUpdateNameBusyRetryToast(this));

                // An unparsable body gets a "busy, retry" toast, a refresh and false.
                refresh();

                return false;
            }
            String ret = jsonObj.getString("ret");
            
            String msg = jsonObj.getString("msg");
            if (ret.equalsIgnoreCase("0")) { // 成功

                // Success runs the success task, then refresh, and returns before reaching the
                // shared failure exit.
                runOnUiThread(new GroupChatUpdateNameSuccessTask(this));

                refresh();

                return true;

            } else { // 错误
                // Server errors show the returned msg and fall through to refresh() and false.
                runOnUiThread(new GroupChatUpdateNameMessageToast(this,msg));
            }

        } catch (ConnectTimeoutException e) {
            e.printStackTrace();

            // A connect timeout shows its toast and falls through to the shared exit.
            runOnUiThread(new GroupChatUpdateNameTimeoutToast(this));

        } catch (UnknownHostException e2) {
            runOnUiThread(new GroupChatUpdateNameBusyToast(this));

            refresh();
            return false;
        } catch (Exception e) {

            e.printStackTrace();

            runOnUiThread(new GroupChatUpdateNameErrorToast(this,e));

        }

        refresh();
        return false;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 7 is the SaveDraft prompt; result 0 equals Activity.RESULT_CANCELED, so
		// cancelling there also closes the editor.
		case 7:
			if(resultCode==0){
				this.finish();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if(v == backButton){
			AppUtils.hideSoftInput(this);
			// Changed means non-empty and different from originalName; with original "Team" and
			// input "Team2" SaveDraft opens, while empty or unchanged input just finishes.
			if(!TextUtils.isEmpty(nameInput.getText().toString())&&!nameInput.getText().toString().equals(originalName)){
				startActivityForResult(new Intent(GroupChatUpdateName.this,SaveDraft.class), 7);
			}else{
                finish();
            }
			
		}else if(v == saveButton){
			AppUtils.hideSoftInput(this);
			 // An empty name gets a toast and no request is sent.
			 if(nameInput.getText().toString() == null || "".equals(nameInput.getText().toString())){
				 Toast.makeText(this, "群名称为空!", Toast.LENGTH_SHORT).show();
			 }else{
				 String iddd = gid;
				 // The network call runs on its own thread because updateName blocks on HTTP.
				 new GroupChatUpdateNameThread(this, iddd).start();
			 }
		}else{
			super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppConfig.className = tag;
		
		this.setContentView(R.layout.group_chat_detail_update_name);
		originalName = this.getIntent().getStringExtra("groupName");
		gid = this.getIntent().getStringExtra("gid");
		touchLayout = (LinearLayout) findViewById(R.id.layout_touch);
		touchLayout.setVisibility(View.GONE);
		touchLayout.setOnTouchListener(new GroupChatUpdateNameTouchBlocker(this));
		
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		
		nameInput = (EditText) findViewById(R.id.input_group_name);
		nameInput.setText(originalName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// The hardware back key follows the back button's rule, returning true so the key is
		// consumed when SaveDraft is opened.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			if(!TextUtils.isEmpty(nameInput.getText().toString())&&!nameInput.getText().toString().equals(originalName)){
				startActivityForResult(new Intent(GroupChatUpdateName.this,SaveDraft.class), 7);
			}else{
				flag = super.onKeyDown(keyCode, event);
			}
		}else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = tag;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

}
