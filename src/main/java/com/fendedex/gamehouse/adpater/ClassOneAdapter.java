package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.ClassBean;

import java.util.List;

/**
 * The top-level category names; the selected row is drawn in item_fen on white.
 */
public class ClassOneAdapter extends BaseAdapter {
    Context context;
    List<ClassBean> classBeans;
    int selectItem;

    public ClassOneAdapter(Context context, List<ClassBean> classBeans) {
        this.context = context;
        this.classBeans = classBeans;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return classBeans.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.name_list_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(classBeans.get(position).getNameString());
        if (position == selectItem) {
            textView.setTextColor(context.getResources().getColor(R.color.item_fen));
            textView.setBackgroundResource(R.color.white);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.text_gray));
            textView.setBackgroundResource(R.color.page_bg);
        }
        return convertView;
    }
}
