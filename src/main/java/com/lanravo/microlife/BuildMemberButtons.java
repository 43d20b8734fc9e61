/*
 * Rebuilds the panel of group-size upgrade buttons on the group detail screen from a list of
 * allowed levels. It then either slides the panel into view or tells the user the group is already
 * at its largest size. Each button keeps its level in its view tag and gets a
 * MemberButtonClickListener, which starts the upgrade request when the button is tapped.
 */
package com.lanravo.microlife;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanravo.model.AllowedGroup;

import java.util.ArrayList;

final class BuildMemberButtons implements Runnable {
	BuildMemberButtons(GroupChatDetailMember a, ArrayList<AllowedGroup> b) {
		this.owner = a;
		this.levels = b;
	}
	
	public final void run() {
    	// Clears the buttons from an earlier run so that repeated calls do not stack duplicates.
    	if (owner.maxButtonLayout.getChildCount() > 0)
    		owner.maxButtonLayout.removeAllViews();
    	
    	for(int i = 0; i < this.levels.size(); ++i)
    	{
	    	Button MemberMax = new Button(owner);
	    	// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each button is full-width and as
	    	// tall as its content.
	    	LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, -2);
	    	layoutParam.setMargins(10, 25, 10, 10);
	    	MemberMax.setLayoutParams(layoutParam);
	    	MemberMax.setTextColor(owner.getResources().getColor(R.color.white));
	    	MemberMax.setText(String.valueOf(this.levels.get(i).getMaxNum()) + "人");
	    	
	    	MemberMax.setBackgroundResource(R.drawable.group_max_btn);
	    	
	    	// Example: if the group's current level is "2", an entry with level "3" and available
	    	// 1 gets a button, while an entry at level "2" or with available 0 is skipped; a
	    	// non-numeric level makes parseInt throw.
	    	String maxNum = this.levels.get(i).getMaxNum();
	    	// only offer sizes that are available and above the group's current level
	    	if((this.levels.get(i).getAvailable() > 0) && 
	    		(Integer.parseInt(this.levels.get(i).getLevel()) > Integer.parseInt(owner.bundle.getAlbumMap().get("level").toString())))
	    	{
	    		// MemberButtonClickListener reads this tag back from the clicked view.
	    		MemberMax.setTag(this.levels.get(i).getLevel());
	    		MemberMax.setOnClickListener(new MemberButtonClickListener(this, maxNum));
	    		owner.maxButtonLayout.addView(MemberMax);
	    	}
    	}
    	
        if (owner.maxButtonLayout.getChildCount() > 0) {
        	owner.maxButtonPanel.setVisibility(0);
			AnimationSet set = new AnimationSet( true ); 
			// The panel starts one full height of its own below its place and slides up to it over
			// 500 ms.
			TranslateAnimation rl = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
			          Animation.RELATIVE_TO_SELF,+1.0f,Animation.RELATIVE_TO_SELF,0);
			rl.setDuration(500);
			set.addAnimation(rl); 
			owner.maxButtonPanel.startAnimation(set);
        } else {
        	Toast.makeText(owner, "已是最大规模..", Toast.LENGTH_LONG).show();
        }
    }
	
	private final ArrayList<AllowedGroup> levels;
	final GroupChatDetailMember owner;
}
