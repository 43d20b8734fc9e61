/*
 * Lets a user request a password reset by username. A submit click shows the loading overlay and
 * starts a thread that runs resetPassword. resetPassword posts a form to the server, parses the
 * JSON reply and hands each outcome to the UI thread as a runnable, and postDelayedTask later
 * hides the progress view. onCreate must bind the views before onClick can use them, and the
 * lifecycle methods keep the analytics and session trackers in step with the screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码activity
 * 
 */
public class ForgetPassword extends Activity implements OnClickListener
{

    private LinearLayout rootLayout;
    private Button cancelButton;
    private EditText usernameInput;
    LinearLayout loadingLayout;
    /**
     * 提交重置密码请求的按钮
     */
    private Button submitButton;

    /**
     * Screen name written to AppConfig.className in onCreate and again in every onResume.
     */
    private String tag = "ForgetPassword";

    /**
     * 提交重置密码请求给服务器
     * 
     * @param userName
     */
    final Boolean resetPassword(String userName)
    {
        // Blocks on network I/O, so it runs off the UI thread; every path returns false, so
        // callers learn the outcome only from the runnable posted to the UI thread.
        try
        {
            if (!AppUtils.isNetworkAvailable(ForgetPassword.this))
            {
                this.runOnUiThread(new ForgetPasswordNetworkError(this));
                return false;
            }
        }
        catch (SocketException e1)
        {
            // A SocketException from the availability check is only logged, and the request still
            // goes ahead.
            e1.printStackTrace();
        }
        DefaultHttpClient httpclient = HttpClientFactory.getHttpClient();
        HttpPost forgetworPasswordHttpPost = new HttpPost("http://open.chenguang.example/user/member/resetpwd");
        // Read and connect timeouts are both 30 * 1000 = 30000 ms.
        httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
        httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
        try
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("username", userName));
            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "chenguang"));
            String appVersionName = AppUtils.getVersionName(ForgetPassword.this);
            // client_ver is omitted from the form when no version name is available.
            if (appVersionName != null)
            {
                params.add(new BasicNameValuePair("client_ver", appVersionName));
            }
            forgetworPasswordHttpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

            HttpResponse forgetPasswordResponse = httpclient.execute(forgetworPasswordHttpPost);
            String forgetPasswordResults = EntityUtils.toString(forgetPasswordResponse
                    .getEntity());

            JSONObject jObject = null;
            try
            {
                // A reply that is not a JSON object counts as a busy server, not as a failure.
                jObject = new JSONObject(forgetPasswordResults);
            }
            catch (JSONException ex)
            {
                this.runOnUiThread(new ForgetPasswordNetworkBusy(this));
                return false;
            }

            // A missing ret or msg key throws JSONException, which reaches the generic catch below
            // and ends in ForgetPasswordFailed.
            String ret = jObject.getString("ret");
            String msg = jObject.getString("msg");
            // A ret equal to "0", ignoring case, means the link was sent; any other value shows
            // the server's msg.
            if (ret.equalsIgnoreCase("0"))
            {// 发送成功
                this.runOnUiThread(new ForgetPasswordLinkSent(this));
            }
            else
            {// 异常消息
                this.runOnUiThread(new ForgetPasswordMessage(this, msg));
            }
            return false;
        }
        catch (ConnectTimeoutException e)
        {
            // This catch must come before the generic one because ConnectTimeoutException is an
            // Exception subclass; otherwise it would be unreachable and would not compile.
            e.printStackTrace();
            // 提醒网络超时
            this.runOnUiThread(new ForgetPasswordTimeout(this));
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.runOnUiThread(new ForgetPasswordFailed(this));
            return false;
        }
    }

    // 延迟500毫秒执行
    static void postDelayedTask(ForgetPassword password)
    {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new HideProgressViewTask(password), 500L);
    }

    @Override
    public void onClick(View v)
    {
        if (v == submitButton){
            String username = usernameInput.getText().toString();
            // An empty username is ignored without feedback: no overlay is shown and no request is
            // sent.
            if(username !=null && username.length()>0){
                loadingLayout.setVisibility(View.VISIBLE);
                Thread forgetPasswordThread = new Thread(new ForgetPasswordSubmitTask(this,username));
                forgetPasswordThread.start();
            }
        }
        else if (v == cancelButton)
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume so that it names this screen whenever it is in front.
        AppConfig.className = tag;
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgetpassword);
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        cancelButton = (Button) findViewById(R.id.cancelbutton);
        cancelButton.setOnClickListener(this);
        usernameInput = (EditText) findViewById(R.id.username);
        loadingLayout = (LinearLayout) findViewById(R.id.loadinglayout);
        loadingLayout.setOnTouchListener(new ForgetPasswordTouchBlocker(this));
        submitButton = (Button) findViewById(R.id.button1);
        submitButton.setOnClickListener(this);

        Login.setTiledBackground(this, rootLayout);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        AppConfig.className = tag;
        SessionTracker.onResume(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SessionTracker.onStop(this);
    }
}
