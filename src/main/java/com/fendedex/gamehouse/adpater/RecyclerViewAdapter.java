/*
 * Binds a RecyclerView of goods items, each showing the bean's image and title in the
 * city_list_item layout. onCreateViewHolder inflates the row, and the ViewHolder finds its views
 * once. onBindViewHolder then rebinds those views from boutiqueBeans for each position.
 */
package com.fendedex.gamehouse.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter {
    List<BoutiqueBean> boutiqueBeans;
    DisplayImageOptions options;

    /**
     * Image options use goods_pic as the placeholder for loading, an empty URI and failure,
     * stretch exactly, and cache in memory and on disk.
     */
    public RecyclerViewAdapter(List<BoutiqueBean> boutiqueBeans) {
        this.boutiqueBeans = boutiqueBeans;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.goods_pic)
                .showImageForEmptyUri(R.drawable.goods_pic)
                .showImageOnFail(R.drawable.goods_pic)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }


    @Override
    public int getItemCount() {

        return boutiqueBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        BoutiqueBean boutiqueBean = boutiqueBeans.get(position);
        // An empty URL also goes to the loader, which shows the empty-URI placeholder, so a recycled
        // holder does not keep its previous image.
        if (boutiqueBeans != null) {
            ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), viewHolder.city_pic, options);
        }
        viewHolder.city_name.setText(boutiqueBean.getGoodsTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView city_pic;
        TextView city_name;
        TextView city_hide;

        /**
         * Views are looked up once per holder, when RecyclerView creates it, and reused on every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            city_pic = (ImageView) itemView.findViewById(R.id.city_pic);
            city_name = (TextView) itemView.findViewById(R.id.city_name);
            city_hide = (TextView) itemView.findViewById(R.id.city_hide);
        }
    }
}
