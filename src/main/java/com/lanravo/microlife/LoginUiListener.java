/*
 * QQ login UI listener whose completion passes the result JSON to handleResult, which does nothing
 * here unless a subclass overrides it; errors and cancellation are ignored.
 */
package com.lanravo.microlife;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录信息监听
 */
class LoginUiListener implements IUiListener {
    final Login login;

    private LoginUiListener(Login login) {
        this.login = login;
    }
    
    /**
     * The byte and char constructors differ only in an unused tag parameter, and both call the
     * private one; ReAuthTask uses the byte form.
     */
    LoginUiListener(Login login, byte b) {
    	this(login);
    }
    
    LoginUiListener(Login login, char c) {
    	this(login);
    }
    
    @Override
	public void onComplete(JSONObject values) {
        handleResult(values);
    }
    
	protected void handleResult(JSONObject retObj) {
	}

    @Override
	public void onError(UiError e) {
    }

	@Override
	public void onCancel() {
		
	}
}
