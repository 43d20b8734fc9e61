/*
 * Declares an activity with no behaviour beyond holding its page name.
 */
package com.lanravo.microlife;

import android.view.View;

public class MicroDiaryPhotoActivity extends BaseActivity implements View.OnClickListener {
	private String pageName = "MicroDiaryPhotoActivity";
}
