/*
 * Runs the settings screen: it binds toggles and rows to preferences, opens related screens, shows
 * cache size and screen brightness, and handles Taobao shop verification. A single onClick
 * dispatches every row and button by comparing the clicked view with the cached field references.
 * Verification runs as a chain. onActivityResult queries the Taobao API, stores the token and
 * fills shopId and shopName, then starts a worker whose verifyShop posts to the server. Network
 * methods run off the UI thread and report back only through runOnUiThread tasks. onResume,
 * onPause and onStop pair analytics and session calls, and onResume refreshes bind status on each
 * resume.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.update.UpdateManager;

import java.io.File;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings extends Activity implements OnClickListener{
    private String logTag = "Settings";
    private Button closeButton;
    /**
     * Several of these rows are only registered as click listeners in onCreate, and onClick tells
     * them apart by reference identity.
     */
    private RelativeLayout updateLayout,feedbackLayout,privacyLayout,aboutLayout,nightModeLayout,manualLayout,clearCacheLayout;
    RelativeLayout accountLayout;
    private RelativeLayout e3Layout, halfSizeLayout;
    TextView versionText, cacheSizeText, halfSizeText;
    /**
     * Cached copies of the off_sound and off_vibrate preferences; onClick flips these together
     * with the stored values so the next click toggles from the current state.
     */
    private boolean soundOff, vibrateOff;
    private ImageView soundSwitch,vibrateSwitch;
    private ScrollView scrollView;
    String nick;
    /**
     * shopId and shopName are filled from the shop lookup in onActivityResult and read by
     * verifyShop, so verifyShop depends on that lookup having succeeded first.
     */
    private String userId,shopId,shopName;
    SharedPreferences prefs;
    private SeekBar brightnessBar;
    /**
     * Created at field initialisation with this activity, before any view exists; it is attached
     * only after the seek bar's initial progress is set.
     */
    private OnSeekBarChangeListener brightnessListener = new BrightnessListener(this);
    LinearLayout progressLayout;
    TextView statusText;
    private App app;

       /** 读取系统亮度调节模式，读取失败时返回0 */
       final int brightnessMode() {
           // A result of 0 matches the platform's manual-mode constant, so a failed read is
           // treated like manual brightness.
           int mode = 0;
           try {
               mode = android.provider.Settings.System
                       .getInt(getContentResolver(),
                               android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
           } catch (Exception e) {}
           return mode;
       }
    private TextView nightModeText;
	private Button panelCloseButton,nightOnButton,nightOffButton;
	private LinearLayout nightPanel;
    /**
     * Every path returns false, so callers learn the outcome only from the task posted to the UI
     * thread: a refresh on success, or a toast carrying the server's msg, a parse error or a
     * network error.
     */
    final Boolean verifyShop(String username,String mobile,String cart, String nickname){
    	try {
			// If the availability check itself throws SocketException, the error is only logged
			// and the request still goes ahead.
			if(!AppUtils.isNetworkAvailable(this)){
				    this.runOnUiThread(new SettingsNetworkUnavailableToast(this));
					return false;
				}
		} catch (SocketException e) {
			e.printStackTrace();
		}
			
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.momhub.example/taobao/verify");
		//设置请求超时时间
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		MultipartEntity params;
		try {
			params = new MultipartEntity();
			// username, shop_name and nickname are sent with an explicit UTF-8 charset; mobile,
			// cart and shop_id use the multipart library's default charset.
			params.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			params.addPart("mobile", new StringBody(mobile));
			params.addPart("cart", new StringBody(cart));
			params.addPart("shop_id", new StringBody(shopId));
			params.addPart("shop_name", new StringBody(shopName,Charset.forName("UTF-8")));
			params.addPart("nickname", new StringBody(nickname,Charset.forName("UTF-8")));
			post.setEntity(params);
			// The login cookie store is attached so the server sees the current session.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			String json = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(json);
			} catch (JSONException e) {
				// A body that is not JSON, such as an error page, is reported as the server being
				// busy rather than as a failure.
				this.runOnUiThread(new SettingsNetworkBusyToast(this));
				return false;
			}
			String errno = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			// The server signals success with ret equal to "0"; any other value shows msg to the
			// user.
			if(errno.equalsIgnoreCase("0"))
				this.runOnUiThread(new ResetAndRefresh(this));
			else 
				this.runOnUiThread(new SettingsVerifyShopMessageToast(this,msg));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			this.runOnUiThread(new SettingsProtocolErrorToast(this,e));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new SettingsRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new PublishFailedToast(this,e));
		}
		return false;
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1237 is the request code of the Taobao authorisation screen. The result extras carry
            // the nick, the userId and the accessToken used as the session for API calls.
            case 1237:
                if (resultCode == RESULT_OK) {
                	nick = data.getStringExtra("nick");
                	userId = data.getStringExtra("userId");
                	String session = data.getStringExtra("accessToken");
                	Map<String,String> taoBaoApiParams = new HashMap<String,String>();
    				taoBaoApiParams.put("method", "taobao.user.seller.get");
    				taoBaoApiParams.put("access_token", session);
    				//返回数据格式
    				taoBaoApiParams.put("format", "json");
    				//api版本号
    				taoBaoApiParams.put("v", "2.0");
    				//查询字段
    				taoBaoApiParams.put("fields", "consumer_protection,has_shop");
                	// Without a userId the user is asked to authorise first and no API call is
                	// made.
                	if(userId != null){
                		String apiResponse = "";
                   		 try {
                			 apiResponse = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest", taoBaoApiParams, null, null,3000,3000);
                			 JSONObject jsonObj = new JSONObject(apiResponse);
                			 if(jsonObj.has("error_response"))
                			 {
                				 Toast.makeText(this, jsonObj.getJSONObject("error_response").getString("sub_msg"), Toast.LENGTH_LONG).show();
                				 return;
                			 }
                			 Boolean hasShop = jsonObj.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("has_shop");
                			 Boolean hasConsumer_protection = jsonObj.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("consumer_protection");
                			 // Both flags must be true to continue. If both are false, the no-shop
                			 // message wins because hasShop is checked first, so a user without a
                			 // shop and without consumer protection sees only the shop message.
                			 if(hasShop && hasConsumer_protection){
                				 Toast.makeText(this, "淘宝认证成功", Toast.LENGTH_LONG).show();
                				 // The token is saved before the shop lookup, so it stays stored
                				 // even if that lookup fails.
                				 saveTaoBaoInfo(nick, session, userId);
                				 
                				 Map<String,String> taoBaoApiParams2 = new HashMap<String,String>();
                				 taoBaoApiParams2.put("method", "taobao.shop.get");
                				 taoBaoApiParams2.put("access_token", session);
                				 //返回数据格式
                				 taoBaoApiParams2.put("format", "json");
                				 //api版本号
                				 taoBaoApiParams2.put("v", "2.0");
                				 taoBaoApiParams2.put("nick", nick);
                				 //查询字段
                				 taoBaoApiParams2.put("fields", "sid,cid,title,nick,desc,bulletin,pic_path,created,modified");
                				 // Any failure in the shop lookup is swallowed silently. The
                				 // progress layout is then never shown and no save worker starts.
                				 try {
									String apiResponse2  = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest", taoBaoApiParams2, null, null,3000,3000);
									JSONObject jsonObj2 = new JSONObject(apiResponse2);
									shopId = jsonObj2.getJSONObject("shop_get_response").getJSONObject("shop").getString("sid");
									shopName = jsonObj2.getJSONObject("shop_get_response").getJSONObject("shop").getString("title");
									progressLayout.setVisibility(View.VISIBLE);
									statusText.setText("提交资料中...");
									// The save work runs on a separate thread because it performs
									// blocking HTTP calls; the progress layout shown just before
									// covers the screen meanwhile.
									Thread t = new Thread(new SettingsSaveRunnable(this));
									t.start();
								} catch (Exception e2) {
								}
                			 }else if(!hasShop){
                				 Toast.makeText(this, "淘宝认证失败，该用户没有店铺", Toast.LENGTH_LONG).show();
                			 }else if(!hasConsumer_protection){
                				 Toast.makeText(this, "淘宝认证失败，该用户没有参加消保", Toast.LENGTH_LONG).show();
                			 }

        				} catch (Exception e) {
        					Log.d("淘宝认证", "ERROR:"+e.getMessage());
        				}
                	}else{
                		Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
                	}
                }
                break;
            default:
                break;
        }
    }
    
	@Override
	public void onClick(View v){
		if(v == aboutLayout){
    		Intent About = new Intent(this,About.class);
    		startActivity(About);
    	}else if(v == feedbackLayout){
    		Intent Feedback = new Intent(this,Feedback.class);
    		startActivity(Feedback);
    	}else if(v == closeButton){
    		this.finish();
    	}else if(v == halfSizeLayout){
	        // The dialog's listeners update the isHalfSizePic preference that onCreate reads to
	        // show 是 or 否.
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("帖子图片缩小一半显示");
	        builder.setPositiveButton("是", new HalfSizePicYesListener(this));
	        builder.setNegativeButton("否", new HalfSizePicNoListener(this));
	        builder.create().show(); 
	    }else if(v == updateLayout){
    		final ProgressDialog updateProgressDialog = ProgressDialog.show(this, "检查更新", "正在检查版本更新");
    		UpdateManager oUpdateManager = new UpdateManager(this,this);
    			// Posting with a 100 ms delay lets this click handler return and the progress
    			// dialog appear before UpdateCheckStarter runs.
    			new Handler().postDelayed(new UpdateCheckStarter(this,oUpdateManager,updateProgressDialog), 100);
  	}else if(v == privacyLayout){
    		Intent privacyIntent = new Intent();
    		privacyIntent.setClass(Settings.this, Private.class);
    		startActivity(privacyIntent);
    	}else if(v == nightModeLayout){
    		nightPanel.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);
			// The y offset goes from 1 to 0 of the panel's own height, so the panel slides up from
			// below into place over 500 ms.
			TranslateAnimation anim0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
			anim0.setDuration(500);
			set.addAnimation(anim0);
			nightPanel.startAnimation(set);
    	}
    	else if(v == panelCloseButton){
    		AnimationSet set = new AnimationSet(true);
			// Reverse slide, from 0 to 1 of its own height, so the panel moves downward.
			TranslateAnimation anim0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
			anim0.setDuration(500);
			set.addAnimation(anim0);
			nightPanel.startAnimation(set);
	    	nightPanel.setVisibility(View.GONE);
    	}
    	else if(v == nightOnButton){
    		// Night mode is written to the default preferences under push_night_mode, the same key
    		// onCreate reads to set 开 or 关.
    		Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    		editor.putBoolean("push_night_mode", true);
    		editor.commit();
    		nightModeText.setText("开");
    		nightPanel.setVisibility(View.GONE);
    	} 
    	else if(v == nightOffButton){
    		Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    		editor.putBoolean("push_night_mode", false);
    		editor.commit();
    		nightModeText.setText("关");
    		nightPanel.setVisibility(View.GONE);
    	} else if(v == manualLayout){
    		Intent intent = new Intent(this, ViewWeb.class);
    		intent.putExtra("title", "使用说明");
    		intent.putExtra("url", "http://www.momhub.example/other/momhub_manual.html");
    		startActivity(intent);
    	}else if(v == soundSwitch){
    		// The switch_on drawable marks off_sound as true and switch_off marks it false, the
    		// same mapping onCreate uses.
    		if(!soundOff){
    			Editor editor = prefs.edit();
    			editor.putBoolean("off_sound", true);
    			editor.commit();
    			soundOff = true;
    			soundSwitch.setBackgroundResource(R.drawable.switch_on);
    		}else{
    			Editor editor = prefs.edit();
    			editor.putBoolean("off_sound", false);
    			editor.commit();
    			soundOff = false;
    			soundSwitch.setBackgroundResource(R.drawable.switch_off);
    		}
    	}else if(v == vibrateSwitch){
    		// Same mapping as the sound switch, applied to the off_vibrate key.
    		if(!vibrateOff){
    			Editor editor = prefs.edit();
    			editor.putBoolean("off_vibrate", true);
    			editor.commit();
    			vibrateOff = true;
    			vibrateSwitch.setBackgroundResource(R.drawable.switch_on);
    		}else{
    			Editor editor = prefs.edit();
    			editor.putBoolean("off_vibrate", false);
    			editor.commit();
    			vibrateOff = false;
    			vibrateSwitch.setBackgroundResource(R.drawable.switch_off);
    		}
    	}else if(v == clearCacheLayout){
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		  builder.setTitle("友情提示");
    		  builder.setMessage("确定清除图片缓存？");
    		  // Nothing is deleted here; only the confirm button's listener acts, and cancel
    		  // passes null so it just closes the dialog.
    		  builder.setPositiveButton("确定", new ClearCacheClickListener(this));
    		  builder.setNegativeButton("取消", null);
    		  builder.create().show();
    	}
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		// requestWindowFeature must come before setContentView, or the platform rejects the window
		// feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		app = (App)getApplication();
		String uid = Login.getUid(this.getApplicationContext());
		// With no logged-in uid, no views are bound. The activity broadcasts a return-to-login
		// action and finishes, so nothing below runs.
		if(uid == null){
			// A duration of 1 equals Toast.LENGTH_LONG.
			Toast toast = Toast.makeText(Settings.this, "您还没有登录，或者登录超时", 1);
			toast.show();
	    	Intent backToLogin = new Intent("Back_To_Login_Activity");
			sendBroadcast(backToLogin);
			Settings.this.finish();
		}else{
			nightModeText = (TextView)findViewById(R.id.night_mode_text);
			nightPanel = (LinearLayout) findViewById(R.id.night_mode_panel);
			nightPanel.setOnTouchListener(new SettingsTouchBlocker(this));
			panelCloseButton = (Button)findViewById(R.id.mode_close_button);
			panelCloseButton.setOnClickListener(this);
			nightOnButton = (Button)findViewById(R.id.mode_on_button);
			nightOnButton.setOnClickListener(this);
			nightOffButton = (Button)findViewById(R.id.mode_off_button);
			nightOffButton.setOnClickListener(this);
			nightModeLayout = (RelativeLayout)findViewById(R.id.setting_night_mode);
			nightModeLayout.setOnClickListener(this);
			versionText = (TextView) findViewById(R.id.setting_version_code);
			cacheSizeText = (TextView) findViewById(R.id.cache_size);
			accountLayout = (RelativeLayout) findViewById(R.id.account);
			privacyLayout = (RelativeLayout) findViewById(R.id.privacy);
			privacyLayout.setOnClickListener(this);
			manualLayout = (RelativeLayout) findViewById(R.id.setting_manual);
			manualLayout.setOnClickListener(this);
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		    // The default is true, so half-size pictures count as on until the user changes them.
		    Boolean isHalfSize = prefs.getBoolean("isHalfSizePic",true);
			updateLayout = (RelativeLayout)findViewById(R.id.setting_my_update);
			
			halfSizeLayout = (RelativeLayout)findViewById(R.id.setting_my_half_size);
			halfSizeLayout.setOnClickListener(this);
			halfSizeText = (TextView) findViewById(R.id.halfsize_text);
			updateLayout.setOnClickListener(this);
			closeButton = (Button)findViewById(R.id.toolbar_close_button);
			closeButton.setOnClickListener(this);
			e3Layout = (RelativeLayout) findViewById(R.id.setting_my_e3);
			e3Layout.setOnClickListener(this);
			feedbackLayout = (RelativeLayout)findViewById(R.id.setting_my_feedback);
			aboutLayout = (RelativeLayout)findViewById(R.id.setting_my_about);
			feedbackLayout.setOnClickListener(this);
			clearCacheLayout = (RelativeLayout)findViewById(R.id.setting_my_clear_cache);
			clearCacheLayout.setOnClickListener(this);
			aboutLayout.setOnClickListener(this);
			scrollView = (ScrollView)findViewById(R.id.common_scroll);
			Login.setTiledBackground(this, scrollView);
			progressLayout = (LinearLayout)findViewById(R.id.progress_dialog);
			statusText = (TextView)findViewById(R.id.status_text);
			soundSwitch = (ImageView)findViewById(R.id.item_sound_switch);
			vibrateSwitch = (ImageView)findViewById(R.id.item_vibrate_switch);
			soundSwitch.setOnClickListener(this);
			vibrateSwitch.setOnClickListener(this);
			// Defaults differ: off_sound defaults to true and off_vibrate to false, so a fresh
			// install shows the sound switch with switch_on and the vibrate switch with
			// switch_off.
			soundOff = prefs.getBoolean("off_sound",true);
			if(soundOff == false){
				soundSwitch.setBackgroundResource(R.drawable.switch_off);
			}else{
				soundSwitch.setBackgroundResource(R.drawable.switch_on);
			}
			vibrateOff = prefs.getBoolean("off_vibrate",false);
			if(vibrateOff == false){
				vibrateSwitch.setBackgroundResource(R.drawable.switch_off);
			}else{
				vibrateSwitch.setBackgroundResource(R.drawable.switch_on);
			}
	    	// A touch listener on the progress overlay, like the one on the night panel, keeps
	    	// touches from reaching the views underneath while it is shown.
	    	progressLayout.setOnTouchListener(new SettingsTouchBlockerAlt(this));
		    if(isHalfSize){
				halfSizeText.setText("是");
			}else{
				halfSizeText.setText("否");
			}
		    Boolean iosMode =   PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getBoolean("push_night_mode", false);
			if(iosMode){
				nightModeText.setText("开");
			}else{
				nightModeText.setText("关");
			}
		    
		    brightnessBar = (SeekBar) findViewById(R.id.brightness_seekbar);
		   	String recode = "getScreenMode()" + brightnessMode();
		   	//获得系统亮度
		   	int progress = android.provider.Settings.System.getInt(
		   		getContentResolver(),
		   		android.provider.Settings.System.SCREEN_BRIGHTNESS,
		   		255);
		   	String re = "jjjjjji" + progress;
		   	// The progress is set before the listener is attached, so this initial value does not
		   	// trigger BrightnessListener.
		   	brightnessBar.setProgress(progress);
		   	brightnessBar.setOnSeekBarChangeListener(brightnessListener);
			
			if(AppUtils.hasSdCard()){
				//查看大小
				try {
					File file = new File(Environment.getExternalStorageDirectory()+"/lmbang");
					if(file.exists()){
		                DecimalFormat df = new DecimalFormat("#.##");		                
		                long size = AppUtils.getFileSize(file);
		                String sizeLog = "1size"+size;
		                String formatLog = "1df.format((double)(size / 1024))"+df.format((double)(size / 1024 / 1024));
		                 // Bytes are divided by 1024 twice and formatted with at most two
		                 // decimals. For example, 3,000,000 bytes gives 2.861 and shows 2.86M, and
		                 // 5,242,880 bytes gives 5.0 and shows 5M.
		                 cacheSizeText.setText(df.format(size / 1024.0 / 1024.0)+"M");
		            }else{
		            	cacheSizeText.setText("0M");
		        }
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
			}else{
		    	Toast.makeText(this, "SD卡不存在，请插入SD卡", 1).show();
		    }
		}
	}
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Tearing down the view tree under setting_scroll releases the drawables and children
		// before the activity goes away; System.gc only requests a collection.
		recycleViews(findViewById(R.id.setting_scroll));
		System.gc();
	}
   private void recycleViews(View view){
	   if(view.getBackground() != null){
	   		   // Clearing the drawable's callback drops its reference back to this view, so the
	   		   // drawable no longer keeps the view alive.
	   		   view.getBackground().setCallback(null);
	   }
	   try{
	   if(view instanceof ViewGroup){
		   // Children are visited before removeAllViews, because the child list is empty once they
		   // are removed.
		   for(int i=0;i< ((ViewGroup)view).getChildCount();i++){
			   recycleViews(((ViewGroup)view).getChildAt(i));
		   }
		   ((ViewGroup)view).removeAllViews();
	   }
	   }catch(Exception ex){
		   
	   }
   }
   /**
    * 保存用户淘宝信息
    */
   private void saveTaoBaoInfo(String taoBaoName ,String taoBaoPass,String uid) {
		try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // An empty store is seeded with an empty TaoBaoInfo array, so the loop below simply
            // finds nothing to copy.
            String registeredDeviceJson = prefs.getString("TaoBaoInfo", "{\"TaoBaoInfo\":[]}");
            JSONArray registeredDeviceJsonArr = new JSONObject(registeredDeviceJson).getJSONArray("TaoBaoInfo");
            JSONObject result = new JSONObject();
            JSONArray resultArr = new JSONArray();
            JSONObject resultJsonObj = new JSONObject();
            resultJsonObj.put("taobao_token", taoBaoPass);
            resultJsonObj.put("taobao_nickname", taoBaoName);
            resultJsonObj.put("taobao_uid", uid);
            resultJsonObj.put("uid", Login.uid);
            //更改token的用户取第一位
            resultArr.put(resultJsonObj);
            for(int i=0;i<registeredDeviceJsonArr.length();i++ ){
            	String userName = ((JSONObject)registeredDeviceJsonArr.get(i)).getString("taobao_nickname");
            	String token = ((JSONObject)registeredDeviceJsonArr.get(i)).getString("taobao_token");
            	String userUid = ((JSONObject)registeredDeviceJsonArr.get(i)).getString("taobao_uid");
            	String bindUid = ((JSONObject)registeredDeviceJsonArr.get(i)).getString("uid");
            	// Entries with the same nickname as the new one are dropped, which replaces an
            	// older token for that account.
            	if(!userName.equals(taoBaoName)){
            		 JSONObject resultMapJsonObj = new JSONObject();
            		 resultMapJsonObj.put("taobao_token", token);
            		 resultMapJsonObj.put("taobao_nickname", userName);
            		 resultMapJsonObj.put("taobao_uid", userUid);
            		 resultMapJsonObj.put("uid", bindUid);
            		 resultArr.put(resultMapJsonObj);
            	}
            }
            result.put("TaoBaoInfo", resultArr);
            Editor editor = prefs.edit();
            editor.putString("TaoBaoInfo", result.toString());
            editor.commit();
            // This is reached only after the commit succeeds. Any parse error in the stored string
            // skips both the save and this call.
            Login.setTaobaoNickname(getApplicationContext(), taoBaoName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    // 撤消认证
   final int cancelVerify() {
       // -1 is returned when there is no network, the body is not JSON, ret is not "0", or any
       // exception occurs. Otherwise the server's is_verify value is returned.
       int verify = -1;
       try {
           if(!AppUtils.isNetworkAvailable(this)){
               return verify;
           }
       } catch (SocketException e) {
           e.printStackTrace();
       }

       DefaultHttpClient client = HttpClientFactory.createClient();
       // The request carries no body; the server identifies the user only from the session cookie
       // set below.
       HttpPost post = new HttpPost("http://open.momhub.example/taobao/cancel");
       //设置请求超时时间
       client.getParams().setIntParameter("http.socket.timeout", 60000);
       client.getParams().setIntParameter("http.connection.timeout", 60000);
       try {
           client.setCookieStore(Login.getCookieStore(getApplicationContext()));
           HttpResponse response = client.execute(post);
           String json = EntityUtils.toString(response.getEntity());
           JSONObject jsonObj = null;
           try {
               jsonObj = new JSONObject(json);
           } catch (JSONException e) {
               return verify;
           }
           String errno = jsonObj.getString("ret");
           if(errno.equalsIgnoreCase("0")){
               // The UI task is posted before the data field is read, so it still runs if
               // is_verify is missing or not an integer. In that case the method returns -1.
               runOnUiThread(new BindStatusInitRunnable(this));
               JSONObject data = jsonObj.getJSONObject("data");
               verify = Integer.parseInt(data.getString("is_verify"));
           }
       } catch (ConnectTimeoutException e) {
           e.printStackTrace();
       } catch (Exception e) {
           e.printStackTrace();
       }
       return verify;
   }
   // 提交认证设置
    final int setVerify() {
        int verify = -1;
        try {
            if(!AppUtils.isNetworkAvailable(this)){
                return verify;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        DefaultHttpClient client = HttpClientFactory.createClient();
        HttpPost post = new HttpPost("http://open.momhub.example/taobao/verify/set");
        //设置请求超时时间
        client.getParams().setIntParameter("http.socket.timeout", 60000);
        client.getParams().setIntParameter("http.connection.timeout", 60000);
        try {
            client.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse response = client.execute(post);
            String json = EntityUtils.toString(response.getEntity());
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
            } catch (JSONException e) {
                return verify;
            }
            String errno = jsonObj.getString("ret");
            if(errno.equalsIgnoreCase("0")){
                JSONObject data = jsonObj.getJSONObject("data");
                verify = Integer.parseInt(data.getString("is_verify"));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verify;
    }
   final void refreshShopStatus(){
		// A new BindStatusLoader thread starts on every call, and onResume calls this each time
		// the screen comes to the front.
		Thread t = new Thread(new BindStatusLoader(this));
		t.start();
   }

   // 在主线程执行界面更新
   void postSettingsUiTask(){
		// Lets background code hand a LoadingDelayPoster to the UI thread.
		runOnUiThread(new LoadingDelayPoster(this));
   }

   static void access$1500(Settings s){
		// Static forwarder that calls postSettingsUiTask on the given instance.
		s.postSettingsUiTask();
   }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Clearing focus on pause drops the focus from whatever view held it.
		View view = getCurrentFocus();
		if (view != null) {
			view.clearFocus();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshShopStatus();
		MobclickAgent.onResume(this);
		// Set again on every resume, not just in onCreate, so it holds this screen's tag whenever
		// this screen is in front.
		AppConfig.className = logTag;
		// The session starts in onResume and ends in onStop, so each visible period is tracked as
		// one session.
		SessionTracker.startSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.endSession(this);
	}

   
}
