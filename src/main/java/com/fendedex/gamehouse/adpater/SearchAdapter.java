/*
 * Backs a list of ClassBean names, each shown as a single TextView row, and ClassOneAdapter
 * subclasses it to restyle the views that getView returns. getItem and getItemId return fixed
 * values, so callers read rows through getStringItem.
 */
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
 * One row per keyword, from the search history or the server's hot keywords.
 */
public class SearchAdapter extends BaseAdapter {
    Context context;
    List<ClassBean> classBeans;

    public SearchAdapter(Context context, List<ClassBean> classBeans) {
        this.context = context;
        this.classBeans = classBeans;
    }

    @Override
    public int getCount() {
        return classBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The keyword of a row. Callers use this because getItem always returns null.
     */
    public String getStringItem(int position) {
        return classBeans.get(position).getNameString();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart. hasStableIds keeps BaseAdapter's
        // default of false.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The cast below relies on the root of name_list_item
        // being a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.name_list_item, parent, false);
        }
        ((TextView) convertView).setText(classBeans.get(position).getNameString());
        return convertView;
    }
}
