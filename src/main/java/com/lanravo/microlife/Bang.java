/*
 * Shows one group, identified by its bid, as a header with group details, tags and an ad banner
 * above a pull-to-refresh topic list. onCreate wires the views, reads admin rights and the saved
 * city choice, creates dataHandler and then calls loadHeader, which starts a background thread.
 * The network methods here (details, topics, tags, banner, join, quit, ad delete) block on HTTP,
 * so they must run off the UI thread; they post every UI change through runOnUiThread, or send
 * topic rows to dataHandler. loadBangDetails fills the group state (type, join status, sort,
 * publish rules) that onClick and later topic loads read, and then goes straight on to load the
 * first topic page. Two broadcast receivers, registered in onCreate and removed in onDestroy, let
 * other screens trigger reloads.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.ImageInfo;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is passed to listView.setOnMoveListener in onCreate, and its
 * BooleanCallback.onResult shows or hides the search button.
 */
public class Bang extends Activity implements View.OnClickListener,BooleanCallback{
    /**
     * Written into AppConfig.className in both onCreate and onResume, so the value is set again
     * each time this screen comes back to the front.
     */
    private String appName = "bang";
    private Button searchButton; //搜索
    private ListView tagListView;
    LinearLayout tagFilterLayout;
    String bangId;
    String fromTab;
    PullToRefreshListView  listView;
    TextView infoText;
    TextView sortLabel;
    TextView tagTab;
    TextView filterHint;
    TextView memberText;
    TextView topicCountText;
    TextView postCountText;
    TextView memberCountText;
    ImageView headImage; //帮头像
    private RelativeLayout picWaterfallLayout;
    ImageView guideImage;
    LinearLayout guideLayout;
    private LinearLayout memberLayout;
    private LinearLayout postLayout;
    private LinearLayout hotChatLayout;
    ImageView tagArrow;
    LinearLayout tagToggleLayout;
    TextView cityText; 
    LinearLayout headerContainer;
    HorizontalScrollView tagScrollView; //标签区域
    private LinearLayout detailsLayout;
    private RelativeLayout headerLayout;
    RelativeLayout bannerLayout;
    private RelativeLayout rootLayout;
    ImageView bannerImage; //广告图片区域
    ImageView extraImage;
    ProgressBar headProgress;
    ImageView quitButton; //退出帮按钮
    private ProgressBar loadMoreProgress;
    private Button loadMoreButton;
    View footerView;
    LinearLayout loadingLayout;
    private Button newTopicButton; //发新话题
    PopupWindow tagPopup;
    ImageView arrowImage;
    private ImageView refreshImage;
    LinearLayout publishPanel; //发布面板
    private Button shareTopicButton; //分享话题
    private Button taobaoButton; //淘宝
    private Button closePanelButton; //关闭面板
    SharedPreferences preferences;
    private Button backButton;
    private String topicType;
    private int bangType;
    String[] tagNames;
    /**
     * Read back as TextViews when the tag tab is clicked; each is recoloured light gray so that
     * only tagTab stays highlighted.
     */
    ArrayList tagViews = new ArrayList();
    /**
     * Relative paths, appended to the fixed host by loadTopics, loadTopicsByTag and quitBang.
     */
    private String topicListPath = "/topic/list";
    private String tagListPath = "/topic/list/tag";
    private String quitPath = "/bang/quit";
    /**
     * Set from publish_type in loadBangDetails; the new-topic click branches on 0, 1 and 2 and
     * does nothing for any other value.
     */
    int publishType; // 0 分享话题 1 淘宝 2分享
    String bangHeadUrl;
    int verifyType;
    private boolean isTourist;
    private String longitude; //经度
    private String latitude; //纬度
    /**
     * Stays -1 unless the details response has a bangSort object. When it is 0 or more, it is the
     * index in the sort-name array that the popup replaces with sortName.
     */
    int sortMode = -1;
    /**
     * Copied into sortType by loadBangDetails, so the server-chosen sort becomes the order
     * parameter of the topic requests that follow.
     */
    int sortReplace = -1;
    String sortName = "";
    Boolean isAdmin = false; //是否为管理员
    Boolean canMoveTopic = false; //是否能移动
    Boolean canDeleteTopic = false; //是否能删除
    /**
     * Rows are HashMaps built by loadTopics and loadTopicsByTag. Its size sets the next page
     * number, and its last row supplies the paging cursor for appended pages.
     */
    ArrayList dataList = new ArrayList();
    BangTopicAdapter listAdapter;
    /**
     * Static, so it is shared by every Bang instance; each successful topic load overwrites it
     * with that group's count.
     */
    static int totalCount = 0;
    int margin;
    /**
     * Sent as the order query parameter on every loadTopics request.
     */
    int sortType = 0;
    /**
     * The value "1" is the joined state that the new-topic and quit clicks test; loadBangDetails
     * overwrites it from isjoin.
     */
    String joinStatus = "0";
    Boolean isRefreshing = false; //是否正在刷新
    Boolean isLoadingMore = false; //是否正在加载更多
    Boolean isCityFiltered = false; //是否被城市过滤
    /**
     * Stays null until loadAdBanner gets a data object; the banner click reads its type, topic id
     * and url back from it.
     */
    ImageInfo banner= null;
    
    /**
     * Set only in onActivityResult when a city other than "1" or empty is picked. loadBangDetails
     * reads the stored preference into a local variable of the same name instead of this field.
     */
    String cityId = "";
    /**
     * Set true by reloadData and reset by the static clearRequesting helper.
     */
    boolean isRequesting = false;
    Handler uiHandler = new ActivityMessageHandler(Bang.this);
    /**
     * Created in onCreate before loadHeader starts any background work, because every topic load
     * sends its parsed rows here.
     */
    private BangListUpdateHandler dataHandler;
    /**
     * Passed to Html.fromHtml for every topic title so that image tags inside titles are resolved
     * through this activity.
     */
    private Html.ImageGetter imageGetter =new BangImageGetter(Bang.this);
    
    /**
     * Both receivers are kept in fields so that onDestroy can unregister the same instances
     * registered in onCreate.
     */
    private Bang$updateMyBangHead myBangHeadRefreshReceiver;
    private Bang$updateMyBang myBangRefreshReceiver;
    /**
     * 加载话题列表 
     * 
     * @param id
     *            帮id
     * @param refresh
     *            是否从第一页重新加载
     * @return 总是返回false
     */
    final Boolean loadTopics(final String id, final Boolean refresh) {
        /*----------------判断网络是否连接------------*/
        try {
            // This blocks on network I/O, so it must run on a worker thread. If the connectivity
            // check itself throws SocketException, the exception is only printed and the request
            // still goes ahead.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangNetworkUnavailableRunnable(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        /*------------处理分页-------------*/
        int lastId = 0;
        // The number of rows already held sets the page: with 25 rows per page, 50 loaded rows
        // give p = 50/25 + 1 = 3, and 60 rows also give 3 because of integer division. A refresh
        // forces page 1.
        if (dataList != null) {
            lastId = dataList.size();
        }
        if (refresh)
            lastId = 0;// 刷新时从第一页开始加载
        String path = "";
        // A refresh sends last_time and last_tid as -1, so the server gets no cursor and returns
        // the first page in the current sortType order.
        if (refresh) {
            path = "http://open.community.example" + topicListPath + "?bid=" + id
            + "&p=" + (lastId/25 + 1) + "&ps=25" + "&order=" + sortType + "&last_time" + "=-1&last_tid="+"-1";
        } else {
            // Appending is only reached when refresh is false, so dataList must already hold at
            // least one row. Its last row's raw timestamp and topic id go out as the cursor.
            HashMap mapList = (HashMap) dataList.get(dataList.size() - 1);//最后一项
            String raw_dateline = (String) mapList.get("raw_dateline");
            String tId = (String) mapList.get("tid");
            path = "http://open.community.example" + topicListPath + "?bid=" + id
            + "&p=" + (lastId/25 + 1) + "&ps=25" + "&order=" + sortType + "&last_time" + "=" + raw_dateline+"&last_tid="+tId;
        }
        /*----------------联网----------------*/
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        // Read and connect timeouts of 60 s each are set again on the factory's client every call,
        // before the request is executed.
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        try {
            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            // The session cookies from Login are attached so that the server sees the logged-in
            // user; the "100001" branch below handles a session it rejects.
            httpClient.setCookieStore(cookie);
            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            String debugResult = strResult+"++++++++++++";
            JSONObject jsonObject = null;                       
            try {
                // If the body is not JSON, a busy toast is shown and the method returns early. No
                // rows are sent and refreshList is not called on this path.
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new BusyToastTask(Bang.this));
                return false;
            }

            // A ret of "0" means success; "100001" sends the user to Login; any other value shows
            // the server's msg text as a toast.
            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            if (retValue.equalsIgnoreCase("0")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Overwritten on every page, both refreshes and appends, from row_count.
                totalCount = dataObject.getInt("row_count");
                try {
                    ArrayList tempList = new ArrayList();
                    // Any required key missing from an item makes getString or getInt throw
                    // JSONException. That is caught below, so the whole page is dropped and
                    // nothing reaches dataHandler.
                    JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data_list");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject value = dataArray.getJSONObject(i);
                        String tid = value.getString("id");
                        // The formatted text is shown in the list, while the untouched raw
                        // dateline is kept in raw_dateline for the next page's cursor.
                        String dateline = AppUtils.formatTime(Long.parseLong(value.getString("dateline")));
                        String raw_dateline = value.getString("dateline");
                        String nickname = value.getString("nickname");
                        // The title first goes through TextFormatter and is then parsed as HTML
                        // with imageGetter. raw_title keeps the formatted string from before the
                        // HTML step.
                        String t = TextFormatter.format(value.getString("title"));
                        Spanned titlespan =  Html.fromHtml(t,imageGetter,null);
                        String favorites = value.getString("favorites");
                        String comments = value.getString("comments");
                        String face = value.getString("face");
                        String type = value.getString("bbtype");
                        String baoBaoBirthDay = value.getString("bbbirthday");
                        String picture = value.getString("picture");
                        String isfav = value.getString("isfav");
                        String uid = value.getString("uid");
                        int unread = value.getInt("unread");
                        int choice = value.getInt("choice");
                        // optString gives an empty string when istop is absent, unlike the
                        // getString calls above, so this key alone never drops the page.
                        String istop = value.optString("istop");

                        HashMap map = new HashMap();
                        // Android's org.json getString turns a JSON null into the text "null",
                        // which is why that text counts as no product. For example, product_id 123
                        // gives true, and null or an absent key gives false.
                        if (value.has("product_id")) {
                            String product_id = value.getString("product_id");
                            if (product_id != null && !product_id.equalsIgnoreCase("null")) {
                                map.put("is_tao_bao_product", true);
                            } else {
                                map.put("is_tao_bao_product", false);
                            }
                        } else {
                            map.put("is_tao_bao_product", false);
                        }
                        map.put("raw_dateline", raw_dateline);
                        map.put("raw_title", TextFormatter.format(value.getString("title")));
                        map.put("title", titlespan);
                        map.put("tid", tid);
                        map.put("dateline", dateline);
                        map.put("nickname", nickname);
                        map.put("favorites", favorites);
                        map.put("comments", comments);
                        map.put("bbbirthday", baoBaoBirthDay);
                        // Screen-level values (the tab, the bid and the group head image url) are
                        // copied into every row so that each row carries them on its own.
                        map.put("fromTab",fromTab);
                        map.put("face", face);
                        map.put("bbtype", type);
                        map.put("isfav", isfav);
                        map.put("uid", uid);
                        map.put("bid",bangId);
                        map.put("unread", unread);
                        map.put("is_top", istop);
                        map.put("choice", choice);
                        map.put("bang_tou_xiang_url", bangHeadUrl);
                        // A picture value of more than one character counts as having a picture.
                        // For example, "x.jpg" gives true, while "" or "0" gives false.
                        if (picture != null && picture.length() > 1) {
                            map.put("hasPicture", true);
                        } else {
                            map.put("hasPicture", false);
                        }
                        tempList.add(map);
                    }
                    // Rows are built on this worker thread and handed over as the message obj.
                    // what is 1 for a refresh and 0 for an append, so the handler can tell the two
                    // apart; dataList is not touched here.
                    dataHandler.obtainMessage(refresh ? 1:0, tempList).sendToTarget();
                    // Posts BangHideStarter to the UI thread once the rows have been sent.
                    refreshList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new BangNotLoggedInToast(Bang.this));
                // The current screen is finished and Login is started in its place; the rest of
                // this method is skipped apart from the final return.
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
            } else {
                runOnUiThread(new BangTopicsMessageToast(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangTimeoutTask(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new ToastBangException(Bang.this, e));
        }
        // Every path returns false, so callers cannot detect success from the result.
        return false;
    }

    /**
     * 加载带有标签id的话题列表 
     * 
     * @param id
     *            帮id
     * @param tagId
     *            标签id
     * @param refresh
     *            是否从第一页重新加载
     * @return 总是返回false
     */
    final Boolean loadTopicsByTag(final String id, final String tagId,
            final Boolean refresh) {
        /*----------------判断网络是否连接------------*/
        try {
            // Same blocking pattern as loadTopics, with a different toast when the network is
            // down; a SocketException from the check is printed and ignored.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangNetworkErrorToast(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        /*------------处理分页-------------*/
        int lastId = 0;
        if (dataList != null) {
            lastId = dataList.size();
        }
        if (refresh)
            lastId = 0;// 刷新时从第一页开始加载
        // The tag endpoint pages only by p = rows/25 + 1 with no sort order or time cursor.
        // loadBangDetails passes a city id as tagId here.
        String path = "http://open.community.example" + tagListPath + "?bid=" + id
                + "&p=" + (lastId/25 + 1) + "&ps=25" + "&tagid=" + tagId;
        /*----------------联网----------------*/
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        // Cookie handling, status codes and exception handling match loadTopics; only the
        // runnables posted for each outcome differ.
        try {
            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookie);
            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new BangTopicsBusyToast(Bang.this));
                return false;
            }

            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            if (retValue.equalsIgnoreCase("0")) {
                if (refresh) {
                    // totalCount is updated only on a refresh, from data_count; appended tag pages
                    // keep the count from the first page.
                    totalCount = jsonObject.getJSONObject("data").getInt("data_count");
                }
                try {

                    ArrayList tempList = new ArrayList();
                    JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data_list");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject value = dataArray.getJSONObject(i);
                        String tid = value.getString("id");
                        String dateline = AppUtils.formatTime(Long
                                .parseLong(value.getString("dateline")));
                        String raw_dateline = value.getString("dateline");
                        String nickname = value.getString("nickname");
                        String t = TextFormatter.format(value.getString("title"));
                        Spanned titlespan =  Html.fromHtml(t,imageGetter,null);
                        String favorites = value.getString("favorites");
                        String comments = value.getString("comments");
                        String face = value.getString("face");
                        String type = value.getString("bbtype");
                        String baoBaoBirthDay = value.getString("bbbirthday");

                        String picture = value.getString("picture");
                        String isfav = value.getString("isfav");
                        String uid = value.getString("uid");
                        int unread = value.getInt("unread");
                        int choice = value.getInt("choice");

                        // These rows have the same shape as loadTopics rows except that no is_top
                        // key is set.
                        HashMap map = new HashMap();
                        if (value.has("product_id")) {
                            String product_id = value.getString("product_id");
                            if (product_id != null && !product_id.equalsIgnoreCase("null")) {
                                map.put("is_tao_bao_product", true);
                            } else {
                                map.put("is_tao_bao_product", false);
                            }
                        } else {
                            map.put("is_tao_bao_product", false);
                        }
                        map.put("raw_dateline", raw_dateline);
                        map.put("raw_title", TextFormatter.format(value.getString("title")));
                        map.put("title", titlespan);
                        map.put("tid", tid);
                        map.put("dateline", dateline);
                        map.put("nickname", nickname);
                        map.put("favorites", favorites);
                        map.put("comments", comments);
                        map.put("bbbirthday", baoBaoBirthDay);
                        map.put("fromTab",fromTab);
                        map.put("face", face);
                        map.put("bbtype", type);
                        map.put("isfav", isfav);
                        map.put("uid", uid);
                        map.put("bid",bangId);
                        map.put("unread", unread);
                        map.put("choice", choice);
                        map.put("bang_tou_xiang_url", bangHeadUrl);
                        if (picture != null && picture.length() > 1) {
                            map.put("hasPicture", true);
                        } else {
                            map.put("hasPicture", false);
                        }

                        tempList.add(map);
                    }
                    // Hands the rows to dataHandler the same way loadTopics does, with what 1 for
                    // a refresh and 0 for an append.
                    dataHandler.obtainMessage(refresh ? 1:0, tempList).sendToTarget();
                    refreshList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new BaseNotLoggedInTask(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
            } else {
                runOnUiThread(new ToastTask(Bang.this,msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangTopicsTimeoutRunnable(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangShowErrorToastRunnable(Bang.this, e));
        }
        return false;
    }
    
    
    /**
     * Walks a view tree depth-first. It clears each background drawable's callback so the drawable
     * no longer refers back to its view, and then empties each ViewGroup. Children are visited
     * before removeAllViews, because removing them first would leave the loop with nothing to
     * visit. Any exception is swallowed; onDestroy calls it only when the screen is not embedded
     * in a tab.
     */
    private void recycleView(View view) {
        Drawable d = view.getBackground();
        if (null != d) {
            d.setCallback(null);
            d = null;
        }
        try{
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    recycleView(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }catch(Exception e){
            
        }
    }

    /**
     * 加载帮数据
     * 
     * @param id
     *            帮id
     * @return 总是返回false
     */
    final Boolean loadBangDetails(final String id) {
        /*----------------判断网络是否连接------------*/
        try {
            // This blocks on the network and must run on a worker thread; it then calls one of the
            // topic loaders on the same thread, so the details and the first topic page load in
            // order.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new ShowNetworkUnavailableBangToast(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // A single GET keyed by the group id; it uses the same 60 s timeouts and session cookies
        // as the topic loads.
        String path = "http://open.community.example/bang/details?bid=" + id;
        /*----------------联网----------------*/
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        try {
            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookie);
            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new BangBusyRunnable(Bang.this));
                return false;
            }

            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            if (retValue.equalsIgnoreCase("0")) {

                try {

                    // The int fields are read with getInt, so a missing or non-numeric value
                    // throws JSONException, which is caught below, and no topics load.
                    JSONObject tempObject = jsonObject.getJSONObject("data");
                    String bid = tempObject.getString("bid");
                    // bangType decides below whether the saved city choice applies to this group.
                    bangType = tempObject.getInt("type");
                    // Read later by the details-area click to choose among three details screens
                    // ("1", "3", anything else).
                    topicType = tempObject.getString("topictype");
                    String title = tempObject.getString("title");
                    String bpic = tempObject.getString("bpic");
                    int members = tempObject.getInt("members");
                    String btopics = tempObject.getString("btopics");
                    publishType = tempObject.getInt("publish_type");
                    verifyType = tempObject.getInt("is_verify");
                    String bposts = tempObject.getString("bposts");
                    String lastpost = tempObject.getString("lastpost");
                    int p=tempObject.getInt("istag");
                    // Refreshed on each details load, so join and quit results show up in the
                    // new-topic and quit clicks after this reload.
                    joinStatus = tempObject.getString("isjoin");
                    longitude = tempObject.getString("jingdu");
                    latitude = tempObject.getString("weidu");
                    
                    // Stored before any topics load, because every topic row and publish intent
                    // copies this url.
                    Bang.this.bangHeadUrl = bpic;
                    
                    // bangSort is optional. When present, sortType is set from it before the topic
                    // loads below read it, so this block must stay ahead of those calls.
                    if (tempObject.has("bangSort")) {
                        JSONObject t = tempObject.getJSONObject("bangSort");
                        sortMode = t.getInt("type");
                        sortReplace = t.getInt("replace");
                        sortName = t.getString("name");
                        runOnUiThread(new SetTextRunnable(Bang.this));
                        sortType = sortReplace;
                    }
                    // The header widgets are filled on the UI thread with values captured here; p
                    // is the istag flag from the response.
                    runOnUiThread(new ReplyItemBinder(Bang.this, p, bpic,
                            bid, title, members, btopics, bposts));

                    // 是否已经选择城市
                    SharedPreferences sha = PreferenceManager
                            .getDefaultSharedPreferences(Bang.this);
                    // This local variable shadows the cityId field; the choice comes from the
                    // default preferences, and the city name falls back to the text for "all".
                    String cityId= sha.getString("select_city", "");
                    String cityName= sha.getString("select_city_name", "全部");
                
                    Log.v("tag", cityId + "select_city1");
                    Log.v("tag", cityName + "select_city_name1");
                    // Only bangType 6 uses the city choice. An empty choice loads all topics and
                    // then opens the city picker. "-1" clears the filter and runs BangTextRunnable
                    // on a new thread. "1" loads all topics. Any other id, such as "25", sets the
                    // city label and calls loadTopicsByTag(bid, "25", true).
                    if (bangType == 6) {
                        if (TextUtils.isEmpty(cityId)) {
                            // The list is loaded before the picker is launched, so topics are
                            // already there behind it.
                            loadTopics(bid, true);
                            runOnUiThread(new CitySelectLauncher(Bang.this, sha));
                        } else if ("-1".equals(cityId)) {
                            isCityFiltered = false;
                            new Thread(new BangTextRunnable(Bang.this,bid)).start();
                        } else if(cityId.equals("1")){
                            loadTopics(bid, true);
                        }else{
                            runOnUiThread(new BangSetTextRunnable(Bang.this, cityName));
                            loadTopicsByTag(bid, cityId, true);
                        }
                    } else {
                    	// Every other group type always loads the full list from page 1 in the
                    	// current sortType.
                    	loadTopics(bid, true);
					}
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new BangLoginTimeoutToast(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
            } else {
                runOnUiThread(new BangMessageToast(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangTimeoutRunnable(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangErrorTask(Bang.this, e));
        }
        return false;
    }

    /**
     * Static and package-visible so that helper classes holding the activity can end the request
     * started by reloadData.
     */
    static void clearRequesting(Bang bang) {
        bang.isRequesting = false;
    }
    
    /**
     * 加载帮标签
     * 
     * @param id
     *            帮id
     * @return 总是返回false
     */
    final Boolean loadTags(final String id) {
        /*----------------判断网络是否连接------------*/
        try {
            // Blocks on the network like the other loaders; if the check fails it posts a network
            // error toast and returns.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangNetworkErrorToast(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String path = "http://open.community.example/bang/tag?bid=" + id;
        /*----------------联网----------------*/
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        try {
            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookie);
            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new BangNetBusyToast(Bang.this));
                return false;
            }

            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            if (retValue.equalsIgnoreCase("0")) {

                try {

                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // Reads the tag_list array under data; each item needs a tagid and a name, or
                    // the remaining tags are skipped by the JSONException catch.
                    JSONArray dataArray = dataObject.getJSONArray("tag_list");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject value = dataArray.getJSONObject(i);
                        String tagId = value.getString("tagid");
                        String tagName = value.getString("name");
                        // One AddTagView is posted to the UI thread per tag, in server order, so
                        // views are added one by one as parsing goes on.
                        runOnUiThread(new AddTagView(Bang.this, tagName, tagId));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new BangTagsLoginTimeoutToast(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
            } else {
                runOnUiThread(new BangTagsMessageToast(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangTimeoutToast(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangTagsErrorTask(Bang.this, e));
        }

        return false;
    }

    /**
     * 刷新ListView
     */
    final void refreshList() {
        // Only posts BangHideStarter to the UI thread. It is safe to call from worker threads,
        // which is how the loaders and join/quit use it.
        runOnUiThread(new BangHideStarter(Bang.this));
    }

    /*----------------加入帮----------------*/
    final Boolean joinBang() {
        /*----------------判断网络是否连接------------*/
        try {
            // This blocks on the network and must run on a worker thread; on success it also
            // reloads the whole group on the same thread.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangNetworkErrorTask(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://open.community.example/bang/join");
        // Join and quit use 30 s timeouts, half of the 60 s used by the read requests.
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
        try {

            // The POST body is a URL-encoded form with the group id, the platform, a millisecond
            // timestamp and a client flag; client_ver is added only when getClientVersion returns
            // a value.
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("bid", bangId));
            parameters.add(new BasicNameValuePair("os", "android"));
            parameters.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
            parameters.add(new BasicNameValuePair("client_flag", "lmbang"));
            String clientVer = null;
            clientVer = AppUtils.getClientVersion(this);
            if (clientVer != null)
                parameters.add(new BasicNameValuePair("client_ver", clientVer));

            // The form is encoded as UTF-8, so non-ASCII parameter values are sent correctly.
            httpPost.setEntity(new UrlEncodedFormEntity(parameters,
                    HTTP.UTF_8));

            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookie);

            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                runOnUiThread(new BangNetworkBusyRunnable(Bang.this));
                return false;
            }

            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");

            if (retValue.equalsIgnoreCase("0")) {
                // On success the group details are reloaded, which also reloads topic page 1, and
                // then refreshList runs. This is the only path that returns true.
                loadBangDetails(bangId);// 重新加载帮信息
                refreshList();
                return true;
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new NotLoggedInToastBang(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
            } else {
                // On any other ret value the server message is shown through a runnable that also
                // refreshes, unlike the plain toasts used by the loaders.
                runOnUiThread(new ShowMessageAndRefreshRunnable(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangTimeoutToastTask(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangErrorToastTask(Bang.this, e));
        }
        return false;
    }

    /*----------------退出帮----------------*/
    final Boolean quitBang() {
        /*-----------------判断网络是否连接-----------------*/
        try {
            // Same flow as joinBang but posts to quitPath: a form with the group id, platform,
            // timestamp, client flag and optional version, a 30 s timeout, and session cookies.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangQuitNetworkErrorTask(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String path = "http://open.community.example" + quitPath;
        /*----------------联网----------------*/
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost(path);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
        try {

            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("bid", bangId));
            parameters.add(new BasicNameValuePair("os", "android"));
            parameters.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
            parameters.add(new BasicNameValuePair("client_flag", "lmbang"));
            String clientVer = null;
            clientVer = AppUtils.getClientVersion(this);
            if (clientVer != null)
                parameters.add(new BasicNameValuePair("client_ver", clientVer));

            httpPost.setEntity(new UrlEncodedFormEntity(parameters,
                    HTTP.UTF_8));

            // 添加Cookie信息
            CookieStore cookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookie);

            /*-------------处理返回数据---------------*/
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new ShowBusyToast(Bang.this));
                return false;
            }
            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");

            // On success the group is reloaded so that joinStatus and the header show the new
            // state; the method returns true only here.
            if (retValue.equalsIgnoreCase("0")) {
                loadBangDetails(bangId);// 重新加载帮信息
                refreshList();
                return true;
            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new ShowNotLoggedInToast(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
                // After the redirect to Login, refreshList is still called, unlike the join path.
                refreshList();
            } else {
                runOnUiThread(new BangMessageToastRunnable(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new TimeoutToastRunnable(Bang.this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new RequestErrorRunnable(Bang.this, e));
        }
        return false;
    }
    
    /**
     * Starts BangCheckStatusThread. It is called at the end of onCreate and from reloadData, so it
     * is the entry point for each full reload of the screen.
     */
    private void loadHeader(){
        new BangCheckStatusThread(Bang.this).start();
    }

    // 显示加载中并在后台重新加载
    static void reloadTopicList(Bang bang) {
        // Static so that helper classes holding the activity can start a reload. The loading
        // overlay is shown on the calling thread before the worker thread starts, so this must be
        // called on the UI thread.
        bang.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new BangTopicListReloadRunnable(bang)).start();
    }
    
    /**
     * 
     * 删除广告 ret: 网络返回值 msg: 网络返回值 timestamp: 网络返回值 id: 服务器广告id
     * 
     */
    public final Boolean deleteAdvert(final String id) {
        /*------------------判断网络是否连接------------------*/
        try {
            // Blocks on the network, so run it on a worker thread. It returns true only when the
            // server answers ret "0".
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new BangNetworkUnavailableRunnable(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String clientVer = null;
        clientVer = AppUtils.getClientVersion(this);
        // Every parameter, including the logged-in uid and the ad id, goes in the query string of
        // a GET; nothing is sent in a body.
        String path = "http://open.community.example/ad/user/del"
                + "?os=android" + "&timestamp="
                + System.currentTimeMillis() + "&client_flag=lmbang"
                + "&client_ver=" + clientVer + "&uid=" + Login.getUid(Bang.this)
                + "&id=" + id;
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        // 添加Cookie信息
        CookieStore cookie = Login.getCookieStore(getApplicationContext());
        httpClient.setCookieStore(cookie);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        try {
            /*-------------处理返回数据-------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.v("tag",strResult + "strResult");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new ShowBangNetworkBusyToast(Bang.this));
                refreshList();
                return false;
            }
            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            String timestamp = jsonObject.getString("timestamp");
            /*-------------处理Json------------*/
            if (retValue.equalsIgnoreCase("0")) {
                // Success returns right away without calling refreshList; every failure path calls
                // it.
                return true;

            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new ShowBangLoginTimeoutToast(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
                refreshList();
            } else {
                runOnUiThread(new BangToastMessage(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangDeleteAdvertTimeoutToast(Bang.this));
        } catch (UnknownHostException e) {
            runOnUiThread(new BangNetworkBusyToast(Bang.this));
            refreshList();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangDeleteAdvertErrorToast(Bang.this, e));
        }
        // Timeouts, general errors, a non-zero ret and the login redirect all end here with
        // refreshList and false.
        refreshList();
        return false;
    }

    //重新加载
    protected final void reloadData() {
        // Shows the overlay and marks a request in progress until clearRequesting runs, then
        // starts the header thread. onRefreshComplete is called at once, so the pull-to-refresh
        // header resets before the reload has finished.
        loadingLayout.setVisibility(View.VISIBLE);
        isRequesting = true;
        loadHeader();
        listView.onRefreshComplete();
    }

    @Override
    public final void onResult(Boolean result) {
        // true shows the search button and false removes it from the layout (GONE rather than
        // INVISIBLE).
        if (result)
            searchButton.setVisibility(View.VISIBLE);
        else
            searchButton.setVisibility(View.GONE);
    }
    
    public final Boolean loadAdBanner() {
        /*------------------判断网络是否连接------------------*/
        try {
            // Blocks on the network, so run it on a worker thread; a progress runnable is posted
            // before the request so the UI shows activity while it waits.
            if (!AppUtils.isNetworkAvailable(Bang.this)) {
                runOnUiThread(new NetworkUnavailableFallback(Bang.this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String clientVer = null;
        clientVer = AppUtils.getClientVersion(this);
        // The banner is looked up by group id and the logged-in uid, with the same client
        // parameters as the ad delete request.
        String path = "http://open.community.example/ad/bang/banner"
                + "?os=android"      + "&timestamp="
                + System.currentTimeMillis() + "&client_flag=lmbang"
                + "&client_ver=" + clientVer + "&uid=" + Login.getUid(Bang.this)
                + "&bid=" + bangId;
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpGet httpGet = new HttpGet(path);
        // 添加Cookie信息
        CookieStore cookie = Login.getCookieStore(getApplicationContext());
        httpClient.setCookieStore(cookie);
        runOnUiThread(new ShowBangProgress(Bang.this));
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
        try {
            /*-------------处理返回数据-------------*/
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.v("tag","_____"+strResult + "strResult++");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strResult);
            } catch (JSONException e) {
                // 转换 Json 出错
                runOnUiThread(new BangNetBusyToast(Bang.this));
                refreshList();
                return false;
            }
            String retValue = jsonObject.getString("ret");
            String msgValue = jsonObject.getString("msg");
            String timestamp = jsonObject.getString("timestamp");
            /*-------------处理Json------------*/
            if (retValue.equalsIgnoreCase("0")) {
                try {
                    // optJSONObject gives null when data is missing. In that case banner keeps its
                    // old value, and the method still returns true below.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject != null) {
                        // The response fields are stored in ImageInfo's setters: name holds id,
                        // path holds title, mimeType holds pic, dateAdded holds type, resolution
                        // holds tid, and orientation holds url. The banner click reads type, tid
                        // and url back through the matching getters.
                        banner = new ImageInfo();
                        banner.setName(dataObject.optString("id"));
                        banner.setPath(dataObject.optString("title"));
                        banner.setMimeType(dataObject.optString("pic"));//图片地址
                        banner.setDateAdded(dataObject.optString("type"));//type 0,1 
                        banner.setResolution(dataObject.optString("tid"));//tid 话题id
                        banner.setOrientation(dataObject.optString("url"));
                        banner.getName();
                        banner.getPath();
                        banner.getMimeType();
                        banner.getDateAdded();
                        banner.getResolution();
                        banner.getOrientation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshList();
                }
                // A ret of "0" always returns true, even when parsing the data threw, because the
                // catch only logs and refreshes.
                return true;

            } else if (retValue.equals("100001")) {// 用户未登录
                // 显示登录提示
                runOnUiThread(new BaseNotLoggedInTask(Bang.this));
                Intent intent = new Intent(Bang.this, Login.class);
                finish();
                startActivity(intent);
                refreshList();
            } else {
                runOnUiThread(new BangToastMessage(Bang.this, msgValue));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new BangAdBannerTimeoutToast(Bang.this));
        } catch (UnknownHostException e) {
            runOnUiThread(new BangBusyToast(Bang.this));
            refreshList();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new BangErrorToast(Bang.this, e));
        }
        refreshList();
        return false;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选城市
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 6391 is the request code used when the filter area opens SelectCity for bid
                // 8309.
                case 6391:
                    String city_id2 = data.getStringExtra("city_id");
                    String city_name2 = data.getStringExtra("select_city_name");
                    Log.v("tag",city_id2 + "city_id2");
                    Log.v("tag",city_name2 + "select_city_name2");
                    // The city label is updated and the overlay is shown before the reload thread
                    // starts, so the new choice is visible at once.
                    cityText.setText(city_name2);
                    loadingLayout.setVisibility(View.VISIBLE);
                    // "1" or an empty id means all cities, which clears the filter. Any other id,
                    // such as "25", is stored in cityId and the filtered reload runs.
                    if (city_id2.equals("1")||"".equals(city_id2)||city_id2==null) {
                        isCityFiltered = false;
                        new Thread(new BangActivityResultRefreshRunnable(Bang.this)).start();
                    } else {
                        cityId = city_id2;
                        isCityFiltered = true;
                        new Thread(new BangRefreshWithFlagRunnable(Bang.this)).start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always finishes the screen, even when it is embedded in a tab, unlike the on-screen back
        // button, which hands navigation to the host tab.
        finish();
    }

    @Override
    public void onClick(View arg0) {
        // Clicks are routed by comparing the clicked view's identity with the fields set in
        // onCreate; views not listed here do nothing.
        if (arg0 == backButton) {
            // An embedded screen asks its host tab container to go back. A fromTab value not
            // matched below does nothing, and only a standalone screen finishes itself.
            if (fromTab != null) {
                if (fromTab.equals("关注")) {
                    GuanZhu.instance.popView();
                } else if (fromTab.equals("我的帮")) {
                    MaMaBang.instance.goBack();
                }else if (fromTab.equals("我的")){
                	WoDe.instance.goBack();
                }else if (fromTab.equals("广场")){
                	GuangChang.instance.popView();
                }
            } else {
                finish();
            }
        } else if (arg0 == memberLayout) {
            Intent intent = new Intent(Bang.this, Member.class);
            intent.putExtra("id", bangId);
            // An embedded screen opens the member list inside its tab through
            // WoDe_First_Page.openTab instead of starting a separate activity.
            if (fromTab != null) {
                WoDe_First_Page.openTab(intent, fromTab);
            } else {
                startActivity(intent);
            }
        } else if (arg0 == tagToggleLayout) {
            // The tag strip and its arrow are always shown or hidden together.
            if (tagScrollView.getVisibility() == View.VISIBLE) {
                tagScrollView.setVisibility(View.GONE);
                tagArrow.setVisibility(View.GONE);
            } else {
                tagScrollView.setVisibility(View.VISIBLE);
                tagArrow.setVisibility(View.VISIBLE);
            }
        } else if (arg0 == tagTab) {
            // Choosing the tag tab hides the strip, clears the city filter, resets every tag
            // colour and highlights this tab. It then reloads on a worker thread with the overlay
            // shown.
            tagScrollView.setVisibility(View.GONE);
            tagArrow.setVisibility(View.GONE);
            sortLabel.setText("标签");
            tagFilterLayout.setVisibility(View.VISIBLE);
            filterHint.setVisibility(View.GONE);
            isCityFiltered = false;
            for (int i = 0; i < tagViews.size(); i++) {
                ((TextView) tagViews.get(i)).setTextColor(getResources()
                        .getColor(R.color.light_gray));
            }
            tagTab.setTextColor(getResources().getColor(R.color.orange_color));
            loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new BangLoadTask(Bang.this)).start();
        } else if (arg0 == postLayout) {

        } else if (arg0 == newTopicButton) {
            // When isTourist is false, a dialog asks the user to bind an account before posting;
            // its two buttons use listeners defined elsewhere.
            if (!isTourist) {// 游客
                final AlertDialog.Builder builder;
                // When embedded (fromTab set), the dialog is built on the parent activity rather
                // than on this screen.
                if (fromTab != null) {
                    builder = new AlertDialog.Builder(Bang.this.getParent());
                } else {
                    builder = new AlertDialog.Builder(Bang.this);
                }
                builder.setIcon(R.drawable.alert2);
                builder.setTitle("提示");
                builder.setMessage("您还没有绑定账号，绑定完才可以发新帖哦，是否现在绑定？");
                builder.setPositiveButton("确定", new OpenLoginDialogListener(
                        Bang.this));
                builder.setNegativeButton("稍后再说", new OnCreateTopicClickListener(
                        Bang.this));

                builder.create().show();
            } else if (joinStatus.equals("1")) {// 登录用户，已加入
                if (publishType == 0) {// 普通话题
                    Intent intent = new Intent(Bang.this,
                            FenXiang_First_Page.class);
                    intent.putExtra("bid", bangId);
                    intent.putExtra("bang_tou_xiang_url", bangHeadUrl);
                    startActivity(intent);
                } else if (publishType == 1) {// 淘宝产品
                    Intent intent = new Intent(Bang.this,
                            Publish_TaoBao_Goods_Page.class);
                    intent.putExtra("bid", bangId);
                    intent.putExtra("bang_tou_xiang_url", bangHeadUrl);
                    startActivity(intent);
                    publishPanel.setVisibility(View.GONE);
                } else if (publishType == 2) {
                    // With verifyType 2, the publish panel slides up from one own-height below to
                    // its place over 500 ms; any other verifyType goes straight to the share page.
                    if (verifyType == 2) {
                        publishPanel.setVisibility(View.VISIBLE);
                        AnimationSet set = new AnimationSet(true);
                        TranslateAnimation trans = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0, // X轴开始的位置
                                Animation.RELATIVE_TO_SELF, 0, // X轴结束的位置
                                Animation.RELATIVE_TO_SELF, 1, // Y轴的开始位置
                                Animation.RELATIVE_TO_SELF, 0); // Y轴的结束位置
                        trans.setDuration(500);
                        set.addAnimation(trans);
                        publishPanel.startAnimation(set);
                    } else {
                        Intent intent = new Intent(Bang.this,
                                FenXiang_First_Page.class);
                        intent.putExtra("bid", bangId);
                        intent.putExtra("bang_tou_xiang_url", bangHeadUrl);
                        startActivity(intent);
                    }
                }
            } else {// 登录用户，未加入
                AlertDialog.Builder builder;
                if (fromTab != null) {
                    builder = new AlertDialog.Builder(Bang.this.getParent());
                } else {
                    builder = new AlertDialog.Builder(Bang.this);
                }
                builder.setTitle("未加入此帮");
                builder.setMessage("您还未加入此帮，不能创建新话题，请按加入按钮加入此帮后创建!");
                builder.setPositiveButton("加入帮", new BangDialogConfirmListener(
                        Bang.this));
                builder.setNegativeButton("不加入", null);
                builder.create().show();
            }
        } else if (arg0 == quitButton) {
            // A joined user must confirm before quitting. A user who has not joined gets the
            // overlay and BangRefreshRunnable on a worker thread instead.
            if (joinStatus.equals("1")) {// 已加入

                final AlertDialog.Builder builder = new AlertDialog.Builder(Bang.this);
                builder.setTitle("退出帮");
                builder.setMessage("您确定要退出该帮吗？");
                builder.setPositiveButton("退出帮", new BangConfirmListener(Bang.this));
                builder.setNegativeButton("不退出", null);

                builder.create().show();
            } else {// 未加入
                loadingLayout.setVisibility(View.VISIBLE);
                new Thread(new BangRefreshRunnable(Bang.this)).start();
            }
        } else if (arg0 == detailsLayout) {
            // topicType is filled by loadBangDetails, so this click relies on the details having
            // loaded. Type "3" also passes the group's latitude and longitude.
            if (topicType.equals("1")) {
                Intent intent = new Intent(Bang.this,Bang_details_baobao.class);
                intent.putExtra("bid", bangId);
                if (fromTab != null) {
                    WoDe_First_Page.openTab(intent, fromTab);
                } else {
                    startActivity(intent);
                }
            } else if(topicType.equals("3")){
                Intent intent = new Intent(Bang.this, Bang_details_position.class);
                intent.putExtra("bid", bangId);
                intent.putExtra("lat", latitude);
                intent.putExtra("lon", longitude);
                if (fromTab != null) {
                    WoDe_First_Page.openTab(intent, fromTab);
                } else {
                    startActivity(intent);
                }
                
            } else {
                Intent intent = new Intent(Bang.this, Bang_details_default.class);
                intent.putExtra("bid", bangId);
                if (fromTab != null) {
                    WoDe_First_Page.openTab(intent, fromTab);
                } else {
                    startActivity(intent);
                }
            }
        } else if (arg0 == tagFilterLayout) {
            // For bid 8309 the filter area opens the city picker, whose result returns through
            // onActivityResult with code 6391; other groups get the sort popup.
            if (bangId.equals("8309")) {
                Intent intent = new Intent(Bang.this, SelectCity.class);
                startActivityForResult(intent, 6391);
            } else {
                arrowImage.setImageResource(R.drawable.group_arrow_up);
                // The popup is built once and reused. Later clicks only show it again, so its list
                // keeps the names from when it was first built.
                if (tagPopup != null) {
                    tagPopup.showAsDropDown(tagFilterLayout,
                            -AppUtils.dip2px(this, 29), 0);
                } else {
                    LayoutInflater mLayoutInflater = LayoutInflater.from(Bang.this);
                    View pView = mLayoutInflater.inflate(R.layout.popup_menu_group, null);
                    // The popup is 187 by 178 dp, focusable, and shown 29 dp to the left of the
                    // filter area's left edge.
                    tagPopup = new PopupWindow(pView,
                            AppUtils.dip2px(this, 187), AppUtils
                                    .dip2px(this, 178), true);
                    tagPopup.update();
                    // A PopupWindow only dismisses on outside touches when it has a background, so
                    // an empty BitmapDrawable is set.
                    tagPopup.setBackgroundDrawable(new BitmapDrawable());

                    tagPopup.showAsDropDown(tagFilterLayout,
                            -AppUtils.dip2px(this, 29), 0);
                    tagPopup.setOnDismissListener(new BangPopupDismissListener(Bang.this));

                    tagListView = (ListView) pView.findViewById(R.id.listView);
                    tagNames = getResources().getStringArray(R.array.sort_names_new);
                    // A server sort name replaces one entry of the resource array. For example,
                    // sortMode 2 with sortName "Hot" shows "Hot" as the third item.
                    if (sortMode >= 0) tagNames[sortMode] = sortName;

                    ArrayAdapter adapter = new ArrayAdapter(Bang.this, R.layout.list_item_bang_tag, R.id.city_name, tagNames);
                    tagListView.setAdapter(adapter);
                    tagListView.setOnItemClickListener(new BangItemClickListener(Bang.this));
                }
            }
        } else if (arg0 == hotChatLayout) {
            Intent intent = new Intent(Bang.this, GroupChatBangHot.class);
            intent.putExtra("bid", bangId);
            startActivity(intent);
        } else if (arg0 == picWaterfallLayout) {
            Intent intent = new Intent(Bang.this,Bang_pic_water_fall.class);
            intent.putExtra("bid", bangId);
            startActivity(intent);
        } else if (arg0 == shareTopicButton) {// 快速分享
            Intent intent = new Intent(Bang.this, FenXiang_First_Page.class);
            intent.putExtra("bid", bangId);
            intent.putExtra("bang_tou_xiang_url", bangHeadUrl);
            startActivity(intent);
            publishPanel.setVisibility(View.GONE);
        } else if (arg0 == taobaoButton) {// 淘宝分享
            Intent intent = new Intent(Bang.this,Publish_TaoBao_Goods_Page.class);
            intent.putExtra("bid", bangId);
            intent.putExtra("bang_tou_xiang_url", bangHeadUrl);
            startActivity(intent);
            publishPanel.setVisibility(View.GONE);
        } else if (arg0 == closePanelButton) {
            // The panel slides from its place down one own-height over 500 ms, and it is set to
            // GONE right after the animation starts.
            AnimationSet disSet = new AnimationSet(true);
            TranslateAnimation disTrans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, // X轴开始的位置
                    Animation.RELATIVE_TO_SELF, 0, // X轴结束的位置
                    Animation.RELATIVE_TO_SELF, 0, // Y轴的开始位置
                    Animation.RELATIVE_TO_SELF, 1); // Y轴的结束位置
            disTrans.setDuration(500);
            disSet.addAnimation(disTrans);
            publishPanel.startAnimation(disSet);
            publishPanel.setVisibility(View.GONE);
        } else if (arg0 == searchButton) {
            Intent intent = new Intent(Bang.this, SearchTopicInBang.class);
            intent.putExtra("bid", bangId);
            intent.putExtra("joinstatus", joinStatus);
            startActivity(intent);
        } else if (arg0 == bannerImage) {
            String s = "banner.getType()" + banner.getDateAdded();
            // Banner type "1" opens the topic whose id was stored as resolution. Type "0" opens
            // the stored url; any other type does nothing.
            if ("1".equals(banner.getDateAdded())) {
                Intent intent = new Intent(Bang.this,Topic.class);
                intent.putExtra("tid", banner.getResolution());
                intent.putExtra("flag", "banner");
                intent.putExtra("ref", "bangBanner");
                startActivity(intent);
            } else if ("0".equals(banner.getDateAdded())) {
                try {//本地浏览器
                    // The url is handed to any app that can view it; if starting that throws, the
                    // in-app WebActivity opens the same url instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(banner.getOrientation())));
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setClass(Bang.this, WebActivity.class);//用内置的浏览器
                    intent.putExtra("type","广告");
                    intent.putExtra("url",banner.getOrientation());
                    startActivity(intent);
                }
            }
        }else if (arg0 == refreshImage){
        	// The refresh icon starts BangDataLoadThread directly, without showing the loading
        	// overlay first.
        	new BangDataLoadThread(Bang.this).start();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is recorded before the layout is built; onResume records it again when the
        // screen returns.
        AppConfig.className = appName;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_chat_index);
        preferences = PreferenceManager.getDefaultSharedPreferences(Bang.this);

        // The binding flag is read here and again in onResume, so a binding done on another screen
        // takes effect when the user comes back.
        isTourist = preferences.getBoolean("tourist_binding", false);
        searchButton = (Button) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(Bang.this);

        publishPanel = (LinearLayout) findViewById(R.id.publishPanel);
        shareTopicButton = (Button) findViewById(R.id.shareTopicButton);
        shareTopicButton.setOnClickListener(this);
        taobaoButton = (Button) findViewById(R.id.taobaoButton);
        taobaoButton.setOnClickListener(this);
        closePanelButton = (Button) findViewById(R.id.closePanelButton);
        closePanelButton.setOnClickListener(this);
        publishPanel.setOnTouchListener(new NoOpTouchListener(Bang.this));

        margin = AppUtils.dip2px(Bang.this, 20);
        // Created before loadHeader at the end of onCreate, because the background loads it starts
        // send their rows to this handler.
        dataHandler = new BangListUpdateHandler(Bang.this);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        backButton = (Button) findViewById(R.id.headerButton1);
        filterHint = (TextView) findViewById(R.id.filterHint);
        backButton.setOnClickListener(Bang.this);
        listView =  (PullToRefreshListView) findViewById(R.id.listView);
        listView.setonRefreshListener(new BangRefreshCallback(Bang.this));
        listView.setOnMoveListener(Bang.this);
        listView.setOnScrollListener(new PhotoWallTask(Bang.this));
        cityText = (TextView) findViewById(R.id.city_name);
        tagFilterLayout = (LinearLayout) findViewById(R.id.tagFilterLayout);
        tagFilterLayout.setOnClickListener(Bang.this);
        arrowImage = (ImageView) findViewById(R.id.arrow_image);
        newTopicButton = (Button) findViewById(R.id.headerButton2);
        
        
        
        Intent intent = getIntent();
        fromTab = intent.getStringExtra("fromTab");
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        // The overlay starts visible, and BangNoTouchListener is attached to it while the first
        // load runs.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setOnTouchListener(new BangNoTouchListener(Bang.this));
        // The launching intent must carry bid: bangId.equals is called on it further down without
        // a null check.
        bangId = intent.getStringExtra("bid");
        
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String gid = Login.getGid(getApplicationContext());
        // Admin rights are only parsed for gid "5". Missing or malformed admin_rights_json throws,
        // the exception is swallowed, and all three flags stay false.
        if (gid.equals("5")){
            String adminRights = preferences.getString("admin_rights_json", "");
            try {
                JSONObject obj = new JSONObject(adminRights);
                if(obj.has("gid")){
                    int opt_gid = obj.getInt("gid");
                    // Admin gid 1 gets move and delete rights in every group.
                    if(opt_gid == 1) {
                        isAdmin = true;
                        canMoveTopic = true;
                        canDeleteTopic = true;
                    } else if(opt_gid == 2){
                        isAdmin = true;
                        String movetopic = obj.getString("movetopic");
                        String[] mts = movetopic.split(",");
                        for (int i=0; i<mts.length; i++){
                            String bbId = mts[i];
                            if(bbId.equals(bangId)){
                                canMoveTopic = true;
                                break;
                            }
                        }
                        String deltopic = obj.getString("deltopic");
                        String[] dts = deltopic.split(",");
                        for(int i=0; i<dts.length; i++){
                            String bbId = dts[i];
                            if(bbId.equals(bangId)){
                                canDeleteTopic = true;
                                break;
                            }
                        }
                    }                  
                }
            } catch (Exception e){
                
            }
        }
        
        guideImage = (ImageView) findViewById(R.id.guide_image);
        guideLayout = (LinearLayout) findViewById(R.id.guide_layout);
        // The guide overlay shows until the banglist_guide preference is true; the two dismiss
        // listeners attached below are defined elsewhere.
        if (!preferences.getBoolean("banglist_guide", false)) {
            guideImage.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
        }
        guideImage.setOnClickListener(new GuideDismissListener(Bang.this));
        guideLayout.setOnClickListener(new BangGuideDismissListener(Bang.this));
        LayoutInflater inflater = LayoutInflater.from(Bang.this);
        View headLayout = inflater.inflate(R.layout.bang_header, null);
        sortLabel = (TextView) headLayout.findViewById(R.id.filterText2);
        headerContainer = (LinearLayout) headLayout.findViewById(R.id.headerContainer);
        tagScrollView = (HorizontalScrollView) headLayout.findViewById(R.id.tagScrollView);
        headImage = (ImageView) headLayout.findViewById(R.id.headImage);
        headProgress = (ProgressBar) headLayout.findViewById(R.id.headProgress);
        headerLayout = (RelativeLayout) headLayout.findViewById(R.id.headerLayout);
        // The header is added to the list here in onCreate. Older ListView versions require header
        // views to be added before an adapter is set.
        listView.addHeaderView(headLayout);
        quitButton = (ImageView) headLayout.findViewById(R.id.quitButton);
        quitButton.setOnClickListener(Bang.this);
        
        memberText = (TextView) headLayout.findViewById(R.id.memberText);
        detailsLayout = (LinearLayout) headLayout.findViewById(R.id.detailsLayout);
        detailsLayout.setOnClickListener(Bang.this);
        hotChatLayout = (LinearLayout) headLayout.findViewById(R.id.hotChatLayout);
        hotChatLayout.setOnClickListener(Bang.this);
        picWaterfallLayout = (RelativeLayout) headLayout.findViewById(R.id.picWaterfallLayout);
        picWaterfallLayout.setOnClickListener(Bang.this);
        infoText = (TextView) headLayout.findViewById(R.id.infoText);
        tagArrow = (ImageView) headLayout.findViewById(R.id.tab_arrow);
        topicCountText = (TextView) headLayout.findViewById(R.id.topicCountText);
        postCountText = (TextView) headLayout.findViewById(R.id.postCountText);
        memberLayout = (LinearLayout) headLayout.findViewById(R.id.memberLayout);
        memberCountText = (TextView) headLayout.findViewById(R.id.memberCountText);
        tagTab = (TextView) headLayout.findViewById(R.id.tagTab);
        tagTab.setOnClickListener(Bang.this);
        memberLayout.setOnClickListener(Bang.this);
        newTopicButton.setOnClickListener(Bang.this);
        postLayout = (LinearLayout) headLayout.findViewById(R.id.postLayout);
        postLayout.setOnClickListener(Bang.this);
        tagToggleLayout = (LinearLayout) headLayout.findViewById(R.id.tagToggleLayout);
        tagToggleLayout.setOnClickListener(Bang.this);
        bannerLayout = (RelativeLayout) headLayout.findViewById(R.id.bannerLayout);
        bannerLayout.setOnClickListener(Bang.this);
        bannerImage =  (ImageView) headLayout.findViewById(R.id.bannerImage);
        bannerImage.setOnClickListener(Bang.this);
        extraImage = (ImageView) headLayout.findViewById(R.id.extraImage);
        extraImage.setOnClickListener(Bang.this);
        refreshImage = (ImageView) headLayout.findViewById(R.id.refreshImage);
        refreshImage.setOnClickListener(Bang.this);
        // The footer is inflated and its load-more button wired here, but it is not attached to
        // the list in this method.
        footerView = LayoutInflater.from(Bang.this).inflate(R.layout.list_item_footer, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.refresh_btn2);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.refresh_progress2);
        loadMoreButton.setOnClickListener(new BangClickListener(Bang.this));
        // For bid 8309 the saved city choice is restored: an empty choice or "1" means no filter,
        // and any other id is stored in cityId with its name shown. Other groups show the
        // last-reply sort label instead.
        if (bangId.equals("8309")) {
            String cityId2= preferences.getString("select_city", "");
            String cityName2= preferences.getString("select_city_name", "全部");
            Log.v("tag",cityId2 + "select_city");
            Log.v("tag",cityName2 + "select_city_name");
            if (TextUtils.isEmpty(cityId2) || cityId2.equals("1")) {
                isCityFiltered = false;
                cityText.setText("全部");
            } else {
                cityId = cityId2;
                isCityFiltered = true;
                cityText.setText(cityName2);
            }
        } else {
            cityText.setText("最后回复");
        }
        // Loading starts only after every view, listener and dataHandler above exists, because the
        // background work updates them.
        loadHeader();
        
        // Registered last, so a broadcast cannot start a reload before the views it touches are
        // ready; both are unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("Refresh_my_bang_action");
        myBangRefreshReceiver = new Bang$updateMyBang(this);
        registerReceiver(myBangRefreshReceiver, filter);
        
        IntentFilter filter2 = new IntentFilter("Refresh_my_bang_head_action");
        myBangHeadRefreshReceiver = new Bang$updateMyBangHead(this);
        registerReceiver(myBangHeadRefreshReceiver, filter2);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared widget is hidden here and also in onPause, so it does not outlive this
        // screen.
        if (MainTab.sharedWidgetB != null) {
            MainTab.sharedWidgetB.hide();
        }
        // Only a standalone screen takes its view tree apart and requests garbage collection; an
        // embedded one leaves its views to the host.
        if (fromTab == null) {
            View rootView = findViewById(R.id.rootLayout);
            recycleView(rootView);
            System.gc();
        }
        // These must pair with the registrations in onCreate, or the receivers would leak along
        // with this activity.
        unregisterReceiver(myBangRefreshReceiver);
        unregisterReceiver(myBangHeadRefreshReceiver);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When embedded, the back key is reported as not handled, so this activity does not
        // consume it.
        if (fromTab != null) {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                return false;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new bid and fromTab and reloads details and topics on a
        // worker thread; nothing else is reset here.
        loadingLayout.setVisibility(View.VISIBLE);
        bangId = intent.getStringExtra("bid");
        fromTab = intent.getStringExtra("fromTab");
        new Thread(new BangDetailsAndTopicsLoadTask(Bang.this)).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause call pairs with the resume call in onResume, and the shared widget
        // is hidden whenever the screen leaves the foreground.
        MobclickAgent.onPause(Bang.this);
        if (MainTab.sharedWidgetB != null) {
            MainTab.sharedWidgetB.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(Bang.this);
        AppConfig.className = appName;
        if (fromTab == null) {
            // Session tracking runs only for a standalone screen; it is started here and stopped
            // in onStop.
            SessionTracker.start(Bang.this);
        }
        // Re-reading the flag lets the new-topic click see a binding made while this screen was in
        // the background.
        isTourist = preferences.getBoolean("tourist_binding", false);
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(Bang.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with SessionTracker.start in onResume and uses the same condition, so starts and
        // stops stay balanced.
        if (fromTab == null) {
            SessionTracker.stop(Bang.this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity closes an open sort popup and resets the arrow; the
        // event is still passed on to the default handling.
        if ((tagPopup != null) && (tagPopup.isShowing())) {
            tagPopup.dismiss();
            arrowImage.setImageResource(R.drawable.group_arrow_down);
        }
        return super.onTouchEvent(event);
    }

}
