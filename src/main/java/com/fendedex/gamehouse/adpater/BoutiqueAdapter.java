/*
 * Lists goods rows and lets one row at a time open a price comparison grid beneath it. getView
 * binds each row from gameDataBeans and wires two click paths: the row body opens GoodsWebActivity
 * with its bean, and the compare button runs goodsParityClick. That click fetches comparison data
 * on a new thread and posts it to handler, which stores the list in boutiqueBeans and the row in
 * mPosition before redrawing. getView then shows a GoodsGridAdapter only in that row. Clicking the
 * button again while it shows the finished label resets mPosition to -1 and collapses the grid.
 */
package com.fendedex.gamehouse.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.ui.GoodsWebActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 精品
 */
public class BoutiqueAdapter extends BaseAdapter {
    Context context;
    /**
     * Row data: getCount and getView read it directly, and onDateChange replaces it.
     */
    List<BoutiqueBean> gameDataBeans;
    /**
     * Comparison results for the open row. They are fetched on a worker thread, set on the main
     * thread and shown only in the row at mPosition.
     */
    List<BoutiqueBean> boutiqueBeans;
    private LayoutInflater listContainer;
    DisplayImageOptions options;
    /**
     * Holder of the row most recently bound by getView. goodsParityClick reads its button id,
     * which is the same for every row because all rows inflate one layout.
     */
    ListItemView listItemView;
    /**
     * Row whose comparison grid is open, or -1 for none, so at most one row is expanded at a time.
     */
    int mPosition= -1;
    /**
     * With a null context no field is set. The image options show the goods_pic placeholder while
     * loading, for an empty URI and on failure, stretch to the view, cache in memory and on disk,
     * and follow EXIF orientation.
     */
    public BoutiqueAdapter(Context context, List<BoutiqueBean> gameDataBeans) {
        if (context != null) {
            this.gameDataBeans = gameDataBeans;
            this.context = context;
            this.listContainer = LayoutInflater.from(context);
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.goods_pic)
                    .showImageForEmptyUri(R.drawable.goods_pic)
                    .showImageOnFail(R.drawable.goods_pic)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).build();
        }
    }

    /**
     * Swaps in a new list and redraws. mPosition is kept, so an open grid stays on the same index
     * of the new list.
     */
    public void onDateChange(List<BoutiqueBean> gameDataBeans) {
        this.gameDataBeans = gameDataBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.gameDataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the click listeners capture their bean directly instead
        // of looking it up here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated, and its views are found once and stored in the tag; a recycled
        // row reuses the stored holder.
        if (convertView == null) {
            convertView = listContainer.inflate(
                    R.layout.boutique_list_item, null);
            listItemView = new ListItemView();
            listItemView.goodsPic = (ImageView) convertView
                    .findViewById(R.id.goodsPic);
            listItemView.goods_name = (TextView) convertView
                    .findViewById(R.id.goods_name);
            listItemView.goods_spot = (TextView) convertView
                    .findViewById(R.id.goods_spot);
            listItemView.goods_script = (TextView) convertView
                    .findViewById(R.id.goods_script);
            listItemView.goods_sales_num = (TextView) convertView
                    .findViewById(R.id.goods_sales_num);
            listItemView.goods_tag = (TextView) convertView
                    .findViewById(R.id.goods_tag);
            listItemView.goods_new_tag = (TextView) convertView
                    .findViewById(R.id.goods_new_tag);
            listItemView.goods_sorce = (TextView) convertView
                    .findViewById(R.id.goods_sorce);
            listItemView.goods_button = (TextView) convertView
                    .findViewById(R.id.goods_button);
            listItemView.gridView1 = (GridView) convertView.findViewById(R.id.gridView1);
            listItemView.good_item_grid = (LinearLayout) convertView.findViewById(R.id.good_item_grid);
            listItemView.good_linearlayout_button = (LinearLayout) convertView.findViewById(R.id.good_linearlayout_button);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        final BoutiqueBean boutiqueBean = gameDataBeans.get(position);
        if (gameDataBeans != null) {
            ImageLoader.getInstance().displayImage(boutiqueBean.getGoodsImgUrlString(), listItemView.goodsPic, options);
        }
        // The currency sign gets a 20 px size and the price 30 px. For price "99.5" the text is
        // "￥99.5", length 5: span 0–1 covers the sign and span 1–5 covers the digits.
        Spannable WordtoSpan = new SpannableString("￥" + boutiqueBean.getGoodsCenterPriceString());
        WordtoSpan.setSpan(new AbsoluteSizeSpan(20), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(30), 1, boutiqueBean.getGoodsCenterPriceString().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        listItemView.goods_name.setText(boutiqueBean.getGoodsTitle());
        listItemView.goods_spot.setText(WordtoSpan);
        listItemView.goods_script.setText("￥" + boutiqueBean.getGoodsOrigPriceString());
        // Strike-through is added to the paint's existing flags, such as anti-aliasing.
        listItemView.goods_script.getPaint().setFlags(listItemView.goods_script.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        listItemView.goods_sales_num.setText("销量：" + boutiqueBean.getGoodsCommentsNumString());
        listItemView.goods_tag.setBackgroundResource(DataAssembly.getGoodTag(boutiqueBean.getAsoruce()));
        listItemView.goods_sorce.setText(boutiqueBean.getGoodsSourceString());
        // A new listener is created on each bind and holds this row's bean and position, so a
        // recycled view never acts on its former row.
        listItemView.goods_button.setOnClickListener(new goodsParityClick(boutiqueBean, position) );
        listItemView.good_linearlayout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,GoodsWebActivity.class);
                // putExtra with an object only compiles if BoutiqueBean is Serializable or
                // Parcelable; the bean is passed under the key "boutiqueBeans".
                intent.putExtra("boutiqueBeans", boutiqueBean);
                context.startActivity(intent);
            }
        });
        // The open row shows the finished label and a fresh grid adapter over the latest
        // comparison list. Other rows clear the adapter and hide the grid, because a recycled view
        // may have been the open row.
        if (mPosition == position) {
            listItemView.goods_button.setBackgroundResource(R.drawable.good_over);
            listItemView.goods_button.setText("比完了");
            GoodsGridAdapter goodsGridAdapter = new GoodsGridAdapter(context, boutiqueBeans);
            listItemView.gridView1.setAdapter(goodsGridAdapter);
            listItemView.good_item_grid.setVisibility(View.VISIBLE);
        } else {
            listItemView.goods_button.setBackgroundResource(R.drawable.goods_parity_button);
            listItemView.goods_button.setText("比一下");
            listItemView.gridView1.setAdapter(null);
            listItemView.good_item_grid.setVisibility( View.GONE);
        }
        // The inner position is the grid cell index. The bean is read from boutiqueBeans at click
        // time, which holds the comparison list of the open row.
        listItemView.gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context,GoodsWebActivity.class);
                intent.putExtra("boutiqueBeans", boutiqueBeans.get(position));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ListItemView {
        ImageView goodsPic;         //商品图片
        TextView goods_name;        //商品名字
        TextView goods_spot;        //商品现价
        TextView goods_script;        //商品原价
        TextView goods_sales_num;   //商品销量
        TextView goods_tag;        //商品标签
        TextView goods_new_tag;     //商品标签
        TextView goods_sorce;       //商品来源
        TextView goods_button;      //商品对比按钮
        LinearLayout good_item_grid;
        LinearLayout good_linearlayout_button;
        GridView gridView1;
    }

    /**
     * Compare button handler bound to one row. Which branch it takes depends on the button's
     * current label, which getView sets from mPosition.
     */
    class goodsParityClick implements View.OnClickListener {

        BoutiqueBean boutiqueBean;
        int position;

        public goodsParityClick(BoutiqueBean boutiqueBean, int position) {
            this.boutiqueBean = boutiqueBean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listItemView.goods_button.getId() == v.getId()) {
                // The finished label only appears on the open row, so a click here closes it.
                if ("比完了".equals(((TextView) v).getText().toString())) {
                    mPosition = -1;
                    notifyDataSetChanged();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The list and the row travel together in the message, and the handler
                            // sets both fields on the main thread before the redraw.
                            handler.obtainMessage(1, position, 0, DataAssembly.getGoodsPricData(boutiqueBean.getGoodid(), "4")).sendToTarget();
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the adapter; the
     * fields getView reads are set there rather than on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Code 1 carries the list in obj and the row in arg1. Both are set before
                    // notifyDataSetChanged so getView sees a matching pair; other codes are
                    // ignored.
                    boutiqueBeans = (List<BoutiqueBean>) msg.obj;
                    mPosition = msg.arg1;
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
}
