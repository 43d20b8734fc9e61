/*
 * Opens a diary screen for the tapped day cell, choosing the screen from the diary count in
 * getHomeEmail() and, for a single diary, the picture count in getWorkEmail(); activities start
 * through the adapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.MicroDiaryDetailsActivity;
import com.lanravo.microlife.MicroDiaryMultiActivity;
import com.lanravo.microlife.MicroDiaryPhotoBigActivity;
import com.lanravo.model.ContactInfo;

final class  CalendarDayClickListener implements View.OnClickListener {

  final CalendarDayAdapter adapter;
  private final ContactInfo calendarDay;

  CalendarDayClickListener(CalendarDayAdapter adapter, ContactInfo calendar) {
    this.adapter = adapter;
    this.calendarDay = calendar;
  }

  public void onClick(View view)
  {
    try
    {
      int diaryNum = Integer.parseInt(calendarDay.getHomeEmail());
      // One diary with one picture opens the large photo view with diary id, text and flag "3";
      // one diary with any other picture count opens the details view; more than one opens the
      // multi view for the date; zero or negative does nothing.
      if (diaryNum==1)
      {
    	int picnums = Integer.parseInt(calendarDay.getWorkEmail());
    	if(picnums == 1)
    	{
    		Intent intent = new Intent(this.adapter.context,
    				MicroDiaryPhotoBigActivity.class);
    		intent.putExtra("diary_id", calendarDay.getHomePhone());
    		intent.putExtra("text",calendarDay.getDepartment());
    		intent.putExtra("flag", "3");
    		adapter.context.startActivity(intent);
    	}
    	else
    	{
    		Intent intent = new Intent(this.adapter.context,
    				MicroDiaryDetailsActivity.class);
    		intent.putExtra("diary_id", calendarDay.getHomePhone());
    		adapter.context.startActivity(intent);
    	}
      	
      }
      else if(diaryNum>1)
      {
    	  Intent intent = new Intent(this.adapter.context,
  				MicroDiaryMultiActivity.class);
    	  intent.putExtra("date", calendarDay.getCompanyName());
    	  adapter.context.startActivity(intent);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
