/*
 * Shows one group system notice passed in as an InfoBean and lets the user act on it or open the
 * related group or person. onCreate unpacks the bean's fields into the sender, group, message id,
 * avatar URL and a type code, then fills the avatar, name and description views. Each of the three
 * option buttons starts a task on a new thread and then closes the screen. processNotice sends the
 * notice id and decision to the server with a blocking HTTP GET and reports every outcome through
 * runOnUiThread toasts, so it suits a worker thread rather than the UI thread.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.InfoBean;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小组系统消息详情页，可对消息进行处理
 */
public class GroupChatSysMsgSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Option buttons; each click starts its own task on a background thread and then finishes the
     * activity at once.
     */
    private Button backButton, firstButton, secondButton, thirdButton;

    /**
     * Hidden in onCreate and given a touch listener that blocks touches.
     */
    LinearLayout touchLayout;


    ImageView avatarView;
    private TextView nameView, descView;

    private String userId, groupId,avatarUrl;
    private InfoBean noticeItem;

    private String tag = "GroupChatSysMsgSetActivity";

    private RelativeLayout memberLayout;

    /**
     * type holds the notice's type code as a string ("1" to "7"); it picks the placeholder avatar
     * and decides what a tap on memberLayout opens.
     */
    String text = "", msgId,type;

    Handler handler = new SetActivityHandler(this);

    /**
     * Posts GroupChatSysMsgDelayedHider to the UI thread; called on the failure paths of
     * processNotice.
     */
    final void refresh() {

        runOnUiThread(new GroupChatSysMsgDelayedHider(this));

    }

    /**
     * Returns true only when the server's "ret" equals "0" (case-insensitive); every other path
     * shows a toast and returns false.
     */
    public final boolean processNotice(String id, String deal) {
        try {
            if (!AppUtils.isNetworkAvailable(GroupChatSysMsgSetActivity.this)) {

                runOnUiThread(new GroupChatSysMsgNetworkErrorToast(this));

                return false;

            }

        } catch (SocketException e) {
            // If the network check itself throws, the request is still attempted.
            e.printStackTrace();
        }

        // 现有接口为 处理指定公告 /notice/proc 接口

        String url = "http://chatservice.example/notice/proc"
                + "?nid=" + id + "&" + "is_pass=" + deal ;
        DefaultHttpClient client = HttpClientFactory.createClient();
        HttpGet httpGet = new HttpGet(url);
        // Reuses the login session cookies so the server sees an authenticated user.
        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
        // Socket and connect timeouts are both 60000 ms, so a stalled server can block this thread
        // for up to a minute per phase.
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
                60000);
        client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
                60000);
        try {
            HttpResponse hr = client.execute(httpGet);
            String strResult = EntityUtils.toString(hr.getEntity());
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(strResult);
            } catch (JSONException e) {
                // 返回结果解析异常
                runOnUiThread(new GroupChatSysMsgBusyToast(this));

                // A body that is not JSON returns here without calling refresh(), unlike the other
                // failure paths.
                return false;
            }
            // A missing key makes getString throw JSONException, which the catch-all below turns
            // into an error toast, a refresh and false.
            String ret = jsonObj.getString("ret");
            String msg = jsonObj.getString("msg");
            String timeStamp = jsonObj.getString("timestamp");
            
            
            if (ret.equalsIgnoreCase("0")) { // 成功

                return true;

            } else {

                // A non-zero ret shows the server's own msg text, then falls through to refresh()
                // and false.
                runOnUiThread(new SetActivityTextToast(this,msg));

            }

        } catch (ConnectTimeoutException e) {
            // After the timeout toast, control falls through to the shared refresh() and return
            // false.
            e.printStackTrace();

            runOnUiThread(new SetActivityTimeoutToast(this));

        } catch (UnknownHostException e2) {
            // Unknown host is shown as "busy" and returns right away with its own refresh.
            runOnUiThread(new SetActivityBusyToast(this));

            refresh();
            return false;
        } catch (Exception e) {

            e.printStackTrace();

            runOnUiThread(new SetActivityErrorToast(this,e));

        }

        refresh();
        return false;

    }

  
    @Override
    public void onClick(View v) {
        // Dispatches by view identity; the avatar, name and description views also route here but
        // match no branch, so they reach super.onClick.
        if (v == backButton) {
            
            finish();

        } else if (v == firstButton) {
            
            
           // finish() runs right after the thread starts, so the request completes and posts its
           // toasts after this screen has closed.
           new Thread(new GroupChatSysMsgAgreeTask(this)).start();
         
           finish();
         
        } else if (v == secondButton) {
            
            
           new Thread(new GroupChatSysMsgIgnoreTask(this)).start();
         
            finish();
         
        } else if (v == thirdButton) {
            
            new Thread(new GroupChatSysMsgRejectTask(this)).start();
            
            finish();
        
        } else if (v == memberLayout) {
            // Types "1" and "6" open the group member list for groupId; type "2" opens the user's
            // profile; any other type ignores the tap.
            if ("1".equals(type)) {
                Intent intent = new Intent(this,
                        GroupChatDetailMember.class);
                intent.putExtra("gid", groupId);
                intent.putExtra("flag", "GroupChatSysMsgSetActivity");
                startActivity(intent);
            }else if ("2".equals(type)) {
                Intent intent = new Intent(this, GeRenZiLiao.class);
                intent.putExtra("uid", userId);
                startActivity(intent);
            }else if ("6".equals(type)) {
                
                
                Intent intent = new Intent(this,
                        GroupChatDetailMember.class);
                intent.putExtra("gid", groupId);
                intent.putExtra("flag", "GroupChatSysMsgSetActivity");
                startActivity(intent);
            }

        } else {
            // Views not handled here go to BaseActivity's click handling.
            super.onClick(v);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.className = tag;
        setContentView(R.layout.group_sys_msg_set_view);

        // The launching intent must carry a Serializable InfoBean under "noticeList"; without it
        // the next line throws NullPointerException.
        noticeItem = (InfoBean) this.getIntent().getSerializableExtra(
                "noticeList");

        // InfoBean fields are reused: path is the user id, filePath the group id, name the message
        // id, version the avatar URL, content the type, description the title and url the body
        // text.
        userId = noticeItem.getPath();     
        groupId  = noticeItem.getFilePath();  // 群id
        msgId = noticeItem.getName(); //  消息id

 
        touchLayout = (LinearLayout) findViewById(R.id.layout_touch);
        touchLayout.setVisibility(View.GONE);
        touchLayout.setOnTouchListener(new SetActivityTouchBlocker(this));

        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        firstButton = (Button) findViewById(R.id.btn_option_first);
        firstButton.setOnClickListener(this);
        
        secondButton  = (Button) findViewById(R.id.btn_option_second);
        secondButton.setOnClickListener(this);
        
        thirdButton = (Button) findViewById(R.id.btn_option_third);
        thirdButton.setOnClickListener(this);

        avatarView = (ImageView) findViewById(R.id.img_avatar);
        avatarView.setOnClickListener(this);
        avatarUrl = noticeItem.getVersion();
        type = noticeItem.getContent();
      
        // A network load is only tried for a non-empty URL that is not the fixed platform URL.
        if (avatarUrl != null && !"".equals(avatarUrl) && !avatarUrl.equals("http://openplatform.example")) {
            
            avatarView.setTag(avatarUrl);
            // loadBitmap returns a cached bitmap or null; null falls back to a placeholder picked
            // by type.
            Bitmap cachedImage = MainTab
                    .getImageLoader(getApplicationContext())
                    .loadBitmap(avatarUrl, avatarUrl,
                            new GroupChatSysMsgAvatarLoader(this),
                            false);
            if (cachedImage == null) {
                // Group photo for types 1, 3, 4 and 6; message icon for 2, 5 and 7; any other type
                // keeps the layout's default image.
                if("1".equals(type)){
                    avatarView
                    .setImageResource(R.drawable.chat_group_photo);
                } else if("2".equals(type)){
                    avatarView
                    .setImageResource(R.drawable.chat_message_icon);
                }else if("3".equals(type)){
                    avatarView
                    .setImageResource(R.drawable.chat_group_photo);
                }else if("4".equals(type)){
                    avatarView
                    .setImageResource(R.drawable.chat_group_photo);
                }else if("5".equals(type)){
                    avatarView
                    .setImageResource(R.drawable.chat_message_icon);
                } else if ("6".equals(type)) {
                    avatarView
                    .setImageResource(R.drawable.chat_group_photo);
                } else if ("7".equals(type)) {
                    avatarView
                    .setImageResource(R.drawable.chat_message_icon);
                }
                
            } else {
                avatarView.setImageBitmap(cachedImage);
            }
        } else {
            
            // Same type-to-placeholder mapping, used when no usable avatar URL exists.
            avatarView.setTag(avatarUrl);
            if("1".equals(type)){
                avatarView
                .setImageResource(R.drawable.chat_group_photo);
            } else if("2".equals(type)){
                avatarView
                .setImageResource(R.drawable.chat_message_icon);
            }else if("3".equals(type)){
                avatarView
                .setImageResource(R.drawable.chat_group_photo);
            }else if("4".equals(type)){
                avatarView
                .setImageResource(R.drawable.chat_group_photo);
            }else if("5".equals(type)){
                avatarView
                .setImageResource(R.drawable.chat_message_icon);
            } else if ("6".equals(type)) {
                avatarView
                .setImageResource(R.drawable.chat_group_photo);
            } else if ("7".equals(type)) {
                avatarView
                .setImageResource(R.drawable.chat_message_icon);
           }
         
        }
       

        nameView = (TextView) findViewById(R.id.txt_name);
        nameView.setOnClickListener(this);

        nameView.setText(noticeItem.getDescription());

        descView = (TextView) findViewById(R.id.txt_desc);
        descView.setOnClickListener(this);

        descView.setText(noticeItem.getUrl() );

        memberLayout = (RelativeLayout) findViewById(R.id.layout_members);
        memberLayout.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
        // Resetting the global class name on resume keeps it naming the screen in the foreground
        // after returning from another one.
        AppConfig.className = tag;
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
