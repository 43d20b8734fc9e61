/*
 * Backs a list of group members and lets a row's control panel revoke that member's admin role.
 * Each member is a HashMap with nickname, role, headicon and uid. getView binds recycled rows
 * through a PanelViews holder and attaches new listeners on each bind. The panel button starts
 * RoleRunnable on a new thread, which calls revokeAdmin and, on success, removes the row on the UI
 * thread. revokeAdmin posts the request, reads ret and msg from the JSON reply and reports each
 * failure with a toast posted through runOnUiThread. The touch positions and the expanded and
 * swipeEnabled flags live on the adapter, so all rows share one set.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.GroupChatAdmin;
import com.lanravo.microlife.HttpClientFactory;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;

import java.net.SocketException;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销某人的管理员身份
 */
public final class AdminRoleAdapter extends BaseAdapter {


    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Touch positions for the row gesture handlers; every row writes the same three fields, so
     * each new gesture overwrites them.
     */
    float moveX;
    float downX;
    float upX;

    Context context = null;
    /**
     * 数组
     */
    ArrayList items = new ArrayList();

    /**
     * 所属群ID
     */
    String groupId = "";
    /**
     * Used to post toasts and row removal to the UI thread, and to open Login when the server
     * answers 100001.
     */
    GroupChatAdmin activity;

    /**
     * 是否已展开
     */
    boolean expanded = false;
    /**
     * RoleItemClickListener sets this to false, and expanded to true, whenever it opens a row's
     * control panel.
     */
    boolean swipeEnabled = true;

    /**
     * The list is kept by reference, so RoleRunnable's removal and notifyDataSetChanged change the
     * caller's list.
     */
    public AdminRoleAdapter(Context c, ArrayList items, GroupChatAdmin activity, String groupId) {
        this.items = items;
        this.context = c;
        this.activity=activity;
        this.groupId = groupId;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {

        // Each item must be a HashMap holding nickname, role and headicon, because getView calls
        // toString on all three.
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    /**
     * 将某人撤回为普通成员
     */
    final Boolean revokeAdmin(String gid,String uid)
    {
        // Runs on the RoleRunnable worker thread, so every toast goes through runOnUiThread; it
        // returns true only when the server answers ret "0" and false on every other path.
        try{
            //1.判断网络是否可用
            if(!AppUtils.isNetworkAvailable(context)){
                //网络不可用
                activity.runOnUiThread(new AdminRoleNetworkUnavailableToast(this));

                return false;
            }
        }catch(SocketException ex){
            // If the network check itself throws, the error is printed and the request is still
            // sent.
            ex.printStackTrace();
        }

        //2.request
        DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
        HttpPost httpPost = new HttpPost("http://api.group.momapp.example/admin/role");
        // Both values are milliseconds, so 30*1000 allows 30 seconds to connect and 30 seconds of
        // read silence; a connect timeout reaches the ConnectTimeoutException branch, a read
        // timeout the generic one.
        httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30*1000);
        httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,30*1000);

        try {
            List params= new ArrayList();
            params.add(new BasicNameValuePair("gid", gid));
            params.add(new BasicNameValuePair("uid", uid));
            // Role "0" is the value getView shows with no label, so the request sets the member
            // back to plain membership.
            params.add(new BasicNameValuePair("role","0"));
            params.add(new BasicNameValuePair("os", "android"));
            // Current time in milliseconds, sent as a decimal string.
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "momapp"));
            String cver = AppUtils.getClientVersion(context);
            if (cver != null){
                params.add(new BasicNameValuePair("client_ver", cver));
            }
            // The form body is URL-encoded with UTF-8, so any non-ASCII value is sent as UTF-8
            // bytes.
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

            // Sends the request with the cookie store that Login returns for the application
            // context.
            httpClient.setCookieStore(Login.getCookieStore(activity.getApplicationContext()));

            HttpResponse httpResponse = httpClient.execute(httpPost);

            String json_kick_response = EntityUtils.toString(httpResponse.getEntity());





            // A reply that is not a JSON object shows the busy toast and returns false; a valid
            // object without ret or msg makes getString throw JSONException, which the outer catch
            // turns into an error toast.
            JSONObject objvip = null;
            try {
                objvip = new JSONObject(json_kick_response);
            } catch (JSONException ex) {

                activity.runOnUiThread(new BusyNetworkToast(this));

                return false;
            }
            String status_send = objvip.getString("ret");
            String status_msg_send = objvip.getString("msg");

            // ret "0" is the only success; the caller then drops the row.
            if(status_send.equalsIgnoreCase("0"))
            {


                return true;
            }
            else {
                // Code 100001 shows the not-logged-in toast, closes this activity and opens Login;
                // any other code shows the server's msg text.
                if (status_send.equals("100001")) {
                    activity.runOnUiThread(new AdminRoleNotLoggedInToast(this));
                    activity.finish();
                    activity.startActivity(new Intent(activity, Login.class));
                } else {
                    activity.runOnUiThread(new MessageToast(this, status_msg_send));
                }
            }

        } catch (ConnectTimeoutException cte) {
            // This catch must come before the Exception catch because ConnectTimeoutException is a
            // subclass of it; in the other order the code does not compile.
            cte.printStackTrace();

            activity.runOnUiThread(new AdminRoleRequestTimeoutToast(this));

        } catch (Exception e) {
            e.printStackTrace();


            // Any other failure, including read timeouts, I/O errors and missing JSON keys, shows
            // the exception message or a fallback text.
            activity.runOnUiThread(new RoleErrorToastRunnable(this,e));

        }
        // Reached after every non-success reply and after every caught exception.
        return false;
    }
    /**
     * Rows are recycled: a view is inflated and its children cached in a PanelViews tag only when
     * p2 is null; otherwise the cached holder is reused and each field below is bound again.
     */
    @Override
    public View getView(final int position, View p2, ViewGroup p3) {

        // XML->View
        PanelViews holder;
        if (p2 == null) {
            p2 = inflater.inflate(R.layout.view_item, null);

            holder = new PanelViews(this);
            holder.arrow = (ImageView) p2.findViewById(R.id.avatar);
            holder.title=(TextView)p2.findViewById(R.id.nickname);
            holder.subtitle=(TextView)p2.findViewById(R.id.role);
            holder.contentPanel=(LinearLayout)p2.findViewById(R.id.control_panel);
            // contentPanel holds the control_panel view and menuPanel holds the content_panel
            // view; the click and animation listeners use these names.
            holder.menuPanel =(LinearLayout)p2.findViewById(R.id.content_panel);


            p2.setTag(holder);
        } else {

            //item已被创建 从tag取空间句柄 更快
            holder = (PanelViews) p2.getTag();
        }

        // The button gets a new RoleClickListener on each bind, so a recycled row acts on its
        // current position.
        holder.actionButton = (Button) p2.findViewById(R.id.kick_member);
        holder.actionButton.setOnClickListener(new RoleClickListener(this,position));

        holder.title.setText(((HashMap)items.get(position)).get("nickname").toString());

        String role = ((HashMap)items.get(position)).get("role").toString();
        // Role "0" hides the label, "1" shows an admin label and "2" a group-owner label; any
        // other value leaves the label as the recycled row last had it.
        if(role.equals("0"))
        {
            holder.subtitle.setVisibility(View.GONE);
        }
        else if(role.equals("1"))
        {
            holder.subtitle.setTextColor(context.getResources().getColor(R.color.admin_label_color));
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText("管理员");

        }
        else if(role.equals("2"))
        {
            holder.subtitle.setTextColor(context.getResources().getColor(R.color.admin_compire_color));
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText("群主");
        }

        String headicon = ((HashMap)items.get(position)).get("headicon").toString();
        // An empty value, or the single fixed URL checked here, shows the bundled default header
        // without calling the loader.
        if (headicon == null || "".equals(headicon) || headicon.equals("http://open.momapp.example")) {
            holder.arrow.setTag(headicon);
            holder.arrow.setImageResource(R.drawable.defaul_header);

        } else {
            // The tag is set before loading so that RoleAvatarCallback can drop a result for a URL
            // this row no longer shows.
            holder.arrow.setTag(headicon);

            //异步加载图片
            Bitmap cachedBitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(headicon, headicon, new RoleAvatarCallback(this,holder), false);

            // A null return shows the default header for now; RoleAvatarCallback replaces it when
            // a load result arrives.
            if (cachedBitmap == null) {
                holder.arrow.setImageResource(R.drawable.defaul_header);
            } else {
                holder.arrow.setImageBitmap(cachedBitmap);
            }
        }

        // 给点击事件
        p2.setOnClickListener(new RoleItemClickListener(this,holder));
        // The swipe handler (SlideTouchListener) reveals the role panel; a new one is
        // made per bind.
        p2.setOnTouchListener(new SlideTouchListener(this,holder));
        return p2;
    }
}
