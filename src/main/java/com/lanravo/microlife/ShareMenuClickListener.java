/*
 * Handles a tap on a share-menu row whose owner is a TopicItemAdapter. It closes the topic's share
 * dialog and then, using the row index given at construction, sends the adapter's content to an
 * in-app chat, to Share_list or to an outside service. Indexes 0 to 7 go to group chat, Share_list
 * type 13, Share_list type 10, Sina Weibo, shareToWeibo, WeChat chat, WeChat Moments and Qzone;
 * any other index only closes the dialog. The default shared preferences supply the stored Sina
 * and Tencent tokens.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.szy.weibo.util.TextUtil;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.weibo.net.r;

/**
 * 分享菜单子项点击监听器
 * 
 */
final class ShareMenuClickListener implements View.OnClickListener {
	// 分享菜单适配器
	final TopicItemAdapter owner;
	// 菜单项索引
	private final int option;

	ShareMenuClickListener(TopicItemAdapter owner, int option) {
		this.owner = owner;
		this.option = option;
	}

	/**
	 * The dialog is dismissed before any branch runs, so it closes even when the tap only starts a
	 * login.
	 */
	@Override
	public final void onClick(View v) {
		// 隐藏对话框
		this.owner.topic.shareDialog.dismiss();
		// 获取持久态信息
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(owner.topic);
		Intent myIntent;
		switch (option) {
		// Opens GroupChatMy for the current user and passes the adapter's dataStore as the content
		// to forward.
		case 0:
			myIntent = new Intent();
			myIntent.setClass(owner.topic, GroupChatMy.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("uid", Login.getUid(owner.topic.getApplicationContext()));
			myIntent.putExtra("flag", "Topic");
			myIntent.putExtra("shareContent", owner.dataStore);// 转发需要的数据
			this.owner.topic.startActivity(myIntent);
			break;
		// Cases 1 and 2 both open Share_list with the topic id, shareUrl and shareType; they
		// differ only in type, which is 13 here and 10 in case 2.
		case 1:
			myIntent = new Intent();
			myIntent.setClass(owner.topic, Share_list.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("tid", this.owner.topic.topicId);
			myIntent.putExtra("type", 13);
			myIntent.putExtra("cid", this.owner.topic.shareUrl);
			myIntent.putExtra("floor", this.owner.topic.shareType);
			myIntent.putExtra("shareContent", this.owner.dataStore);// 转发需要的数据
			this.owner.topic.startActivity(myIntent);
			break;
		case 2:
			myIntent = new Intent();
			myIntent.setClass(owner.topic, Share_list.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("tid", this.owner.topic.topicId);
			myIntent.putExtra("type", 10);
			myIntent.putExtra("cid", this.owner.topic.shareUrl);
			myIntent.putExtra("floor", this.owner.topic.shareType);
			myIntent.putExtra("shareContent", this.owner.dataStore);// 转发需要的数据
			this.owner.topic.startActivity(myIntent);
			break;
		// A non-empty stored sina_token shares at once and returns. With no token, the r calls
		// below run with a TopicWeiboAuthListener bound to the topic.
		case 3:
			// 获取新浪微博 token
			String sinaTokenString = settings.getString("sina_token", "");
			// 已授权,直接分享
			if (!TextUtil.isEmpty(sinaTokenString)) {
				this.owner.topic.shareToSinaWeibo(sinaTokenString);
				return;
			}
			// 未授权,显示授权对话框
			r weiboSdk = r.b();
			r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
			weiboSdk.a("http://baidu.com");
			weiboSdk.a(owner.topic, new TopicWeiboAuthListener(owner.topic));
			break;
		case 4:
			this.owner.topic.shareToWeibo();
			break;
		// The WeChat API is created and registered on every tap and stored in topic.wxApi. The
		// page url comes from the adapter's title and the description from its tid.
		case 5:
			// 注册微信
			this.owner.topic.wxApi = WXAPIFactory.createWXAPI(owner.topic, "YOUR_WECHAT_APP_ID", true);
			this.owner.topic.wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// 分享到微信朋友
			if (this.owner.topic.wxApi.isWXAppInstalled()) {
				// 初始化一个WXWebpageObject对象
				WXWebpageObject wpo = new WXWebpageObject();
				wpo.webpageUrl = owner.title;

				// 用WXWebpageObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage(wpo);
				msg.title = this.owner.topic.contentView.getText().toString();
				msg.description = this.owner.tid;

				// 发送消息
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Unlike case 6, this request sets no scene and attaches no thumbnail.
				req.transaction = Topic.appendTimestamp("webpage");
				req.message = msg;
				this.owner.topic.wxApi.sendReq(req);
			} else
				Toast.makeText(owner.topic, "您还未安装微信", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			// 注册微信
			this.owner.topic.wxApi = WXAPIFactory.createWXAPI(owner.topic, "YOUR_WECHAT_APP_ID", true);
			this.owner.topic.wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// 分享到微信朋友圈
			if (this.owner.topic.wxApi.isWXAppInstalled()) {
				// 初始化一个WXWebpageObject对象
				WXWebpageObject wpo = new WXWebpageObject();
				wpo.webpageUrl = owner.title;

				// 用WXWebpageObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage(wpo);
				msg.title = this.owner.topic.contentView.getText().toString();
				msg.description = this.owner.tid;
				// The thumbnail file is named by the md5 of sharePicName and lies under the base
				// path plus picDir; decodeFile returns null if that file is missing.
				String picName = Md5Util.md5(this.owner.topic.sharePicName);
				FileUtil fu = new FileUtil();
				Bitmap thumb = BitmapFactory.decodeFile(fu.getBasePath() + AppPaths.picDir + picName);
				msg.setThumbImage(thumb);

				// 发送消息
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = Topic.appendTimestamp("webpage");
				// WXSceneTimeline posts to Moments instead of to a chat.
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				req.message = msg;
				this.owner.topic.wxApi.sendReq(req);
			} else
				Toast.makeText(owner.topic, "您还未安装微信", Toast.LENGTH_SHORT).show();
			break;
		// tencent_expiresIn holds an absolute time in milliseconds. A value 3,600,000 ms after now
		// gives 3600 seconds left, while the default 0 gives a negative number and leads to login.
		case 7:
			// 获取用户id
			String uid = settings.getString("tencent_uid", "");
			// 获取访问token
			String accessToken = settings.getString("tencent_accessToken", "");
			// 获取token有效期，并转成秒
			long expiresInSeconds = (settings.getLong("tencent_expiresIn", 0) - System.currentTimeMillis()) / 1000;
			// token未过期
			if (expiresInSeconds > 0) {
				// When time is left, a new Tencent instance gets the stored open id and the
				// remaining seconds as its expiry.
				this.owner.topic.tencentApi = Tencent.createInstance(Login.appId, owner.topic.getApplicationContext());
				this.owner.topic.tencentApi.setOpenId(uid);
				this.owner.topic.tencentApi.setAccessToken(accessToken, String.valueOf(expiresInSeconds));
				// When topic.isInstalled() is true, the share is posted asynchronously to
				// share/add_share with type "4", results go to QzoneShareListener, and the method
				// returns before the login below.
				if (this.owner.topic.isInstalled()) {
					Bundle bundle = new Bundle();
					bundle.putString("title", this.owner.topic.shareTitle);
					bundle.putString("url", this.owner.topic.shareTopicId);
					bundle.putString("comment", this.owner.topic.shareExtra);
					bundle.putString("summary", this.owner.topic.shareSubject);
					bundle.putString("images", this.owner.topic.sharePicUrl);
					bundle.putString("type", "4");
					this.owner.topic.tencentApi.requestAsync("share/add_share", bundle,
							"POST", new QzoneShareListener(this.owner.topic, "add_share"), null);
					return;
				}
				this.owner.topic.tencentApi.login(this.owner.topic, Login.permissions, this.owner.topic.uiListener);
			}else
				this.owner.topic.tencentApi.login(this.owner.topic, Login.permissions, this.owner.topic.uiListener);
			break;
		}
	}
}
