/*
 * Declares an activity with no members of its own.
 */
package com.lanravo.microlife;

import android.app.Activity;

public class Reply_1	extends Activity {

}
