/*
 * Guide activity that only calls the default onCreate and sets no layout.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;

/*
 * 应用引导界面
 */
public class Guide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}
