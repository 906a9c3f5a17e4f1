/*
 * Shows a grid of goods cells from a list of BoutiqueBean, each with image, title, spanned price,
 * sales count, tag background and source text. getView reuses a cached holder for each recycled
 * cell and binds it from boutiqueBeans. onDateChange swaps the list and redraws. Unlike
 * BoutiqueAdapter, these cells set no click listeners.
 */
package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class GoodsWorldGridAdapter extends BaseAdapter {
    Context context;
    List<BoutiqueBean> boutiqueBeans;
    DisplayImageOptions options;

    /**
     * Image options show goods_pic while loading, for an empty URI and on failure, stretch the
     * image and cache it in memory and on disk.
     */
    public GoodsWorldGridAdapter(Context context, List<BoutiqueBean> boutiqueBeans) {
        this.context = context;
        this.boutiqueBeans = boutiqueBeans;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.goods_pic)
                .showImageForEmptyUri(R.drawable.goods_pic)
                .showImageOnFail(R.drawable.goods_pic)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so getCount and getView read the new list
     * on the next layout pass.
     */
    public void onDateChange(List<BoutiqueBean> gameDataBeans) {
        this.boutiqueBeans = gameDataBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.boutiqueBeans.size();
    }

    /**
     * Returns null for every position; item data is read from boutiqueBeans only inside getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The cell layout's views are looked up once and kept in the tag; a recycled cell reuses
        // them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_world_grid_item, null);
            viewHolder.goods_world_gird_item_pic = (ImageView) convertView
                    .findViewById(R.id.goods_world_gird_item_pic);
            viewHolder.goods_world_gird_item_text = (TextView) convertView
                    .findViewById(R.id.goods_world_gird_item_text);
            viewHolder.goods_script = (TextView) convertView
                    .findViewById(R.id.goods_script);
            viewHolder.goods_sales_num = (TextView) convertView
                    .findViewById(R.id.goods_sales_num);
            viewHolder.goods_tag = (TextView) convertView
                    .findViewById(R.id.goods_tag);
            viewHolder.goods_new_tag = (TextView) convertView
                    .findViewById(R.id.goods_new_tag);

            viewHolder.goods_sorce = (TextView) convertView
                    .findViewById(R.id.goods_sorce);
            viewHolder.goods_button = (TextView) convertView
                    .findViewById(R.id.goods_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BoutiqueBean boutiqueBean = boutiqueBeans.get(position);
        // This call always rebinds the image, so an empty URL yields the empty-URI placeholder
        // instead of the recycled cell's old picture.
        ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), viewHolder.goods_world_gird_item_pic, options);
        viewHolder.goods_world_gird_item_text.setText(boutiqueBean.getGoodsTitle());
        // A non-empty URL is passed to the loader a second time, with the same view and options.
        if (boutiqueBeans != null && !"".equals(boutiqueBean.getGoodsImgUrlString())) {
            ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), viewHolder.goods_world_gird_item_pic, options);
        }
        // The "￥" sign is sized 20 px. The 30 px span over the digits is added only when the price
        // is not null. For "8.8" the text is "￥8.8", and the spans cover 0–1 and 1–4.
        Spannable WordtoSpan = new SpannableString("￥" + boutiqueBean.getGoodsCenterPriceString());
        WordtoSpan.setSpan(new AbsoluteSizeSpan(20), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (boutiqueBean != null && boutiqueBean.getGoodsCenterPriceString() != null) {
            WordtoSpan.setSpan(new AbsoluteSizeSpan(30), 1, boutiqueBean.getGoodsCenterPriceString().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.goods_script.setText(WordtoSpan);
        // The count is shown after the fixed sales label.
        viewHolder.goods_sales_num.setText("销量：" + boutiqueBean.getGoodsCommentsNumString());
        viewHolder.goods_tag.setBackgroundResource(DataAssembly.getGoodTag(boutiqueBean.getAsoruce()));
        viewHolder.goods_sorce.setText(boutiqueBean.getGoodsSourceString());

        return convertView;
    }

    /**
     * Cached child views of one cell, stored as its tag.
     */
    private static class ViewHolder {
        ImageView goods_world_gird_item_pic;
        TextView goods_world_gird_item_text;
        TextView goods_script;        //商品现价
        TextView goods_sales_num;   //商品销量
        TextView goods_tag;        //商品标签
        TextView goods_new_tag;     //商品标签
        TextView goods_sorce;       //商品来源
        TextView goods_button;      //商品对比按钮
    }
}
