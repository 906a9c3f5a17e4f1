/*
 * Holds one banner entry's title, image address, click address, sales, price change and tag as
 * plain strings in a serializable object. Each setter stores its argument unchanged and each
 * getter returns it, so fields that were never set stay null.
 */
package com.fendedex.gamehouse.bean;

import java.io.Serializable;

/**
 * banner实体
 */
public class BannerBean implements Serializable {
    String itemTitle;
    String itemImgUrl;
    String clickurl;
    /**
     * Sales and price change are kept as text, so no parsing or numeric checks happen here.
     */
    String lastSales;
    String priceIncrement;
    String tag;


    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public String getLastSales() {
        return lastSales;
    }

    public void setLastSales(String lastSales) {
        this.lastSales = lastSales;
    }

    public String getPriceIncrement() {
        return priceIncrement;
    }

    public void setPriceIncrement(String priceIncrement) {
        this.priceIncrement = priceIncrement;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
