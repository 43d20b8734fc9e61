/*
 * Binds goods entries (maps with "pic_url", "price", "title" and "num_iid") to list rows for
 * Select_TaoBao_Goods. Images load through MainTab's shared image loader, and the decoded picture
 * comes back via GoodsImageCallback. Each row's image view is tagged with its num_iid so that late
 * results can find the right view. No image loading is started while
 * Select_TaoBao_Goods.loadingFlag is set. A tap returns the item to the activity through
 * GoodsClickListener.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoodsAdapter extends SimpleAdapter {
    private List items = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    PullToRefreshListView listView;
    final Select_TaoBao_Goods goods;

    public GoodsAdapter(Select_TaoBao_Goods goods, Context context, List items, PullToRefreshListView listView, String[] from, int[] to) {
        super(context, items, R.layout.goods_list_item, from, to);
        this.goods = goods;
        // Replaces the empty list from the field initializer with the caller's list; the list
        // itself is kept, so later additions show after notifyDataSetChanged.
        this.items = items;
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds every row through its own inflate and findViewById calls instead of SimpleAdapter's
     * binding.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goods_list_item, parent,
					false);
        }
        String picUrl = (String) ((Map) items.get(position)).get("pic_url");
        String price = (String) ((Map) items.get(position)).get("price");
        String title = (String) ((Map) items.get(position)).get("title");
        String numIid = (String) ((Map) items.get(position)).get("num_iid");
        TextView goodsTitle = (TextView) convertView.findViewById(R.id.goods_title);
        TextView goodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
        ImageView goodsPic = (ImageView) convertView.findViewById(R.id.goods_pic);
        goodsTitle.setText(title);
        goodsPrice.setText(price);

        new FileUtil();
        // The file path is the base path plus picDir plus the MD5 of picUrl, and it is passed on
        // to the click listener.
        String fileName = new StringBuilder(String.valueOf(FileUtil.getBasePath())).append(AppPaths.picDir).append(Md5Util.md5(picUrl)).toString();
        
        // Loads only for a non-empty URL other than one fixed excluded URL, and only when no
        // scroll has set loadingFlag. Otherwise the default logo is shown.
        if (picUrl != null && picUrl.length() > 0 && !picUrl.equals("http://open.shop.example") && !Select_TaoBao_Goods.loadingFlag) {
            goodsPic.setTag(numIid);
            // If a load for this num_iid is already running, the view is left as it is and the
            // callback fills it in later.
            boolean isActive = MainTab.getImageLoader(goods.getApplicationContext()).isActive(numIid);
            if (!isActive) {
                Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(picUrl, numIid, new GoodsImageCallback(this), Boolean.valueOf(false));
                // A null bitmap means no picture is available right away, so the logo shows until
                // the callback replaces it.
                if (bitmap == null) {
                    goodsPic.setImageResource(R.drawable.shouyelogo);
                } else {
                    goodsPic.setImageBitmap(bitmap);
                }
            }
        } else {
            goodsPic.setTag(numIid);
            goodsPic.setImageResource(R.drawable.shouyelogo);
        }

        convertView.setOnClickListener(new GoodsClickListener(this, price, title, numIid, fileName));
        
        return convertView;
    }
}
