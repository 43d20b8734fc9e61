/*
 * On the UI thread, writes the details loaded by GroupBuyingDetailLoader into the confirm screen.
 * When is_buy is "0" it also disables the submit button and shows a non-cancelable "product
 * expired" dialog whose only button finishes the activity.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.view.View;

final class GroupBuyingDetailUpdater implements Runnable {
    final GroupBuyingDetailLoader loader;
    private final String productName;
    private final String curPrice;
    private final String isBuy;

    GroupBuyingDetailUpdater(final GroupBuyingDetailLoader loader, final String productName,
            final String curPrice, final String isBuy) {
        this.loader = loader;
        this.productName = productName;
        this.curPrice = curPrice;
        this.isBuy = isBuy;
    }

    @Override
    public final void run() {
        loader.activity.amountView.setVisibility(View.VISIBLE);
        loader.activity.productNameView.setText(productName);
        loader.activity.productPriceView.setText(curPrice);

        // Any is_buy value other than "0" leaves submitButton as it was.
        if (isBuy.equals("0")) {
            loader.activity.submitButton.setClickable(false);
            // The dialog is skipped when the activity is already finishing, because showing a
            // dialog on a closing window can throw.
            if (!loader.activity.isFinishing()) {
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            loader.activity);
                    builder.setMessage("商品已过期")
                            .setCancelable(false)
                            .setPositiveButton("确定",
                                    new ExpiredDialogClickListener(this));
                    final AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
