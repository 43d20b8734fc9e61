/*
 * Returns a tapped goods row (price, title, num_iid and cached image file path) to the caller of
 * Select_TaoBao_Goods and closes that screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class GoodsClickListener implements View.OnClickListener {
    private final String price;
    private final String title;
    private final String numIid;
    private final String fileName;
    final GoodsAdapter adapter;

    GoodsClickListener(GoodsAdapter adapter, String price, String title, String id, String fileName) {
        this.adapter = adapter;
        this.price = price;
        this.title = title;
        this.numIid = id;
        this.fileName = fileName;
    }

    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("price", price);
        returnIntent.putExtra("title", title);
        returnIntent.putExtra("num_iid", numIid);
        returnIntent.putExtra("file_name", fileName);
        // -1 is Activity.RESULT_OK, and finish() follows so the caller gets these extras at once.
        adapter.goods.setResult(-1, returnIntent);
        adapter.goods.finish();
    }
}
