/*
 * Handles the QQ user-info response. On ret 0 it saves the nickname and login credentials to
 * default preferences and starts a thread running QqProfileSyncTask to log in with the nickname
 * and avatar. On ret 100030 it posts ReAuthTask to the UI thread, but only while reAuthAllowed is
 * true. The transport and parse failure callbacks are all empty, so those failures end the flow
 * with no retry and no message.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录监听
 */
final class QqUserInfoListener implements IRequestListener {
    final Login login;
    /**
     * Passed to reAuth by ReAuthTask; it starts as all until the constructor replaces it.
     */
    String uid = "all";
    /**
     * 是否允许重新授权
     */
    private Boolean reAuthAllowed = false;

    public QqUserInfoListener(Login login, String uid) {
        this.login = login;
        this.reAuthAllowed = false;
        this.uid = uid;
    }

    @Override
    public final void onComplete(JSONObject response, Object state) {
        try {
            // getInt throws when ret is missing, and the outer catch then prints the trace and
            // logs the raw response.
            int ret_code = response.getInt("ret");
            if (ret_code == 0) {// 如果执行成功
                try {
                    String nickname = response.getString("nickname");
                    String avatar = response.getString("figureurl_qq_2");

                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(login);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("tencent_nickname", nickname);
                    // Stored exactly as written: tencent_uid gets accessToken and
                    // tencent_accessToken gets openId, so code that reads these keys must use the
                    // same pairing.
                    editor.putString("tencent_uid", login.accessToken);
                    editor.putString("tencent_accessToken", login.openId);
                    // The activity's lastUpdate is saved under tencent_expiresIn.
                    editor.putLong("tencent_expiresIn", login.lastUpdate);
                    // commit writes synchronously, so the values are saved before the login thread
                    // starts.
                    editor.commit();

                    // 调用登录接口
                    Thread thread = new Thread(new QqProfileSyncTask(this, nickname, avatar));
                    // Running the login on its own thread lets this callback return without
                    // waiting for the login request.
                    thread.start();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {// 如果执行失败
                // Any other nonzero code is dropped silently.
                if (ret_code == 100030 && reAuthAllowed) {
                    ReAuthTask reAuthTask = new ReAuthTask(this);
                    // runOnUiThread runs the task at once if already on the UI thread, and
                    // otherwise queues it.
                    login.runOnUiThread(reAuthTask);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("toddtest", response.toString());
        }
    }

    @Override
    public final void onHttpStatusException(HttpStatusException e, Object state) {
    }

    @Override
    public final void onIOException(IOException e, Object state) {
    }

    @Override
    public final void onJSONException(JSONException e, Object state) {
    }

    @Override
    public final void onMalformedURLException(MalformedURLException e, Object state) {
    }

    @Override
    public final void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {
    }

    @Override
    public final void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
    }

    @Override
    public final void onSocketTimeoutException(SocketTimeoutException e, Object state) {
    }

    @Override
    public final void onUnknowException(Exception e, Object state) {
    }
}
