/*
 * Handles a tap on a row built by ShareMenuAdapter. It closes the topic's share dialog and then,
 * by the row index, shares the adapter's shareContent, url and description. Indexes 0 to 6 go to
 * group chat, Share_list type 13, Sina Weibo, shareToWeibo, WeChat chat, WeChat Moments and Qzone;
 * any other index only closes the dialog. Stored Sina and Tencent tokens come from the default
 * shared preferences.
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
final class ShareMenuItemClickListener implements View.OnClickListener {
	// 分享菜单适配器
	final ShareMenuAdapter owner;
	// 菜单项索引
	private final int option;

	ShareMenuItemClickListener(ShareMenuAdapter owner, int option) {
		this.owner = owner;
		this.option = option;
	}

	/**
	 * Dismissing first means the dialog closes in every case, including taps that only begin an
	 * authorization.
	 */
	@Override
	public final void onClick(View v) {
		// 隐藏对话框
		this.owner.topic.shareDialog.dismiss();
		// 获取持久态信息
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(owner.topic);
		Intent myIntent;
		switch (option) {

		// Starts GroupChatMy for the logged-in uid with flag "Topic" and the adapter's
		// shareContent to forward.
		case 0:
			myIntent = new Intent();
			myIntent.setClass(owner.topic, GroupChatMy.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("uid", Login.getUid(owner.topic.getApplicationContext()));
			myIntent.putExtra("flag", "Topic");
			myIntent.putExtra("shareContent", owner.shareContent);// 转发需要的数据
			this.owner.topic.startActivity(myIntent);
			break;

		// Opens Share_list as type 13 with the topic id, shareUrl as cid and shareType as floor.
		case 1:
			myIntent = new Intent();
			myIntent.setClass(owner.topic, Share_list.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("tid", this.owner.topic.topicId);
			myIntent.putExtra("type", 13);
			myIntent.putExtra("cid", this.owner.topic.shareUrl);
			myIntent.putExtra("floor", this.owner.topic.shareType);
			myIntent.putExtra("shareContent", owner.shareContent);// 转发需要的数据
			this.owner.topic.startActivity(myIntent);
			break;

		// When sina_token is non-empty, the share happens at once and the method returns.
		// Otherwise the r calls below run with a TopicWeiboAuthListener for the topic.
		case 2:// 新浪微博分享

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

		case 3:
			this.owner.topic.shareToWeibo();
			break;

		// The WeChat API is created and registered again on each tap and kept in topic.wxApi. The
		// page uses the adapter's url, the title comes from contentView's text and the description
		// from the adapter's description.
		case 4:
			// 注册微信
			this.owner.topic.wxApi = WXAPIFactory.createWXAPI(owner.topic, "YOUR_WECHAT_APP_ID", true);
			this.owner.topic.wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// 分享到微信朋友
			if (this.owner.topic.wxApi.isWXAppInstalled()) {
				// 初始化一个WXWebpageObject对象
				WXWebpageObject wpo = new WXWebpageObject();
				wpo.webpageUrl = owner.url;

				// 用WXWebpageObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage(wpo);
				msg.title = this.owner.topic.contentView.getText().toString();
				msg.description = this.owner.description;

				// 发送消息
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// No scene is set and no thumbnail is attached, unlike the Moments case below.
				req.transaction = Topic.appendTimestamp("webpage");
				req.message = msg;
				this.owner.topic.wxApi.sendReq(req);
			} else
				Toast.makeText(owner.topic, "您还未安装微信", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			// 注册微信
			this.owner.topic.wxApi = WXAPIFactory.createWXAPI(owner.topic, "YOUR_WECHAT_APP_ID", true);
			this.owner.topic.wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// 分享到微信朋友圈
			if (this.owner.topic.wxApi.isWXAppInstalled()) {
				// 初始化一个WXWebpageObject对象
				WXWebpageObject wpo = new WXWebpageObject();
				wpo.webpageUrl = owner.url;

				// 用WXWebpageObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage(wpo);
				msg.title = this.owner.topic.contentView.getText().toString();
				msg.description = this.owner.description;
				// The thumbnail path is the base path plus picDir plus the md5 of sharePicName;
				// decodeFile gives null when no such file exists.
				String picName = Md5Util.md5(this.owner.topic.sharePicName);
				FileUtil fu = new FileUtil();
				Bitmap thumb = BitmapFactory.decodeFile(fu.getBasePath() + AppPaths.picDir + picName);
				msg.setThumbImage(thumb);

				// 发送消息
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = Topic.appendTimestamp("webpage");
				// WXSceneTimeline sends the page to Moments rather than to a chat.
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				req.message = msg;
				this.owner.topic.wxApi.sendReq(req);
			} else
				Toast.makeText(owner.topic, "您还未安装微信", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			// 获取用户id
			String uid = settings.getString("tencent_uid", "");
			// 获取访问token
			String accessToken = settings.getString("tencent_accessToken", "");
			// 获取token有效期，并转成秒
			long expiresInSeconds = (settings.getLong("tencent_expiresIn", 0) - System.currentTimeMillis()) / 1000;
			// token未过期
			if (expiresInSeconds > 0) {
				// A new Tencent instance receives the stored open id and the remaining seconds as
				// its expiry.
				this.owner.topic.tencentApi = Tencent.createInstance(Login.appId, owner.topic.getApplicationContext());
				this.owner.topic.tencentApi.setOpenId(uid);
				this.owner.topic.tencentApi.setAccessToken(accessToken, String.valueOf(expiresInSeconds));
				// If topic.isInstalled() is true, the share posts asynchronously to
				// share/add_share with type "4" and QzoneShareListener, then returns; otherwise it
				// falls through to login.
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
