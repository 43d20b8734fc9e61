/*
 * Shows the exception's message as a long toast on GeRenZiLiao, or a fixed fallback text when
 * getMessage returns null, then calls dismissLoading so the loading state ends with the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//头像上传失败
final class AvatarUploadErrorRunnable implements Runnable{
	final GeRenZiLiao activity;
	private final Exception exception;

	AvatarUploadErrorRunnable(GeRenZiLiao activity, Exception e) {
		this.activity = activity;
		this.exception = e;
	}
	@Override
	public final void run() {
		if(exception.getMessage() != null && exception.getMessage().toString()!= null){
			Toast.makeText (activity , exception.getMessage().toString() , Toast.LENGTH_LONG).show() ;
		} else {
			Toast.makeText (activity , "上传头像失败", Toast.LENGTH_LONG).show() ;
		}
		activity.dismissLoading();
	}
}
