/*
 * Click listener for a NearbyUserRowAdapter row that opens GeRenZiLiao with the captured uid as
 * the "uid" extra.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RowClickListener implements View.OnClickListener
{
   final NearbyUserRowAdapter adapter;
   private final String fromTab;
   private final String uid;

   RowClickListener(NearbyUserRowAdapter adapter, String uid, String fromTab)
   {
      this.adapter = adapter;
      this.uid = uid;
      this.fromTab = fromTab;
   }

   @Override
   public final void onClick(View view)
   {
      Intent intent = new Intent(this.adapter.context, GeRenZiLiao.class);
      intent.putExtra("uid", this.uid);
      // A non-null fromTab sends the intent through WoDe_First_Page.openTab with that tab name.
      // Otherwise the adapter's context starts it directly.
      if(this.fromTab != null)
      {
         Context context = this.adapter.context;
         WoDe_First_Page.openTab(intent, this.fromTab);
      }
      else
      {
         this.adapter.context.startActivity(intent);
      }
   }
}
