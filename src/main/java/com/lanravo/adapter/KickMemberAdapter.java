/*
 * Backs a list of group members and lets a row's panel button kick that member from the group.
 * Each member is a HashMap with nickname, role, headicon and uid. getView binds recycled rows
 * through KickItemViewHolder and attaches a new click, touch and button listener on each bind. The
 * button starts KickRunnable on a new thread, which calls kickMember and, on success, removes the
 * member's row on the UI thread. kickMember posts the request, reads ret and msg from the JSON
 * reply and reports each failure with a toast posted through runOnUiThread.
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
import com.lanravo.microlife.GroupChatKickMember;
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
 * 把某人踢出本群
 */
public final class KickMemberAdapter extends BaseAdapter {


    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Written by KickItemTouchListener: downX on press, moveX on each move and upX on release; all
     * rows share this one set.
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
     * Used to post toasts and the row removal to the UI thread, and to open Login when the server
     * answers 100001.
     */
    GroupChatKickMember activity;

    /**
     * 是否已展开
     */
    boolean expanded = false;
    /**
     * KickItemTouchListener sets this to true on each ACTION_DOWN and clears it after one toggle,
     * so a drag toggles the panel at most once.
     */
    boolean swipeEnabled = true;

    /**
     * The list is kept by reference, so the removal done after a kick and notifyDataSetChanged
     * change the caller's list.
     */
    public KickMemberAdapter(Context c, ArrayList items,GroupChatKickMember activity,String groupId) {
        this.items = items;
        this.context = c;
        this.activity=activity;
        this.groupId = groupId;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {

        // Each item must be a HashMap holding nickname, role, headicon and uid, because the
        // binding and kick code call toString on them.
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
     * 将某人踢出本群成员
     */
    final Boolean kickMember(String gid,String uid)
    {
        // Runs on the KickRunnable worker thread, so every toast goes through runOnUiThread; it
        // returns true only for ret "0" and false on every other path.
        try{
            //1.判断网络是否可用
            if(!AppUtils.isNetworkAvailable(context)){
                //网络不可用
                activity.runOnUiThread(new NetworkUnavailableToast(this));

                return false;
            }
        }catch(SocketException ex){
            // If the network check itself throws, the error is printed and the request is still
            // sent.
            ex.printStackTrace();
        }

        //2.request
        DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
        HttpPost httpPost = new HttpPost("http://api.group.momapp.example/admin/kick");
        // Both values are milliseconds: 30 seconds to connect and 30 seconds of read silence; only
        // the connect timeout reaches the ConnectTimeoutException branch.
        httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,30*1000);
        httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,30*1000);

        try {
            List params= new ArrayList();
            params.add(new BasicNameValuePair("gid", gid));
            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("os", "android"));
            // Current time in milliseconds, sent as a decimal string.
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "momapp"));
            String cver = AppUtils.getClientVersion(context);
            if (cver != null){
                params.add(new BasicNameValuePair("client_ver", cver));
            }
            // The form body is URL-encoded with UTF-8.
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

            // Sends the request with the cookie store that Login returns for the application
            // context.
            httpClient.setCookieStore(Login.getCookieStore(activity.getApplicationContext()));

            HttpResponse httpResponse = httpClient.execute(httpPost);

            String json_kick_response = EntityUtils.toString(httpResponse.getEntity());





            // A reply that is not a JSON object shows ServerBusyToast and returns false; a missing
            // ret or msg key makes getString throw, and the outer catch turns that into an error
            // toast.
            JSONObject objvip = null;
            try {
                objvip = new JSONObject(json_kick_response);
            } catch (JSONException ex) {

                activity.runOnUiThread(new ServerBusyToast(this));

                return false;
            }
            String status_send = objvip.getString("ret");
            String status_msg_send = objvip.getString("msg");

            if(status_send.equalsIgnoreCase("0"))
            {


                return true;
            }
            else {
                // Code 100001 shows NotLoggedInToast, closes this activity and opens Login; any
                // other code shows the server's msg through ShowMessageToast.
                if (status_send.equals("100001")) {
                    activity.runOnUiThread(new NotLoggedInToast(this));
                    activity.finish();
                    activity.startActivity(new Intent(activity, Login.class));
                } else {
                    activity.runOnUiThread(new ShowMessageToast(this, status_msg_send));
                }
            }

        } catch (ConnectTimeoutException cte) {
            // This catch must come before the Exception catch because ConnectTimeoutException is a
            // subclass of it.
            cte.printStackTrace();

            activity.runOnUiThread(new RequestTimeoutToast(this));

        } catch (Exception e) {
            e.printStackTrace();


                activity.runOnUiThread(new KickErrorToastRunnable(this,e));

        }
        // Reached after every non-success reply and after every caught exception.
        return false;
    }
    /**
     * A row is inflated and its views cached in a KickItemViewHolder tag only when p2 is null; a
     * recycled row reuses its holder, and every field below is bound again.
     */
    @Override
    public View getView(final int position, View p2, ViewGroup p3) {

        // XML->View
        KickItemViewHolder holder;
        if (p2 == null) {
            p2 = inflater.inflate(R.layout.view_item, null);

            holder = new KickItemViewHolder(this);
            holder.avatar = (ImageView) p2.findViewById(R.id.avatar);
            holder.nickname=(TextView)p2.findViewById(R.id.nickname);
            holder.roleLabel=(TextView)p2.findViewById(R.id.role);
            holder.actionPanel=(LinearLayout)p2.findViewById(R.id.control_panel);
            holder.contentPanel=(LinearLayout)p2.findViewById(R.id.content_panel);


            p2.setTag(holder);
        } else {

            //item已被创建 从tag取空间句柄 更快
            holder = (KickItemViewHolder) p2.getTag();
        }

        // The button gets a new KickClickListener on each bind, so a recycled row kicks the member
        // now at its position.
        holder.kickButton = (Button) p2.findViewById(R.id.kick_member);
        holder.kickButton.setOnClickListener(new KickClickListener(this,position));

        holder.nickname.setText(((HashMap)items.get(position)).get("nickname").toString());

        String role = ((HashMap)items.get(position)).get("role").toString();
        // Role "0" hides the label, "1" shows an admin label and "2" a group-owner label; any
        // other value leaves the label as the recycled row last had it.
        if(role.equals("0"))
        {
            holder.roleLabel.setVisibility(View.GONE);
        }
        else if(role.equals("1"))
        {
            holder.roleLabel.setTextColor(context.getResources().getColor(R.color.admin_label_color));
            holder.roleLabel.setVisibility(View.VISIBLE);
            holder.roleLabel.setText("管理员");

        }
        else if(role.equals("2"))
        {
            holder.roleLabel.setTextColor(context.getResources().getColor(R.color.admin_compire_color));
            holder.roleLabel.setVisibility(View.VISIBLE);
            holder.roleLabel.setText("群主");
        }

        String headicon = ((HashMap)items.get(position)).get("headicon").toString();
        // An empty value, or the single fixed URL checked here, shows the default header without
        // calling the loader.
        if (headicon == null || "".equals(headicon) || headicon.equals("http://open.momapp.example")) {
            holder.avatar.setTag(headicon);
            holder.avatar.setImageResource(R.drawable.defaul_header);

        } else {
            // The tag is set first so that KickAvatarCallback drops a late result for a URL this
            // row no longer shows.
            holder.avatar.setTag(headicon);

            //异步加载图片
            Bitmap cachedBitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(headicon, headicon, new KickAvatarCallback(this,holder), false);

            // A null return shows the default header until KickAvatarCallback sets the loaded
            // image.
            if (cachedBitmap == null) {
                holder.avatar.setImageResource(R.drawable.defaul_header);
            } else {
                holder.avatar.setImageBitmap(cachedBitmap);
            }
        }

        // 给点击事件
        p2.setOnClickListener(new KickItemClickListener(this,holder));
        // A new touch listener on each bind holds this row's current holder.
        p2.setOnTouchListener(new KickItemTouchListener(this,holder));
        return p2;
    }
}
