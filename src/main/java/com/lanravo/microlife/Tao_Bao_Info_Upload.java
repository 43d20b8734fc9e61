/*
 * Collects a seller's name, phone, ID number, an ID-card photo and a Taobao account that has a
 * shop, then posts them as one multipart form. onClick starts three sub-flows with request codes 1
 * (gallery), 1236 (camera) and 1237 (Taobao authorization), and onActivityResult fills the shared
 * fields photoPath, taobaoNick, taobaoUserId, shopId and shopName from their results. Submission
 * is gated in onClick on those fields plus the form inputs, then runs on a new thread.
 * uploadIdentity reports each outcome by posting runnables to the UI thread, and saveTaoBaoInfo
 * keeps authorized accounts in default SharedPreferences.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.szy.weibo.util.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener: onClick dispatches by comparing the clicked view with
 * the stored widget fields, so each field must be assigned in onCreate before a click on it can
 * match.
 */
public class Tao_Bao_Info_Upload extends Activity implements View.OnClickListener{
	private Button backButton,closeMenuButton,pickPhotoButton,takePhotoButton,authButton,submitButton,rotateLeftButton,rotateRightButton;
	private CheckBox agreementCheckBox;
	private TextView agreementTextView;
	RelativeLayout rootLayout;
	private LinearLayout photoMenuLayout;
	LinearLayout loadingLayout;
	ImageView sampleImageOne,sampleImageTwo,	sampleImageThree,
	sampleImageFour;
	private ImageView idPhotoStatusIcon,authStatusIcon,idPhotoView,sampleLinkImageView;
	private Boolean isSubmitting=false,needLoadInfo=true;
	/**
	 * photoPath is set by both the gallery and camera results and is the file sent as the picture
	 * part. shopId and shopName are set only when the shop lookup after authorization succeeds,
	 * and an empty shopId blocks submission.
	 */
	private String photoPath,taobaoUserId,shopId,shopName;
	/**
	 * Set on every successful return from authorization, even when the shop checks later fail, so
	 * in onClick it is the shopId check, not this one, that requires a verified shop.
	 */
	String taobaoNick;
	EditText nameEdit,phoneEdit,idNumberEdit;
	private String tag = "Tao_Bao_Auth";
	/**
	 * Static, so it is built once when the class is initialized and shared by every instance of
	 * this activity.
	 */
	static com.taobao.top.android.c topClient=com.taobao.top.android.c.a("YOUR_TAOBAO_APP_KEY");
	/**
	 * Blocking upload of the form; every UI effect goes through runOnUiThread, so it can run on a
	 * background thread. Each path returns false, so callers learn the outcome only from the
	 * runnable posted to the UI thread.
	 */
	final Boolean uploadIdentity(String name,String phone,String idNumber,String taobao){
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				this.runOnUiThread(new UploadNetworkUnavailableToast(this));
				return false;
			}
		}catch(SocketException e){
			// A SocketException from the network check is only logged; the upload then goes ahead
			// as if the network were available.
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost httppost1 = new HttpPost("https://open.mombuddy.example/taobao/verify");
		// Both the socket read and connect timeouts are 60 * 1000 = 60000 ms, so a stalled request
		// can hold the calling thread for up to a minute in each phase.
		client.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		client.getParams().setIntParameter("http.connection.timeout", 60 * 1000);
		try {
			MultipartEntity reqEntity = null;
			reqEntity = new MultipartEntity();
			// Only the name, shop name and nickname parts are given UTF-8 explicitly; mobile, ID
			// number and shop_id use StringBody's default charset, which suits digit-only values.
			reqEntity.addPart("username",new StringBody(name,Charset.forName("UTF-8")));
			reqEntity.addPart("mobile",new StringBody(phone));
			reqEntity.addPart("cart",new StringBody(idNumber));
			reqEntity.addPart("shop_id",new StringBody(shopId));
			reqEntity.addPart("shop_name",new StringBody(shopName,Charset.forName("UTF-8")));
			reqEntity.addPart("nickname",new StringBody(taobao,Charset.forName("UTF-8")));
			// The photo part is optional here, though onClick never reaches the upload without a
			// photo; when present, a "thumb" flag of "1" goes with it.
			if(photoPath != null && photoPath.length()>0){
				FileBody idPhoto = new FileBody(new File(photoPath));
				reqEntity.addPart("picture",idPhoto);
				reqEntity.addPart("thumb",new StringBody("1"));
			}
			httppost1.setEntity(reqEntity);
			// The request carries whatever cookies Login.getCookieStore returns for the
			// application context.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(httppost1);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject reader;
			try{
				// A body that is not JSON is reported with the busy toast and the method returns
				// at once.
				reader = new JSONObject(result);
			}catch(org.json.JSONException ex){
				this.runOnUiThread(new UploadNetworkBusyToast(this));
				return false;

			}
			// getString throws if "ret" or "msg" is missing; that JSONException lands in the
			// generic catch below and shows the publish-failure toast.
			String r = reader.getString("ret");
			String m = reader.getString("msg");
			// Only a ret of "0" counts as success; any other value shows the server's msg text.
			if(r.equalsIgnoreCase("0")){
				this.runOnUiThread(new UploadSuccessHandler(this));
			}else{
				this.runOnUiThread(new UploadMessageToast(this,m));
			}
		}catch(ClientProtocolException e){
			e.printStackTrace();
			this.runOnUiThread(new UploadRequestFailureToast(this,e));
		}catch(ConnectTimeoutException e){
			e.printStackTrace();
			this.runOnUiThread(new UploadTimeoutToast(this));
		}catch(Exception e){
			e.printStackTrace();
			this.runOnUiThread(new UploadPublishFailureToast(this,e));
		}
		return false;
	}
	/**
	 * Rebuilds the stored account list with the new account first, then copies each old entry
	 * whose nickname differs. Example: stored [A, B], saving B gives [B(new), A], so a nickname
	 * appears at most once and the latest moves to the front.
	 */
	private void saveTaoBaoInfo(String nick,String accessToken,String uid){
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Tao_Bao_Info_Upload.this);
			// With nothing stored yet, the default JSON holds an empty array, so the loop below is
			// skipped and the list holds only the new account.
			String oldInfo = prefs.getString("TaoBaoInfo","{\"TaoBaoInfo\":[]}");
			JSONObject jsonObject = new JSONObject(oldInfo);
			JSONArray jsonArr = jsonObject.getJSONArray("TaoBaoInfo");
			JSONArray tempjsonArr = new JSONArray();
			JSONObject saveInfo = new JSONObject();
			JSONObject info = new JSONObject();
			info.put("taobao_token", accessToken);
			info.put("taobao_nickname", nick);
			info.put("taobao_uid", uid);
			info.put("uid", Login.uid);
			tempjsonArr.put(info);
			for(int i=0;i<jsonArr.length();i++){
				// getString throws on an old entry missing any of the four keys; the catch then
				// skips the whole save, including the nickname update.
				String nickname = ((JSONObject)jsonArr.get(i)).getString("taobao_nickname");
				String token = ((JSONObject)jsonArr.get(i)).getString("taobao_token");
				String userId = ((JSONObject)jsonArr.get(i)).getString("taobao_uid");
				String userUid = ((JSONObject)jsonArr.get(i)).getString("uid");
				if(!nickname.equals(nick)){
					info = new JSONObject();
					info.put("taobao_token", token);
					info.put("taobao_nickname", nickname);
					info.put("taobao_uid", userId);
					info.put("uid", userUid);
					tempjsonArr.put(info);
				}
			}
			saveInfo.put("TaoBaoInfo", tempjsonArr);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("TaoBaoInfo",saveInfo.toString());
			// commit writes synchronously, so the new list is on disk before
			// Login.setTaobaoNickname runs.
			edit.commit();
			Login.setTaobaoNickname(getApplicationContext(), nick);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Hides the loading layer (200 ms later, on the UI thread); callable from any thread.
	 */
	void hideLoading(){
		runOnUiThread(new UploadDelayedHideRunnable(this));
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent intent) {

		super.onActivityResult(reqCode, resCode, intent);
		// Request codes match those passed to startActivityForResult in onClick: 1 gallery pick,
		// 1237 authorization, 1236 camera capture.
		switch (reqCode) {
		case 1:
			if (resCode == RESULT_OK) {
				Uri uri = intent.getData();
				try {
					// The picked image is copied to the fixed temp path, and the preview is
					// decoded from that copy rather than from the content URI.
					photoPath = AppUtils.copyImageFromUri(this, AppPaths.tempIdCardPicPath, uri);
					if(photoPath != null ){
						BitmapFactory.Options options = new BitmapFactory.Options();
						try {
							FileInputStream inputStream = new FileInputStream(new File(AppPaths.tempIdCardPicPath));
							// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving
							// preview memory; an OutOfMemoryError is still caught and ignored,
							// leaving the old preview.
							options.inPreferredConfig = Bitmap.Config.RGB_565;
							options.inPurgeable = true;
							options.inInputShareable = true;
							Bitmap  bitmap = BitmapFactory.decodeStream(inputStream, null, options);
							// The rotate buttons and accept icon appear only after a successful
							// decode; a null bitmap leaves the screen unchanged.
							if(bitmap != null){
								idPhotoView.setImageBitmap(bitmap);
								rotateLeftButton.setVisibility(View.VISIBLE);
								rotateRightButton.setVisibility(View.VISIBLE);
								idPhotoStatusIcon.setImageResource(R.drawable.accept_icon);
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}catch(OutOfMemoryError e){
							
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1237://淘宝授权页返回结果
			if (resCode == RESULT_OK) {
				taobaoNick = intent.getStringExtra("nick");
				taobaoUserId = intent.getStringExtra("userId");
				String access_token = intent.getStringExtra("accessToken");
				// Query for the seller's has_shop and consumer_protection flags using the access
				// token returned by the authorization screen.
				Map<String, String> params = new HashMap<String, String>();
				params.put("method", "taobao.user.seller.get");
				params.put("access_token", access_token);
				params.put("format", "json");
				params.put("v", "2.0");
				params.put("fields", "consumer_protection,has_shop");
				String taobaoRes;
				// A missing userId is treated as not authorized; no request is made and a short
				// toast is shown.
				if(taobaoUserId!=null){
					try {
						taobaoRes = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest",params, null,null, 3000, 3000);
						JSONObject taobaoObj = new JSONObject(taobaoRes);
						// An error response shows its sub_msg text and skips the shop checks
						// entirely.
						if(taobaoObj.has("error_response")){
							String errMsg = taobaoObj.getJSONObject("error_response").getString("sub_msg");
							Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
						}else{
							Boolean hasShop = taobaoObj.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("has_shop");
							Boolean hasProtect = taobaoObj.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("consumer_protection");
							// Both flags must be true. The auth button then loses its listener, so
							// a second authorization is impossible until the activity is
							// recreated, and the account is saved before the shop lookup.
							if(hasShop && hasProtect){
								Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show();
								authButton.setBackgroundResource(R.drawable.new_button);
								authButton.setOnClickListener(null);
								authStatusIcon.setImageResource(R.drawable.accept_icon);
								saveTaoBaoInfo(taobaoNick,access_token, taobaoUserId);
								Map<String, String> shopParams = new HashMap<String, String>();
								shopParams.put("method", "taobao.shop.get");
								shopParams.put("access_token", access_token);
								shopParams.put("format", "json");
								shopParams.put("v", "2.0");
								shopParams.put("nick", taobaoNick);
								shopParams.put("fields", "sid,cid,title,nick,desc,bulletin,pic_path,created,modified");
								try {
									String shopInfoRes = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest",shopParams, null,null, 3000, 3000);
									JSONObject shopObj = new JSONObject(shopInfoRes);
									if(shopObj.has("error_response")){
										String errMsg = shopObj.getJSONObject("error_response").getString("sub_msg");
										Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
									}else{
										// These values are what onClick's shopId check and the
										// upload's shop parts depend on; if this lookup fails or
										// errors, shopId stays empty and submission is refused.
										shopId = shopObj.getJSONObject("shop_get_response").getJSONObject("shop").getString("sid");
										shopName = shopObj.getJSONObject("shop_get_response").getJSONObject("shop").getString("title");
									}
								} catch (Exception e2) {
									Log.d("淘宝认证", "ERROR:"+e2.getMessage());
								}
							}else if(!hasShop){
								Toast.makeText(this, "认证失败，该用户没有店铺", Toast.LENGTH_LONG).show();
							}else if(!hasProtect){
								Toast.makeText(this, "认证失败，该用户没有参加消保", Toast.LENGTH_LONG).show();
							}
							System.out.println(taobaoRes);
						}
					} catch (Exception e3) {
						Log.d("淘宝认证", "ERROR:"+e3.getMessage());
					}
				}else{
					Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
				}
			}
			// Checked independently of the RESULT_OK branch: 0 is RESULT_CANCELED, and on cancel
			// the intent may be null, hence the guard before reading needPurchase.
			if(resCode ==0){
				if(intent != null){
					Boolean needPurchase = intent.getBooleanExtra("needPurchase", false);
					if(needPurchase){
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle("购买萌宝家商户助手");
					    builder.setMessage("您当前没有购买萌宝家商户助手，请点击购买按钮跳转到购买页。\r"
					    					+ "详情请查看物品信息发布帮置顶话题\"淘宝店铺绑定功能正式上线！\"");
					    builder.setPositiveButton("确定", new UploadServiceLinkClickListener(this));
					    builder.setNegativeButton("取消", null);
					    builder.create().show();
					}
				}
			}
			break;
		case 1236://拍照
			System.out.println("CROP_FROM_CAMERA");
			 if (resCode == RESULT_OK)
			 {
				// The camera writes straight to the temp path given as EXTRA_OUTPUT in onClick, so
				// no intent data is read here.
				photoPath = AppUtils.resolveImagePath(AppPaths.tempIdCardPicPath);
				System.out.println("filePath=" + photoPath);
				if(photoPath != null ){
					Bitmap d;
					try {
						// Decoded with default options, unlike the gallery and rotate paths, so
						// this preview uses full ARGB_8888 memory and an OutOfMemoryError is not
						// caught.
						d = BitmapFactory.decodeStream(new FileInputStream(new File(AppPaths.tempIdCardPicPath)));
						idPhotoView.setImageBitmap(d);
						System.out.println("d=" + d);
						if(d != null){
							 rotateLeftButton.setVisibility(View.VISIBLE);
							 rotateRightButton.setVisibility(View.VISIBLE);
							 System.out.println("setImageBitmap");
							 idPhotoView.setImageBitmap(d);
							 idPhotoStatusIcon.setImageResource(R.drawable.accept_icon);
						 }
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		}
		
	}

	@Override
	public void onClick(View view) {
		if (view == authButton) {
			startActivityForResult(new Intent(this, Tao_Bao_Auth.class),1237);
		}else if(view == submitButton){
			String otherName = nameEdit.getText().toString();
			String phone = 	phoneEdit.getText().toString();
			String idNumber = idNumberEdit.getText().toString();
			Boolean isAgree = agreementCheckBox.isChecked();
			// Checks run in a fixed order: name, phone, ID number, photo, Taobao nickname,
			// verified shop, agreement; only the first failing check shows its toast.
			if(otherName != null && otherName.length()>0){
				if( phone != null && phone.length()>0){
					if( idNumber != null && idNumber.length()>0){
						if(photoPath != null && photoPath.length()>0){
							if(photoPath != null && photoPath.length()>0){
								if(taobaoNick != null && taobaoNick.length()>0){
									if(!TextUtil.isEmpty(shopId)){
										if(isAgree){
											// The loading layer is made visible on the UI thread
											// before the thread starts, so it covers the form for
											// the whole upload.
											loadingLayout.setVisibility(View.VISIBLE);
											Thread t = new Thread(new UploadSubmitRunnable(Tao_Bao_Info_Upload.this,otherName,phone,idNumber));
											t.start();
										}else{
											Toast.makeText(this, "您还未接收协议", Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(this, "店铺未认证或认证失败", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(this, "淘宝帐号不能为空", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(this, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			}
		}else if (view == idPhotoView) {
			photoMenuLayout.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);  
			// Y moves from 1.0 of the menu's own height to 0, sliding it up from below into place
			// over 500 ms; the close branch runs the reverse.
			TranslateAnimation animation = new TranslateAnimation(  
			                      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  
			      Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f);  
			animation.setDuration(500);  
			set.addAnimation(animation);  
			photoMenuLayout.startAnimation(set); 
		} else if (view ==  closeMenuButton) {
			AnimationSet set = new AnimationSet(true);  
			TranslateAnimation animation = new TranslateAnimation(  
			                      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  
			      Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f);  
			animation.setDuration(500);  
			set.addAnimation(animation);  
			photoMenuLayout.startAnimation(set); 
			// The menu is set to GONE in the same call that starts the closing animation.
			photoMenuLayout.setVisibility(View.GONE);
		} else if (view ==  pickPhotoButton) {
			Intent intent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);
			photoMenuLayout.setVisibility(View.GONE);
		} else if (view ==  takePhotoButton) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	         intent.putExtra("scale", true);
	         intent.putExtra("noFaceDetection", true);
	         // The capture result is written to the temp path that the 1236 branch of
	         // onActivityResult reads back.
	         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.tempIdCardPicPath)));
	         startActivityForResult(intent, 1236);
	         photoMenuLayout.setVisibility(View.GONE);
		}  else if (view == backButton) {
			finish();
		}else if (view == sampleLinkImageView) {
			Intent i=new Intent(this,ViewWeb.class);
			i.putExtra("url", "http://www.mombuddy.example/other/taobao_identity.html");
			i.putExtra("title", "照片示例");
			startActivity(i);
		}else if(view ==agreementTextView){
			Intent i=new Intent(this,ViewWeb.class);
			i.putExtra("url", "http://www.mombuddy.example/other/taobao_agreement.html");
			i.putExtra("title", "用户协议");
			startActivity(i);
		}else if(view == rotateLeftButton){
			if(photoPath != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					// The file at photoPath is rotated in place by -90 degrees, then the preview
					// is re-read from the temp path with the same low-memory options as the
					// gallery branch.
					AppUtils.rotateImage(photoPath, -90);
					FileInputStream inputStream = new FileInputStream(new File(AppPaths.tempIdCardPicPath));
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inInputShareable = true;
					Bitmap  bitmap = BitmapFactory.decodeStream(inputStream, null, options);
					idPhotoView.setImageBitmap(bitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}catch(OutOfMemoryError e){
					
				}
			}
		}else if(view == rotateRightButton){
			if(photoPath != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					// Same as the left rotation but by +90 degrees.
					AppUtils.rotateImage(photoPath, 90);
					FileInputStream inputStream = new FileInputStream(new File(AppPaths.tempIdCardPicPath));
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inInputShareable = true;
					Bitmap  bitmap = BitmapFactory.decodeStream(inputStream, null, options);
					idPhotoView.setImageBitmap(bitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}catch(OutOfMemoryError e){
					
				}
			}
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int intScreenY = getResources().getConfiguration().orientation;
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this screen's tag in the shared AppConfig.className field.
		AppConfig.className = tag;
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tao_bao_upload);
		sampleImageOne = (ImageView)findViewById(R.id.sample_img_1);
		sampleImageTwo = (ImageView)findViewById(R.id.sample_img_2);
		sampleImageThree = (ImageView)findViewById(R.id.sample_img_3);
		idPhotoStatusIcon = (ImageView)findViewById(R.id.id_photo_status_icon);
		authStatusIcon = (ImageView)findViewById(R.id.auth_status_icon);
		sampleImageFour = (ImageView)findViewById(R.id.sample_img_4);
		rotateLeftButton = (Button)findViewById(R.id.rotate_img_left);
		rotateRightButton = (Button)findViewById(R.id.rotate_img_right);
		rotateLeftButton.setOnClickListener(this);
		rotateRightButton.setOnClickListener(this);
		agreementTextView  = (TextView)findViewById(R.id.agreement_link);
		agreementTextView.setOnClickListener(this);
		sampleLinkImageView = (ImageView)findViewById(R.id.sample_link_image);
		sampleLinkImageView.setOnClickListener(this);
		agreementCheckBox = (CheckBox)findViewById(R.id.agreement_checkbox);
		agreementCheckBox.setOnCheckedChangeListener(new UploadCheckedChangeListener(this));
		loadingLayout = (LinearLayout)findViewById(R.id.loading_ll);
		TextView loadingTextView = (TextView)loadingLayout.findViewById(R.id.log_txtView);
		loadingTextView.setText("提交资料中...");
		loadingLayout.setOnTouchListener(new UploadTouchConsumer(this));
		if(getIntent() != null){
			// Defaults to true when the launching intent has no such extra.
			needLoadInfo = getIntent().getBooleanExtra("isNeedLoadInfo", true);
		}
		nameEdit = (EditText)findViewById(R.id.name_edittext);
		nameEdit.setOnFocusChangeListener(new UploadTitleFocusListener(this));
		phoneEdit = (EditText)findViewById(R.id.phone_edittext);
		phoneEdit.setOnFocusChangeListener(new UploadSecondFocusListener(this));
		idNumberEdit = (EditText)findViewById(R.id.id_edittext);
		idNumberEdit.setOnFocusChangeListener(new UploadThirdFocusListener(this));
		backButton = (Button)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		idPhotoView = (ImageView)findViewById(R.id.id_photo);
		idPhotoView.setOnClickListener(this);
		closeMenuButton = (Button)findViewById(R.id.close_menu_btn);
		closeMenuButton.setOnClickListener(this);
		pickPhotoButton = (Button)findViewById(R.id.pick_photo_btn);
		pickPhotoButton.setOnClickListener(this);
		photoMenuLayout = (LinearLayout)findViewById(R.id.photo_menu);
		photoMenuLayout.setOnTouchListener(new UploadTouchConsumerAlt(this));
		takePhotoButton = (Button)findViewById(R.id.take_photo_btn);
		takePhotoButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this); 
		authButton = (Button)findViewById(R.id.auth_taobao_btn);
		authButton.setOnClickListener(this);
		rootLayout = (RelativeLayout)findViewById(R.id.rootLayout);
		// The root layout is looked up last and passed to Login.setTiledBackground after all other
		// views are wired.
		Login.setTiledBackground(this, rootLayout);
	}

}
