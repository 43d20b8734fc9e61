/*
 * Runs on the UI thread after ConsigneeListLoader finishes and picks which panel the confirm
 * screen shows. When fromClass is "topic" it shows the first loaded consignee, or the price layout
 * if none loaded. Otherwise it fills the address panel from activity.groupAddress.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;

final class ConsigneeListUiUpdater implements Runnable {
    private final ConsigneeListLoader loader;

    ConsigneeListUiUpdater(final ConsigneeListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Log.v("tag", loader.activity.fromClass);
        // Putting the constant first in equals sends a null fromClass to the groupAddress branch.
        if ("topic".equals(loader.activity.fromClass)) {
            Log.v("tag", "noin");
            // Null and empty are handled the same way: with no saved consignee, the address
            // chooser is hidden and the price layout is shown.
            if (loader.activity.consigneeList == null || loader.activity.consigneeList.isEmpty()) {
                loader.activity.chooseAddressLayout.setVisibility(View.GONE);
                loader.activity.priceLayout.setVisibility(View.VISIBLE);
            } else {
                Log.v("tag",
                        loader.activity.consigneeList.size() + "group_list.size()");
                Log.v("tag",
                        loader.activity.consigneeList.get(0).getImageUrl()
                                + "group_list.get(0).getConsignee_name()");

                // Only element 0 is shown; if three consignees were loaded, the second and third
                // do not appear here.
                loader.activity.chooseAddressLayout.setVisibility(View.VISIBLE);
                loader.activity.priceLayout.setVisibility(View.GONE);

                // addressIdView receives the consignee id, which the loader stored in the Banner
                // title.
                loader.activity.addressIdView.setText(loader.activity.consigneeList.get(0).getTitle());
                loader.activity.contactNameView.setText("姓名：" + loader.activity.consigneeList.get(0).getImageUrl());
                loader.activity.contactPhoneView.setText("电话：" + loader.activity.consigneeList.get(0).getLinkUrl());
                loader.activity.contactAddressView.setText("地址：" + loader.activity.consigneeList.get(0).getExtra());

            }
        } else {
            Log.v("tag", "inin");
            loader.activity.chooseAddressLayout.setVisibility(View.VISIBLE);
            loader.activity.priceLayout.setVisibility(View.GONE);

            loader.activity.contactNameView.setText("姓名：" + loader.activity.groupAddress.getImageUrl());
            loader.activity.contactPhoneView.setText("电话：" + loader.activity.groupAddress.getLinkUrl());
            loader.activity.contactAddressView.setText("地址：" + loader.activity.groupAddress.getExtra());

            loader.activity.addressIdView.setText(loader.activity.groupAddress.getTitle());
        }
    }
}
