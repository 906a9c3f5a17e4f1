/*
 * Adds a selection highlight to SearchAdapter's keyword rows. The caller stores the selected
 * position with setSelectItem, and getView restyles whichever row the base class inflated or
 * recycled.
 */
package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.ClassBean;

import java.util.List;

/**
 * The top-level category names; the selected row is drawn in item_fen on white.
 */
public class ClassOneAdapter extends SearchAdapter {
    /**
     * This defaults to 0, so the first row is highlighted until a caller picks another position.
     */
    int selectItem;

    public ClassOneAdapter(Context context, List<ClassBean> classBeans) {
        super(context, classBeans);
    }

    /**
     * The new highlight shows only on the next getView, because nothing here asks the list to
     * redraw.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // Both branches set the colour and the background, because the base class may hand back a
        // recycled row still styled for another position.
        if (position == selectItem) {
            textView.setTextColor(context.getResources().getColor(R.color.item_fen));
            textView.setBackgroundResource(R.color.white);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.text_gray));
            textView.setBackgroundResource(R.color.page_bg);
        }
        return textView;
    }
}
