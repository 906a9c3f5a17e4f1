/*
 * Fills the comparison grid shown under an open BoutiqueAdapter row, one cell per BoutiqueBean
 * offer. getView reuses a cached holder, loads the offer image, and sets the title, the source, a
 * tag background from DataAssembly.getGoodTag, and a price with a small currency sign and large
 * digits. The list is fixed at construction, and BoutiqueAdapter builds a new instance each time
 * it binds the open row.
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

public class GoodsGridAdapter extends BaseAdapter {

    Context context;
    List<BoutiqueBean> boutiqueBeans;
    DisplayImageOptions options;

    public GoodsGridAdapter(Context context, List<BoutiqueBean> boutiqueBeans) {
        this.context = context;
        this.boutiqueBeans = boutiqueBeans;
        // Same placeholder, stretch and cache settings as the list rows, with no rounded corners.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.goods_pic)
                .showImageForEmptyUri(R.drawable.goods_pic)
                .showImageOnFail(R.drawable.goods_pic)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        // Size comes straight from the list given to the constructor.
        return boutiqueBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_gridview_item, null);
            // The image view's id is goods_picre_pic, unlike the goods_grid_ ids of the other
            // views.
            viewHolder.goods_grid_pic = (ImageView) convertView.findViewById(R.id.goods_picre_pic);
            viewHolder.goods_grid_price = (TextView) convertView.findViewById(R.id.goods_grid_price);
            viewHolder.goods_grid_tag = (TextView) convertView.findViewById(R.id.goods_grid_tag);
            viewHolder.goods_grid_sorce = (TextView) convertView.findViewById(R.id.goods_grid_sorce);
            viewHolder.goods_grid_title = (TextView) convertView.findViewById(R.id.goods_grid_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BoutiqueBean boutiqueBean = boutiqueBeans.get(position);
        ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), viewHolder.goods_grid_pic, options);
        // This plain price is replaced below by the spanned text, so the finished cell shows the
        // formatted version.
        viewHolder.goods_grid_price.setText(boutiqueBean.getGoodsCenterPriceString());
        viewHolder.goods_grid_sorce.setText(boutiqueBean.getGoodsSourceString());
        viewHolder.goods_grid_title.setText(boutiqueBean.getGoodsTitle());

        Spannable WordtoSpan = new SpannableString("￥" + boutiqueBean.getGoodsCenterPriceString());
        // The tag background is chosen by DataAssembly.getGoodTag from the offer's source value.
        viewHolder.goods_grid_tag.setBackgroundResource(DataAssembly.getGoodTag(boutiqueBean.getAsoruce()));
        // Sign at 15 px, digits at 30 px. For price "12" the text is "￥12", length 3, and the
        // spans cover 0–1 and 1–3.
        WordtoSpan.setSpan(new AbsoluteSizeSpan(15), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(30), 1, boutiqueBean.getGoodsCenterPriceString().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.goods_grid_price.setText(WordtoSpan);

        return convertView;
    }

    /**
     * Cached child views of one cell, kept as the cell's tag.
     */
    private static class ViewHolder {
        ImageView goods_grid_pic;
        TextView goods_grid_price;
        TextView goods_grid_tag;
        TextView goods_grid_sorce;
        TextView goods_grid_title;
    }
}
