/*
 * Lets the user pick people from four lists (contacts, follows, fans and a keyword search) and
 * post an invite carrying a chosen uid and the group id from the launching Intent. Click handlers,
 * pull-to-refresh callbacks and onCreate show the loading bar and start a worker thread; the
 * request methods run on that thread, parse the JSON reply into HashMap records in the matching
 * list field, and post Runnable tasks back through runOnUiThread for adapters, footers and toasts.
 * Paged lists use 25 rows per page and share the static totalCount, which each successful load
 * overwrites. A "ret" of 100001 from any request closes this screen and opens Login.
 */
package com.lanravo.microlife;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.adapter.ForwardAdapter;
import com.lanravo.widget.TextFormatter;

public class GroupChatNewMember extends BaseActivity implements View.OnClickListener {
    private LinearLayout contactTab;
    private LinearLayout fansTab;
    private Button searchButton;
    /**
     * The four pull-to-refresh lists share one screen area; onClick keeps exactly one of them
     * visible, depending on the tab chosen.
     */
    PullToRefreshListView fansListView;
    private LinearLayout followTab;
    PullToRefreshListView followListView;
    private Button backButton;
    PullToRefreshListView contactListView;
    PullToRefreshListView searchListView;
    private EditText searchInput;
    ForwardAdapter searchAdapter;
    ForwardAdapter followAdapter;
    ForwardAdapter contactAdapter;
    ForwardAdapter fansAdapter;
    LinearLayout loadingView;
	/**
	 * Written into AppConfig.className in onCreate.
	 */
	private String tag="GroupChatNewMember";

    String userId = "";
    /**
     * Holds one of "link", "guanzhu", "fans" or "search", set by onClick; it starts as "link", the
     * same value the contact tab sets.
     */
    String currentTab = "link";
    /**
     * Each list holds HashMap rows built by its request method; paged loads append to the list,
     * and a reset clears it only after a reply with ret "0" arrives, so a failed reset leaves the
     * old rows in place.
     */
    ArrayList fansList = new ArrayList();
    ArrayList<HashMap> followList = new ArrayList<HashMap>();
    ArrayList searchResults = new ArrayList();
    ArrayList contactList = new ArrayList();
    View headerView;
    /**
     * Static, so one count is shared by every tab and every instance; the last successful paged
     * load (search, fans or follows) decides its value.
     */
    static int totalCount = 0;
    String keyword = "";
    String groupId = "";

    /**
     * Read by onCreateDialog for the "nickname" and "headicon" entries of the confirm dialog.
     */
    HashMap selectedMember = new HashMap();

    int padding;

    private Button inviteButton;
    /**
     * Passed to Html.fromHtml so that images in signature markup resolve through this activity.
     */
    private Html.ImageGetter imageGetter = new GroupChatNewMemberDrawableImageGetter(this);


    /**
     * Runs on a worker thread, so every UI effect goes through runOnUiThread. Network trouble, an
     * unparsable body, a non-zero ret and exceptions each post their own toast task. A missing
     * "ret" or "msg" key throws JSONException from getString, which the outer catch (Exception)
     * turns into the generic error toast.
     */
    Boolean searchMembers(Boolean isReset, String pattern) {
    	
		try {
			//判断网络 
	    	if (false) {
		 	    throw new SocketException();
			}
	    	if(!AppUtils.isNetworkAvailable(GroupChatNewMember.this)){
				runOnUiThread(new GroupChatNewMemberSearchNetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

        // The next page is worked out from how many rows are already loaded; a reset starts again
        // from zero so page 1 is fetched.
        int count = 0;
        if (searchResults != null)
            count = searchResults.size();
        if (isReset) {
            count = 0;
        }

        // Both timeouts are set to 60000 ms on the client the factory returns, each time this
        // method runs.
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://open.service.example/find/");
        httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
        httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

        try {
            List params = new java.util.ArrayList();

            params.add(new BasicNameValuePair("s", pattern));
            params.add(new BasicNameValuePair("t", "3"));
            // Page number is rows loaded divided by 25, plus one: with 0 rows it asks for page 1,
            // with 50 rows it asks for page 3.
            params.add(new BasicNameValuePair("p", (count / 25 + 1) + ""));
            params.add(new BasicNameValuePair("ps", "25"));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            
            // The cookie store from Login is attached before execute, so the request goes out with
            // the stored session cookies.
            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = httpClient.execute(httpPost);

            // The whole body is read into a string; if it is not a JSON object the method stops
            // with the busy toast and touches no list.
            String resultStr = EntityUtils.toString(response.getEntity());
            JSONObject root = null;
            try {
                root = new JSONObject(resultStr);
            } catch (JSONException e) {
                runOnUiThread(new GroupChatNewMemberSearchNetworkBusyToastTask(this));
                return false;
            }

            String retStr = root.getString("ret");
            String msgStr = root.getString("msg");

            // Only "0" counts as success; any other value falls through to the branch that checks
            // for 100001 or shows the server's msg.
            if (retStr.equalsIgnoreCase("0")) {
                JSONObject data = root.getJSONObject("data");
                // data_count replaces the shared totalCount before the rows are read.
                totalCount = data.getInt("data_count");
                try {
                    // The list is cleared here, after a successful reply, so a reset that fails
                    // earlier keeps the rows on screen.
                    if (isReset) {
                        searchResults.clear();
                    }
                    JSONArray array = data.getJSONArray("data_list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject result = array.getJSONObject(i);
                        String nickname = result.getString("nickname");
                        String uid = result.getString("uid");
                        String bangs = result.getString("bangs");
                        String favorites = result.getString("favorites");
                        String idolnum = result.getString("idolnum");
                        String fansnum = result.getString("fansnum");
                        String signature = result.getString("signature");
                        // Signature text goes through TextFormatter, then Html.fromHtml, and is
                        // stored as a Spanned, not a String.
                        signature = TextFormatter.format(signature);
                        Spanned recent = Html.fromHtml(signature, imageGetter, null);
                        String headicon = result.getString("face");
                        String bbtype = result.getString("bbtype");
                        String bbbirthday = result.getString("bbbirthday");

                        HashMap singleRecord = new HashMap();
                        singleRecord.put("nickname", nickname);
                        singleRecord.put("uid", uid);
                        singleRecord.put("bangs", bangs);
                        singleRecord.put("favorites", favorites);
                        singleRecord.put("idolnum", idolnum);
                        singleRecord.put("fansnum", fansnum);
                        singleRecord.put("face", headicon);
                        singleRecord.put("bbtype", bbtype);
                        singleRecord.put("bbbirthday", bbbirthday);
                        // Search rows carry fewer keys than fan or follow rows: there are no
                        // lvicon, lv, daren, authtype or bbgender entries.
                        singleRecord.put("signature", recent);


                        searchResults.add(singleRecord);

                    }

                    // The adapter task is posted before the footer task, and both receive isReset
                    // so they know whether the list was replaced or extended.
                    runOnUiThread(new GroupChatNewMemberSearchAdapterUpdateTask(this, isReset));
                    runOnUiThread(new GroupChatNewMemberSearchFooterUpdateTask(this, isReset));
                } catch (JSONException e) {
                    // A JSON error partway through the loop keeps the rows already appended, but
                    // neither the adapter task nor the footer task is posted for them.
                    runOnUiThread(new GroupChatNewMemberSearchParseFailMessageToastTask(this, msgStr));
                }

            } else {

                // This branch calls finish() and startActivity from the worker thread, after the
                // toast task has been posted.
                if (retStr.equals("100001")) {
                    runOnUiThread(new GroupChatNewMemberSearchNotLoggedInToastTask(this));
                    finish();
                    Intent intent = new Intent(GroupChatNewMember.this, Login.class);
                    startActivity(intent);
                } else {
                    runOnUiThread(new GroupChatNewMemberSearchMessageToastTask(this, msgStr));
                }

            }
        } 
        catch(ConnectTimeoutException e) { 
         	//提示超时
    		e.printStackTrace();
    		// A connect timeout is caught ahead of the general Exception handler so it gets its
    		// own toast.
    		runOnUiThread(new GroupChatNewMemberSearchRequestTimeoutToastTask(this));
    		return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new GroupChatNewMemberSearchRequestErrorToastTask(this,e));
        }

        return false;
    }


    /**
     * Loads the fan list for uid into fansList, one 25-row page at a time, with the same network
     * check, paging rule and ret handling as searchMembers. Unlike the search request, it also
     * sends os, timestamp, client_flag and, when known, client_ver.
     */
    Boolean requestMembers(String uid, Boolean isReset) {
		try {
			//判断网络 
			if (false) {
			    throw new SocketException();
			}
			if(!AppUtils.isNetworkAvailable(GroupChatNewMember.this)){
				runOnUiThread(new NetworkUnavailableFinishRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
        // Same paging as the search: rows already in fansList pick the page number, and isReset
        // forces page 1.
        int count = 0;
        if (fansList != null)
            count = fansList.size();
        if (isReset) {
            count = 0;
        }

        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://open.service.example/haoyou/fans");


        httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
        httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

        try {
            List params = new java.util.ArrayList();


            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("p", (count / 25 + 1) + ""));
            params.add(new BasicNameValuePair("ps", "25"));
            params.add(new BasicNameValuePair("os", "android"));
            // The timestamp is the current time in milliseconds, so each request body differs.
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));

            params.add(new BasicNameValuePair("client_flag", "appclient"));
            // client_ver is sent only when AppUtils.getVersionName returns non-null.
            String versionCode = AppUtils.getVersionName(this);
            if (versionCode != null) params.add(new BasicNameValuePair("client_ver", versionCode));

            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = httpClient.execute(httpPost);

            String resultStr = EntityUtils.toString(response.getEntity());
            JSONObject root = null;
            try {
                root = new JSONObject(resultStr);
            } catch (JSONException e) {
                // The task posted on each failure path has its own name, so failure handling here
                // is separate from the search's.
                runOnUiThread(new NetworkBusyFinishRunnable(this));
                return false;
            }

            String retStr = root.getString("ret");
            String msgStr = root.getString("msg");

            if (retStr.equalsIgnoreCase("0")) {
                JSONObject data = root.getJSONObject("data");
                // fans_count replaces the shared totalCount.
                totalCount = data.getInt("fans_count");


                try {
                    if (isReset) {
                        fansList.clear();
                    }
                    JSONArray array = data.getJSONArray("fans_list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject result = array.getJSONObject(i);
                        // dateline is parsed with Long.parseLong; a non-numeric value throws
                        // NumberFormatException, which the inner JSONException catch does not
                        // handle, so it falls to the outer catch (Exception) and the
                        // request-failed task.
                        long dateNum = Long.parseLong(result.getString("dateline"));
                        String dateStr = AppUtils.formatDate(dateNum);
                        String nickname = result.getString("nickname");
                        String cid = result.getString("uid");
                        String bangs = result.getString("bangs");
                        String favorites = result.getString("favorites");
                        String idolnum = result.getString("idolnum");
                        String fansnum = result.getString("fansnum");

                        String signature = result.getString("signature");
                        signature = TextFormatter.format(signature);
                        Spanned recent = Html.fromHtml(signature, imageGetter, null);

                        String headicon = result.getString("face");

                        String bbtype = result.getString("bbtype");
                        String bbbirthday = result.getString("bbbirthday");

                        String authlv = result.getString("lvicon");
                        String authstatus = result.getString("lv");
                        String authicon = result.getString("daren");
                        String authtype = result.getString("authtype");
                        
                        // The fan row stores bbgender, authtype, lvicon, lv and daren besides the
                        // fields the search keeps, and it keeps dateline as the formatted date
                        // string.
                        String sex = result.getString("bbgender");

                        HashMap singleRecord = new HashMap();
                        singleRecord.put("lvicon", authlv);
                        singleRecord.put("lv", authstatus);
                        singleRecord.put("daren", authicon);

                        singleRecord.put("dateline", dateStr);
                        singleRecord.put("nickname", nickname);
                        singleRecord.put("uid", cid);
                        singleRecord.put("bangs", bangs);
                        singleRecord.put("favorites", favorites);
                        singleRecord.put("idolnum", idolnum);
                        singleRecord.put("fansnum", fansnum);
                        singleRecord.put("face", headicon);
                        singleRecord.put("bbtype", bbtype);
                        singleRecord.put("bbbirthday", bbbirthday);
                        singleRecord.put("signature", recent);
                        singleRecord.put("authtype", authtype);
                        singleRecord.put("bbgender", sex);


                        fansList.add(singleRecord);

                    }


                    // After a successful parse both the adapter and footer tasks are posted with
                    // isReset.
                    runOnUiThread(new UpdateAdapterRunnable(this, isReset));
                    runOnUiThread(new UpdateFooterRunnable(this, isReset));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // On a JSON error only the adapter task is posted, so rows already appended
                    // still show; the footer is left unchanged.
                    runOnUiThread(new UpdateAdapterRunnable(this, isReset));
                }

            } else {

                // Same handling as the search: toast task, finish, then start Login, all from the
                // worker thread.
                if (retStr.equals("100001")) {
                    runOnUiThread(new NotLoggedInMemberToastRunnable(this));
                    finish();
                    Intent intent = new Intent(GroupChatNewMember.this, Login.class);
                    startActivity(intent);
                } else {
                    runOnUiThread(new ShowMessageFinishRunnable(this, msgStr));
                }

            }

            // Posted after both the success branch and the ret-error branch, but not when the code
            // returns early or an exception is caught.
            runOnUiThread(new FinishLoadingRunnable(this));
        } 
        catch(ConnectTimeoutException e) { 
         	//提示超时
    		e.printStackTrace();
    		runOnUiThread(new RequestTimeoutFinishRunnable(this));
    		return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new RequestFailedFinishRunnable(this,e));
        }

        return false;
    }

    /**
     * Walks the view tree depth-first, detaching background drawable callbacks so a drawable no
     * longer points at its view, then empties each ViewGroup.
     */
    private void recycleViews(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        try {

            // Children are visited before removeAllViews, while they are still attached. Any
            // exception, such as the UnsupportedOperationException that AdapterView throws from
            // removeAllViews, ends work on that group only; the caller's loop goes on to the next
            // sibling.
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    recycleViews(((ViewGroup) v).getChildAt(i));
                }
                ((ViewGroup) v).removeAllViews();
            }
        } catch (Exception e) {
            // views that cannot be cleared are skipped
        }
    }

    /**
     * Posts uid and gid to the invite endpoint and returns true only when ret is "0". Every
     * failure path returns false after posting a toast task.
     */
    boolean inviteMember(String gid, String uid) {
    	try {
			//判断网络 
			if (false) {
			    throw new SocketException();
			}
			if(!AppUtils.isNetworkAvailable(GroupChatNewMember.this)){
				runOnUiThread(new GroupChatNewMemberInviteNetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
    	
        // Stays false unless the success branch sets it, so exceptions that reach the general
        // catch also yield false.
        boolean result = false;

        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://api.group.service.example/admin/invite");


        httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
        httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

        try {
            List params = new java.util.ArrayList();
            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("gid", gid));
            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "appclient"));
            String versionCode = AppUtils.getVersionName(this);
            if (versionCode != null) params.add(new BasicNameValuePair("client_ver", versionCode));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            
            // Sends the stored session cookies, as the other requests do.
            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = httpClient.execute(httpPost);
            String resultStr = EntityUtils.toString(response.getEntity());
            JSONObject root = null;
            try {
                root = new JSONObject(resultStr);
            } catch (JSONException e) {
                runOnUiThread(new GroupChatNewMemberInviteNetworkBusyToastTask(this));
                return false;
            }

            String retStr = root.getString("ret");
            String msgStr = root.getString("msg");

            // Success posts no UI task here; the caller gets only the true result.
            if (retStr.equalsIgnoreCase("0")) {
                result = true;
            } else {

                // A 100001 reply posts its toast, calls finish() and opens Login, and then still
                // reaches the DismissProgressTask below.
                if (retStr.equals("100001")) {
                    runOnUiThread(new GroupChatNewMemberInviteNotLoggedInToastTask(this));

                    finish();
                    Intent intent = new Intent(GroupChatNewMember.this, Login.class);
                    startActivity(intent);
                } else {
                    runOnUiThread(new GroupChatNewMemberInviteMessageToastTask(this, msgStr));
                }

                // Only in the non-zero ret branch: every server-side refusal, 100001 included,
                // posts this dismissal task, while success and exceptions do not.
                runOnUiThread(new DismissProgressTask(this));
            }
        } 
        catch(ConnectTimeoutException e) { 
           		//提示超时
           		e.printStackTrace();
           		runOnUiThread(new GroupChatNewMemberInviteRequestTimeoutToastTask(this));
           		return false;
           }
        catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new GroupChatNewMemberInviteRequestErrorToastTask(this,e));
        }


        return result;
    }


    /**
     * Loads the follow list for uid into followList in 25-row pages and finishes by calling
     * refreshFollowList, so HideLoadingDelayer is posted once the rows are in or a JSON error
     * stops the loop.
     */
    final Boolean loadFollows(String uid, Boolean isReset) {
		try {
			//判断网络 
			if (false) {
			    throw new SocketException();
			}
			if(!AppUtils.isNetworkAvailable(GroupChatNewMember.this)){
				runOnUiThread(new NetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

        // Same paging rule as the other lists: follow rows loaded so far pick the page, and
        // isReset forces page 1.
        int count = 0;
        if (followList != null)
            count = followList.size();
        if (isReset) {
            count = 0;
        }

        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://open.service.example/haoyou/follow");


        httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
        httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

        try {
            List params = new java.util.ArrayList();

            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("p", (count / 25 + 1) + ""));
            params.add(new BasicNameValuePair("ps", "25"));
            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));

            params.add(new BasicNameValuePair("client_flag", "appclient"));
            String versionCode = AppUtils.getVersionName(this);
            if (versionCode != null) params.add(new BasicNameValuePair("client_ver", versionCode));

            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            
            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = httpClient.execute(httpPost);

            String resultStr = EntityUtils.toString(response.getEntity());
            JSONObject root = null;
            try {
                root = new JSONObject(resultStr);
            } catch (JSONException e) {
                runOnUiThread(new NetworkBusyToastTask(this));
                return false;
            }

            String retStr = root.getString("ret");
            String msgStr = root.getString("msg");

            if (retStr.equalsIgnoreCase("0")) {
                // Here the list is cleared before "data" is read, so a reset reply with ret "0"
                // but no data object still empties followList before the outer catch handles the
                // JSONException.
                if (isReset) {
                    followList.clear();
                }
                JSONObject data = root.getJSONObject("data");
                totalCount = data.getInt("follow_count");
                try {
                    JSONArray array = data.getJSONArray("follow_list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject result = array.getJSONObject(i);
                        String nickname = result.getString("nickname");
                        String cid = result.getString("uid");
                        String bangs = result.getString("bangs");
                        String favorites = result.getString("favorites");
                        String idolnum = result.getString("idolnum");
                        String fansnum = result.getString("fansnum");
                        String signature = result.getString("signature");
                        signature = TextFormatter.format(signature);
                        Spanned recent = Html.fromHtml(signature, imageGetter, null);
                        String headicon = result.getString("face");
                        String bbtype = result.getString("bbtype");
                        String bbbirthday = result.getString("bbbirthday");

                        String authlv = result.getString("lvicon");
                        String authstatus = result.getString("lv");
                        String authicon = result.getString("daren");
                        String authtype = result.getString("authtype");
                        
                        String sex = result.getString("bbgender");

                        HashMap singleRecord = new HashMap();
                        // Follow rows keep the nickname twice, under raw_nickname and nickname, so
                        // one copy can be changed while the other keeps the server value.
                        singleRecord.put("raw_nickname", nickname);
                        singleRecord.put("nickname", nickname);
                        singleRecord.put("lvicon", authlv);
                        singleRecord.put("lv", authstatus);
                        singleRecord.put("daren", authicon);
                        singleRecord.put("uid", cid);
                        singleRecord.put("bangs", bangs);
                        singleRecord.put("favorites", favorites);
                        singleRecord.put("idolnum", idolnum);
                        singleRecord.put("fansnum", fansnum);
                        singleRecord.put("face", headicon);
                        singleRecord.put("bbtype", bbtype);
                        singleRecord.put("bbbirthday", bbbirthday);
                        singleRecord.put("signature", recent);
                        singleRecord.put("authtype", authtype);
                        singleRecord.put("bbgender", sex);


                        followList.add(singleRecord);

                    }
                    // Adapter task, then footer task, then refreshFollowList, which posts
                    // HideLoadingDelayer; all three get queued on the UI thread in that order.
                    runOnUiThread(new AdapterUpdateTask(this, isReset));
                    runOnUiThread(new FooterUpdateTask(this, isReset));


                    refreshFollowList();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    runOnUiThread(new AdapterUpdateTask(this, isReset));
                    // On a JSON error the partial rows are still pushed to the adapter and the
                    // loading delayer is still queued, but the footer is not updated.
                    refreshFollowList();
                }


            } else {

                // A ret other than "0" posts a toast only; no refreshFollowList runs on this path.
                if (retStr.equals("100001")) {
                    runOnUiThread(new NotLoggedInToastTask(this));
                    finish();
                    Intent intent = new Intent(GroupChatNewMember.this, Login.class);
                    startActivity(intent);
                } else {
                    runOnUiThread(new GroupChatNewMemberFollowsMessageToastTask(this, msgStr));
                }

            }


        }
        catch(ConnectTimeoutException e) { 
         	//提示超时
    		e.printStackTrace();
    		runOnUiThread(new RequestTimeoutToastTask(this));
    		return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new RequestErrorToastTask(this,e));
        }

        return false;
    }

    // Shows the loading bar and runs the load task on a worker thread.
    void loadFollows() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new HideHeaderRunnable(this)).start();
    }

    /**
     * Shows the loading bar on the UI thread before HideSpinnerRunnable starts on a new thread.
     */
    void loadFans() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new HideSpinnerRunnable(this)).start();
    }

	
    /**
     * Can be called from the worker thread, because it only posts HideLoadingDelayer to the UI
     * thread.
     */
    final void refreshFollowList() {
    	runOnUiThread(new HideLoadingDelayer(this));
    }

    /**
     * Shows the loading bar and then starts ReloadMembersRunnable on its own thread.
     */
    void loadSearch() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new ReloadMembersRunnable(this)).start();
    }


    /**
     * Fetches the whole contact list in one unpaged request; contactList is replaced on success,
     * and the adapter is created afresh through AdapterCreateTask.
     */
    final Boolean loadContacts() {
		try {
			//判断网络 
			if (false) {
			    throw new SocketException();
			}
			if(!AppUtils.isNetworkAvailable(GroupChatNewMember.this)){
				runOnUiThread(new GroupChatNewMemberContactsNetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
        // The contact request sends only the client fields (os, timestamp, client_flag,
        // client_ver), not a uid.
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
        HttpPost httpPost = new HttpPost("http://api.group.service.example/user/contact");


        httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
        httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

        try {
            List params = new java.util.ArrayList();

            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "appclient"));
            String versionCode = AppUtils.getVersionName(this);
            if (versionCode != null) params.add(new BasicNameValuePair("client_ver", versionCode));

            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            
            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = httpClient.execute(httpPost);

            String resultStr = EntityUtils.toString(response.getEntity());
            JSONObject root = null;
            try {
                root = new JSONObject(resultStr);
            } catch (JSONException e) {
                runOnUiThread(new GroupChatNewMemberContactsNetworkBusyToastTask(this));
                return false;
            }

            String retStr = root.getString("ret");
            String msgStr = root.getString("msg");

            // For contacts, "data" is a JSON array of rows, not an object holding a list and a
            // count, so totalCount is left unchanged.
            if (retStr.equalsIgnoreCase("0")) {
                JSONArray list = root.getJSONArray("data");


                // Cleared only after ret is "0", so a failed reload keeps the previous contacts.
                contactList.clear();
                for (int i = 0; i < list.length(); i++) {
                    HashMap singleRecord = new HashMap();
                    JSONObject result = list.getJSONObject(i);

                    String uid = result.getString("uid");
                    String nickname = result.getString("nickname");
                    String headicon = result.getString("face");

                    singleRecord.put("uid", uid);
                    singleRecord.put("nickname", nickname);
                    singleRecord.put("face", headicon);
                    contactList.add(singleRecord);
                }

                // Contact rows hold just uid, nickname and face.
                runOnUiThread(new AdapterCreateTask(this));
            } else {

                if (retStr.equals("100001")) {
                    runOnUiThread(new GroupChatNewMemberContactsNotLoggedInToastTask(this));
                    finish();
                    Intent intent = new Intent(GroupChatNewMember.this, Login.class);
                    startActivity(intent);
                } else {
                    runOnUiThread(new MessageToastTask(this, msgStr));
                }

            }

            // Posted after both the success branch and the ret-error branch; an early return or a
            // caught exception skips it.
            runOnUiThread(new RefreshFollowListRunnable(this));

        }
        catch(ConnectTimeoutException e) { 
         	//提示超时
    		e.printStackTrace();
    		runOnUiThread(new GroupChatNewMemberContactsRequestTimeoutToastTask(this));
    		return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new GroupChatNewMemberContactsRequestErrorToastTask(this,e));
        }

        return false;
    }

    /**
     * onRefreshComplete is called right after the thread starts, without waiting for it, so the
     * pull indicator is reset while the load may still be running.
     */
    protected final void refreshFans() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new ShowSpinnerAgainRunnable(this)).start();

        fansListView.onRefreshComplete();

    }

    /**
     * Same order as refreshFans: show the loading bar, start ShowFooterAgainRunnable, then end the
     * pull state at once.
     */
    protected final void refreshFollows() {

        loadingView.setVisibility(View.VISIBLE);
        new Thread(new ShowFooterAgainRunnable(this)).start();

        followListView.onRefreshComplete();

    }

    /**
     * Starts LoadMembersTaskRunnable and ends the pull state on the search list straight away.
     */
    protected final void refreshSearch() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new LoadMembersTaskRunnable(this)).start();
        searchListView.onRefreshComplete();

    }

    /**
     * Starts RefreshListTaskRunnable and ends the pull state on the contact list straight away.
     */
    protected final void refreshContacts() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new RefreshListTaskRunnable(this)).start();

        contactListView.onRefreshComplete();

    }


    /**
     * Each tab branch shows one list, hides the other three, sets the three tab backgrounds,
     * records currentTab and starts a worker thread. super.onClick runs first for every view.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The contact tab shows the loading bar before it swaps lists; the other tabs set it
        // after.
        if (v == contactTab) {
        	
            loadingView.setVisibility(View.VISIBLE);

            followListView.setVisibility(View.GONE);
            contactListView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
            fansListView.setVisibility(View.GONE);


            contactTab.setBackgroundResource(R.drawable.btn_linktab_hot);
            fansTab.setBackgroundResource(R.drawable.btn_linktab_normal);
            followTab.setBackgroundResource(R.drawable.btn_followtab_normal);
            currentTab = "link";
            new Thread(new RefreshMemberListRunnable(this)).start();

        } else if (v == followTab) {
            // The follow tab uses the "_prev" variants for the contact and follow backgrounds,
            // unlike the contact and fans branches.
            followListView.setVisibility(View.VISIBLE);
            contactListView.setVisibility(View.GONE);
            fansListView.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);

            loadingView.setVisibility(View.VISIBLE);
            contactTab.setBackgroundResource(R.drawable.btn_linktab_normal_prev);
            fansTab.setBackgroundResource(R.drawable.btn_linktab_normal);
            followTab.setBackgroundResource(R.drawable.btn_linktab_hot_prev);
            currentTab = "guanzhu";

            new Thread(new ShowFooterRunnable(this)).start();
        } else if (v == fansTab) {
            followListView.setVisibility(View.GONE);
            fansListView.setVisibility(View.VISIBLE);
            contactListView.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contactTab.setBackgroundResource(R.drawable.btn_linktab_normal_prev);
            fansTab.setBackgroundResource(R.drawable.btn_fanstab_hot);
            followTab.setBackgroundResource(R.drawable.btn_followtab_normal);
            currentTab = "fans";

            new Thread(new ShowSpinnerRunnable(this)).start();
        } else if (v == searchButton) {
            currentTab = "search";
            followListView.setVisibility(View.GONE);
            searchListView.setVisibility(View.VISIBLE);
            fansListView.setVisibility(View.GONE);
            contactListView.setVisibility(View.GONE);

            contactTab.setBackgroundResource(R.drawable.btn_linktab_normal_prev);
            fansTab.setBackgroundResource(R.drawable.btn_linktab_normal);
            followTab.setBackgroundResource(R.drawable.btn_followtab_normal);

            // The keyword is read into a field so the worker thread started below, and later
            // refreshes, can use it.
            keyword = searchInput.getText().toString();
            if ("".equals(keyword) && keyword.length() <= 0) {
                Toast.makeText(GroupChatNewMember.this, "请输入关键字..", Toast.LENGTH_LONG).show();
            } else {
                loadingView.setVisibility(View.VISIBLE);
                new Thread(new LoadMembersRunnable(this)).start();
            }
        } else if (v == backButton) {
            finish();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this screen's tag in the shared AppConfig.className before the layout is set.
        AppConfig.className = tag;
        setContentView(R.layout.link_main);
        searchInput = (EditText) findViewById(R.id.group_search_content);
        searchButton = (Button) findViewById(R.id.search_btn);
        followListView = (PullToRefreshListView) findViewById(R.id.notice_follow);
        searchListView = (PullToRefreshListView) findViewById(R.id.notice_search);
        contactListView = (PullToRefreshListView) findViewById(R.id.notice_contact);

        contactTab = (LinearLayout) findViewById(R.id.notice_contact_tab);
        fansTab = (LinearLayout) findViewById(R.id.notice_fans_tab);
        fansListView = (PullToRefreshListView) findViewById(R.id.notice_fans);
        followTab = (LinearLayout) findViewById(R.id.notice_follow_tab);
        backButton = (Button) findViewById(R.id.back_btn);
        loadingView = (LinearLayout) findViewById(R.id.loading_bar);
        // The loading bar is visible from the start and gets a touch listener; it stays up until a
        // UI task posted by the first load runs.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setOnTouchListener(new MemberTouchConsumeListener(this));


        fansListView.setonRefreshListener(new MemberRefreshCallback(this));
        followListView.setonRefreshListener(new GroupChatNewMemberFollowsRefreshCallback(this));
        searchListView.setonRefreshListener(new GroupChatNewMemberSearchRefreshCallback(this));
        contactListView.setonRefreshListener(new GroupChatNewMemberContactsRefreshCallback(this));
        // The header is inflated without a parent, and the invite button's click listener is set
        // on the view found inside it.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_bar_link, null);

        inviteButton = (Button) headerView.findViewById(R.id.house_title);
        inviteButton.setOnClickListener(new FansGuanzhuSearchClickListener(this));

        backButton.setOnClickListener(this);
        contactTab.setOnClickListener(GroupChatNewMember.this);
        fansTab.setOnClickListener(GroupChatNewMember.this);
        followTab.setOnClickListener(GroupChatNewMember.this);
        searchButton.setOnClickListener(GroupChatNewMember.this);
        followListView.setOnItemClickListener(new NewMemberFollowClickListener(this));
        contactListView.setOnItemClickListener(new FriendItemClickListener(this));

        fansListView.setOnItemClickListener(new NewMemberFanClickListener(this));
        searchListView.setOnItemClickListener(new AdminItemClickListener(this));
        padding = AppUtils.dipToPx(this, 20.0F);



        // getStringExtra returns null when the extra is absent, so userId and groupId may be null,
        // which replaces their "" defaults.
        userId = getIntent().getStringExtra("uid");
        groupId = getIntent().getStringExtra("gid");

        // The first load starts on a new thread only after every view and listener is wired, so
        // the worker's UI tasks find their views ready.
        new Thread(new ReloadListRunnable(this)).start();

    }


    /**
     * Builds the confirm dialog for id 359 from selectedMember; other ids go to the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Android caches the dialog returned here per id, so the text and photo below are fixed
        // until removeDialog(359) discards it; onKeyDown does that on back.
        if (id == 359) {
            View aboutView = LayoutInflater.from(GroupChatNewMember.this).inflate(
                    R.layout.invite_confirm, null);
            final Dialog dlg = new Dialog(this, R.style.Dialog_Fullscreen);
            dlg.setContentView(aboutView);
            dlg.setCancelable(true);
            Button okBtn = (Button) aboutView
                    .findViewById(R.id.edit_topic_ok_btn);
            Button cancelBtn = (Button) aboutView.findViewById(R.id.exit_cancel_btn);

            TextView name = (TextView) aboutView.findViewById(R.id.bbs_nick_name);
            TextView message = (TextView) aboutView.findViewById(R.id.radio_name);


            // The nickname fills both the prompt sentence and the name field.
            message.setText("是否确认邀请" + selectedMember.get("nickname").toString() + "加入该群");

            name.setText(selectedMember.get("nickname").toString());


            ImageView photo = (ImageView) aboutView.findViewById(R.id.bbs_profile_pic);

            // The head icon comes from the "headicon" entry of selectedMember; the list rows built
            // in this class store the icon under "face".
            String iconUrl = selectedMember.get("headicon").toString();
            Bitmap iconBitmap = null;
            // An empty string or the bare service URL counts as no icon, and the default avatar is
            // shown; in both branches the URL is kept as the view's tag.
            if (iconUrl != null && !"".equals(iconUrl) && !iconUrl.equals("http://open.service.example")) {
                photo.setTag(iconUrl);
                iconBitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(iconUrl, iconUrl, new HeadIconLoadCallback(this, photo), false);
                if (iconBitmap == null) photo.setImageResource(R.drawable.avatar_default);
                else photo.setImageBitmap(iconBitmap);
            } else {
                photo.setTag(iconUrl);
                photo.setImageResource(R.drawable.avatar_default);
            }


            // Cancel and OK get listeners holding this activity; the OK listener reads the
            // selection that is current when it is clicked.
            cancelBtn.setOnClickListener(new RemoveDialogClickListener(this));


            okBtn.setOnClickListener(new InviteFriendClickListener(this));
            return dlg;
        } 
        
        else
            return super.onCreateDialog(id);
    }

    /**
     * Releases view resources before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the shared bitmap cache is cleared only when
        // MainTab.sharedWidgetB exists.
        super.onDestroy();
        if (MainTab.sharedWidgetB != null) MainTab.sharedWidgetB.clearCache();

        // Recycling starts at the link_frame root, so every view under it has its background
        // callback detached.
        recycleViews(findViewById(R.id.link_frame));

        System.gc();
    }

    /**
     * Back removes dialog 359 before the normal key handling, so the next showDialog builds it
     * again with the current selectedMember.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeDialog(359);
        }
        return super.onKeyDown(keyCode, event);
    }

}
