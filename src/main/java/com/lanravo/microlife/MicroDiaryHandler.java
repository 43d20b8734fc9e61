/*
 * Handler that applies MicroDiaryActivity's fetched data to its two lists on the handler's thread.
 * Message 50 appends timelineItems to pendingItems and shows the timeline list. Message 51 reports
 * a failed fetch with a toast. Message 52 appends loadedMonths to loadedDays and calendarGroups to
 * calendarRawItems, then shows the calendar list. Each success path empties its per-message
 * buffers after copying, so they start empty for the next message, and it keeps the list footer
 * only once 10 or more entries have built up. Any other what code is ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.CalendarGroupAdapter;
import com.lanravo.adapter.TimelineAdapter;
import com.lanravo.model.Album;
import com.lanravo.model.ImageBatch;

final class MicroDiaryHandler extends Handler
{
   final MicroDiaryActivity activity;

   MicroDiaryHandler(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {
      super.handleMessage(message);
      switch(message.what)
      {
      case 50:
         // Timeline data loaded
         this.activity.dismissLoading();
         // Both success paths first refresh the two header texts from repository and set the
         // profile button. The button falls back to the default head when headBitmap is null.
         this.activity.countText.setText(this.activity.repository.getName());
         this.activity.daysText.setText(this.activity.repository.getPath());
         if(this.activity.headBitmap != null)
            this.activity.profileButton.setImageBitmap(this.activity.headBitmap);
         else
            this.activity.profileButton.setImageResource(R.drawable.default_user_head);

         // Copies the buffer into the accumulated list in order. For example, 10 pending items
         // plus 10 new ones give 20 rows after the adapter update below.
         if(this.activity.timelineItems != null && this.activity.timelineItems.size() != 0)
         {
            for(int i = 0; i < this.activity.timelineItems.size(); i++)
            {
               Album album = (Album)this.activity.timelineItems.get(i);
               this.activity.pendingItems.add(album);
            }

            this.activity.timelineItems.clear();
         }

         this.activity.timelineList.setVisibility(View.VISIBLE);
         this.activity.calendarList.setVisibility(View.GONE);
         // When MicroDiaryActivityReloadTask has set timelineRefreshing, a new TimelineAdapter is
         // built over pendingItems and set on the list. Otherwise only the existing adapter, if
         // there is one, is notified.
         if(this.activity.timelineRefreshing)
         {
            this.activity.listAdapter = new TimelineAdapter(this.activity.context, this.activity.pendingItems, this.activity.screenWidth, this.activity.screenHeight, this.activity.imageGetter);
            this.activity.timelineList.setAdapter(this.activity.listAdapter);
         }
         else if(this.activity.listAdapter != null)
         {
            this.activity.listAdapter.notifyDataSetChanged();
         }

         if(this.activity.headerView != null)
         {
            // Though named headerView, it is handled as the list footer. It is removed if already
            // present, and then added again.
            if(this.activity.timelineList.getFooterViewsCount() > 0 && this.activity.timelineList.getAdapter() != null)
               this.activity.timelineList.removeFooterView(this.activity.headerView);
            if(this.activity.timelineList.getFooterViewsCount() == 0)
               this.activity.timelineList.addFooterView(this.activity.headerView);

            // For example, with 7 accumulated items the footer that was just added is removed
            // again. With 10 or more it stays.
            if(this.activity.pendingItems.size() < 10 || this.activity.pendingItems == null)
               this.activity.timelineList.removeFooterView(this.activity.headerView);
         }
         break;
      case 51:
         // Failure path: it hides loading and shows a short toast, and leaves every buffer and
         // list unchanged.
         this.activity.dismissLoading();
         Toast.makeText(this.activity, "获取数据失败！", 0).show();
         break;
      case 52:
         // Calendar data loaded
         this.activity.dismissLoading();
         this.activity.countText.setText(this.activity.repository.getName());
         this.activity.daysText.setText(this.activity.repository.getPath());
         if(this.activity.headBitmap != null)
            this.activity.profileButton.setImageBitmap(this.activity.headBitmap);
         else
            this.activity.profileButton.setImageResource(R.drawable.default_user_head);

         // Month strings go into loadedDays and image batches go into calendarRawItems; these are
         // the two lists the CalendarGroupAdapter below is built from.
         if(this.activity.loadedMonths != null && this.activity.loadedMonths.size() != 0)
         {
            for(int i = 0; i < this.activity.loadedMonths.size(); i++)
            {
               String month = (String)this.activity.loadedMonths.get(i);
               this.activity.loadedDays.add(month);
            }

            this.activity.loadedMonths.clear();
         }

         if(this.activity.calendarGroups != null && this.activity.calendarGroups.size() != 0)
         {
            for(int i = 0; i < this.activity.calendarGroups.size(); i++)
            {
               ImageBatch batch = (ImageBatch)this.activity.calendarGroups.get(i);
               this.activity.calendarRawItems.add(batch);
            }

            this.activity.calendarGroups.clear();
         }

         this.activity.timelineList.setVisibility(View.GONE);
         this.activity.calendarList.setVisibility(View.VISIBLE);
         // Unlike the timeline adapter, the calendar adapter is created only on the first message
         // 52. Later messages, including those after ResetAndReloadTask clears the lists, only
         // notify it.
         if(this.activity.dataAdapter == null)
         {
            this.activity.dataAdapter = new CalendarGroupAdapter(this.activity.context, this.activity.loadedDays, this.activity.calendarRawItems);
            this.activity.calendarList.setAdapter(this.activity.dataAdapter);
         }
         else
         {
            this.activity.dataAdapter.notifyDataSetChanged();
         }

         if(this.activity.footerView != null && this.activity.footerView != null)
         {
            // Removing the footer before re-adding it stops it from being added twice. Each change
            // is followed by notifyDataSetChanged so the rows are redrawn.
            if(this.activity.calendarList.getFooterViewsCount() > 0 && this.activity.calendarList.getAdapter() != null)
            {
               this.activity.calendarList.removeFooterView(this.activity.footerView);
               this.activity.dataAdapter.notifyDataSetChanged();
            }
            // The footer is re-added only if the removal left none. The check below can still drop
            // it: for example, 12 batches but 8 months removes it.
            if(this.activity.calendarList.getFooterViewsCount() == 0)
            {
               this.activity.calendarList.addFooterView(this.activity.footerView);
               this.activity.dataAdapter.notifyDataSetChanged();
            }

            // Fewer than 10 accumulated batches or months means no more pages, so the footer is
            // removed here.
            if(this.activity.calendarRawItems.size() < 10 || this.activity.loadedDays.size() < 10 || this.activity.calendarRawItems == null || this.activity.loadedMonths == null)
               this.activity.calendarList.removeFooterView(this.activity.footerView);
         }
         break;
      default:
         break;
      }
   }
}
