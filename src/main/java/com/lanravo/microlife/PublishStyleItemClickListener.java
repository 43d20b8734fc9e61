/*
 * Grid item click handler that passes the resource id at the clicked position, with titleEdit, to
 * access$1200. Unlike PublishSelectItemListener, it ignores focusedEdit.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class PublishStyleItemClickListener implements AdapterView.OnItemClickListener {
    private final int[] ids;
    final Publish_TaoBao_Goods_Page owner;

    PublishStyleItemClickListener(Publish_TaoBao_Goods_Page activity, int[] resIds) {
        this.owner = activity;
        this.ids = resIds;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Publish_TaoBao_Goods_Page.access$1200(this.owner, this.owner.titleEdit, this.ids[position]);
    }
}
