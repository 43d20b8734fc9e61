/*
 * Sets up the screen for drawing a lock pattern: it inflates the pattern layout, opens the private
 * "configure" preferences and attaches skip, next and pattern listeners, each given this activity.
 * The next button starts disabled, and this class never enables it.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.widget.LockPatternView;

import java.util.ArrayList;

public class SetPasswordActivity extends Activity {
    private LinearLayout rootLayout;
    LockPatternView lockPatternView;
    private Button skipButton;
    Button nextButton;
    TextView hintTextView;
    ArrayList patternCells;
    String patternString;
    private TextView titleTextView;
    
    private SharedPreferences prefs;
    private String logTag="SetPasswordActivity";
	
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this screen's tag in the shared AppConfig.className field before the layout is
        // built.
        AppConfig.className = logTag;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.patternlogin);
        rootLayout = (LinearLayout)findViewById(R.id.rootLayout);
        skipButton =(Button)findViewById(R.id.setpassword_cancel);
        skipButton.setOnClickListener(new SetPasswordCancelListener(this));
        nextButton = (Button)findViewById(R.id.head_btnright);
        nextButton.setEnabled(false);
        
        hintTextView = (TextView)findViewById(R.id.hintTextView);
        titleTextView = (TextView)findViewById(R.id.patterntitle);
        lockPatternView= (LockPatternView)findViewById(R.id.lockPatternView1);
        
        // MODE_PRIVATE limits the "configure" file to this app.
        prefs=this.getSharedPreferences("configure", Context.MODE_PRIVATE);

        nextButton.setOnClickListener(new SetPasswordNextListener(this));
        
        lockPatternView.setOnPatternListener(new SetPasswordActivityPatternLockListener(this));
        // Passes the activity itself as context, whereas the other screens pass the application
        // context.
        Login.setTiledBackground(this, rootLayout);
    }
 
}
