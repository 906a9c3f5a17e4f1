/*
 * Feeds the banner pager. instantiateItem builds each page as an ImageView on demand, fills it
 * asynchronously through the ImageLoader singleton, and destroyItem removes it again. The view
 * itself is the page key, which is why isViewFromObject compares by identity. A tap passes the
 * whole bean to GoodsWebActivity as a Serializable extra under "boutiqueBeans", the same key that
 * activity reads back.
 */
package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.ui.GoodsWebActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Banner pages: one image per bean, and a tap opens that bean's goods page.
 */
public class MyAdapter extends PagerAdapter {
    Context context;
    List<BoutiqueBean> boutiqueBeans;
    DisplayImageOptions options;

    public MyAdapter(Context context, List<BoutiqueBean> boutiqueBeans) {
        this.context = context;
        this.boutiqueBeans = boutiqueBeans;
        // The banner drawable shows while loading, for an empty URL and on failure. Memory and
        // disk caching let a page that is recreated after paging away show its image without
        // waiting on the network again.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.banner_pic)
                .showImageForEmptyUri(R.drawable.banner_pic)
                .showImageOnFail(R.drawable.banner_pic)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    @Override
    public int getCount() {
        // The count is read live from the caller's list, so the caller must call
        // notifyDataSetChanged after changing that list.
        return boutiqueBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The bean is final so the click listener below captures this page's bean rather than one
        // from a later position.
        final BoutiqueBean boutiqueBean = boutiqueBeans.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), imageView, options);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsWebActivity.class);
                intent.putExtra("boutiqueBeans", boutiqueBean);
                context.startActivity(intent);
            }
        });
        // The pager needs the page added to the container here. The returned view is the object
        // later handed to isViewFromObject and destroyItem.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
