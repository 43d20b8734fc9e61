/*
 * Click listener for a NearbyUserAdapter row that opens GeRenZiLiao with the row's uid as the
 * "uid" extra.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class NearbyUserAdapterProfileClickListener implements View.OnClickListener
{
   final NearbyUserAdapter adapter;
   private final String fromTab;
   private final String uid;

   NearbyUserAdapterProfileClickListener(NearbyUserAdapter adapter, String uid, String fromTab)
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
      // When fromTab is set, the intent goes to WoDe_First_Page.openTab with that tab name. When
      // it is null, the adapter's context starts the intent directly.
      if((this.fromTab) != null)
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
