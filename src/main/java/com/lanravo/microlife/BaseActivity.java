package com.lanravo.microlife;

import android.app.Activity;
import android.view.View;

/**
 * Base of the screens that take their own clicks; subclasses pass the clicks they don't handle up here.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
