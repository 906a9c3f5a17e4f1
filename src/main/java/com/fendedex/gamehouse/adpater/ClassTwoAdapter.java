/*
 * Shows second-level category cells, each with a rounded image and a name taken from
 * classTwoBeans. getView inflates and caches a holder for each new view, then binds the image and
 * text for the position. getStringItem gives callers the category id string of a cell.
 */
package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.ClassBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ClassTwoAdapter extends BaseAdapter {

    Context context;
    List<ClassBean.ClassTwoBean> classTwoBeans;
    DisplayImageOptions options;

    /**
     * RoundedBitmapDisplayer(20) rounds the image corners with a 20 px radius. The goods_pic
     * placeholder covers loading, empty URIs and failures.
     */
    public ClassTwoAdapter(Context context, List<ClassBean.ClassTwoBean> classTwoBeans) {
        this.context = context;
        this.classTwoBeans = classTwoBeans;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.goods_pic)
                .showImageForEmptyUri(R.drawable.goods_pic)
                .showImageOnFail(R.drawable.goods_pic)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).displayer(new RoundedBitmapDisplayer(20))
                .build();
    }

    @Override
    public int getCount() {
        return classTwoBeans.size();
    }

    /**
     * Returns null for every position; callers use getStringItem to get a cell's category id.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Returns the id string of the category at position; a position outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public String getStringItem(int position) {
        return classTwoBeans.get(position).getCatIdString();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler = null;
        // Views are found once per inflated cell and kept in its tag, so recycled cells skip
        // findViewById.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.class_two_item, null);
            viewHodler.classTwoImageView = (ImageView) convertView.findViewById(R.id.class_two_pic);
            viewHodler.classTwoTextView = (TextView) convertView.findViewById(R.id.class_two_name);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        // An empty or null URL also goes to the loader, which shows the empty-URI placeholder, so a
        // recycled view does not keep its last image.
        if (classTwoBeans.get(position) != null) {
            ImageLoader.getInstance().displayImage(classTwoBeans.get(position).getImgurlString(), viewHodler.classTwoImageView, options);
        }
        viewHodler.classTwoTextView.setText(classTwoBeans.get(position).getNameString());

        return convertView;
    }

    private static class ViewHodler {
        ImageView classTwoImageView;
        TextView classTwoTextView;
    }
}
