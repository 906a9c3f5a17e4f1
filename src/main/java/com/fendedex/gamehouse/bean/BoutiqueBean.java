/*
 * Carries one recommended goods record as a serializable set of values: two int fields and
 * nineteen String fields, each with a getter and a setter that read or assign the field directly,
 * with no checks or conversion. Nothing computes or links fields to one another, so the object
 * only keeps whatever a caller set. Strings that were never set read as null and ints read as 0.
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping fields therefore makes copies serialized earlier fail to
 * deserialize.
 */
package com.fendedex.gamehouse.bean;

import java.io.Serializable;

/**
 * 精品推荐实体
 */
public class BoutiqueBean implements Serializable {
    /**
     * Held as an int, so an id that was never set reads as 0 rather than null, and 0 cannot be
     * told apart from an id really set to 0.
     */
    int id;
    /**
     * Fields carry no access modifier, so classes in the same package can read or write them
     * without going through the setters.
     */
    String goodsImgUrlString;
    String goodid;
    String goodsTitle;
    String goodsUrlString;
    /**
     * Prices, counts, postage and cash values are all text, and no parsing happens here, so any
     * format is stored exactly as given.
     */
    String goodsOrigPriceString;
    String goodsCenterPriceString;
    String goodsCommentsNumString;
    String goodsSourceString;
    String goodsClickUrlString;
    String goodsPostageString;
    String goodsCashString;
    String goodsShopNameString;
    String goodsLastSaleString;
    String goodsPriceIncrementString;
    String goodsFenzhiString;
    String goodsFenZhiDisplayString;
    /**
     * The update time is also plain text, with no date parsing or format check in this class.
     */
    String goodsUpdateTimeString;
    String goodsTagString;
    /**
     * Like id, this int defaults to 0 when never set.
     */
    int asoruce;
    String typeString;

    public int getAsoruce() {
        return asoruce;
    }

    public void setAsoruce(int asoruce) {
        this.asoruce = asoruce;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getGoodsImgUrlString() {
        return goodsImgUrlString;
    }

    public void setGoodsImgUrlString(String goodsImgUrlString) {
        this.goodsImgUrlString = goodsImgUrlString;
    }

    public int getId() {
        return id;
    }

    /**
     * Accepts any int, negatives included, because no range is enforced.
     */
    public void setId(int id) {
        this.id = id;
    }
    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsUrlString() {
        return goodsUrlString;
    }

    public void setGoodsUrlString(String goodsUrlString) {
        this.goodsUrlString = goodsUrlString;
    }

    public String getGoodsOrigPriceString() {
        return goodsOrigPriceString;
    }

    public void setGoodsOrigPriceString(String goodsOrigPriceString) {
        this.goodsOrigPriceString = goodsOrigPriceString;
    }

    public String getGoodsCenterPriceString() {
        return goodsCenterPriceString;
    }

    public void setGoodsCenterPriceString(String goodsCenterPriceString) {
        this.goodsCenterPriceString = goodsCenterPriceString;
    }

    public String getGoodsCommentsNumString() {
        return goodsCommentsNumString;
    }

    public void setGoodsCommentsNumString(String goodsCommentsNumString) {
        this.goodsCommentsNumString = goodsCommentsNumString;
    }

    public String getGoodsSourceString() {
        return goodsSourceString;
    }

    public void setGoodsSourceString(String goodsSourceString) {
        this.goodsSourceString = goodsSourceString;
    }

    public String getGoodsClickUrlString() {
        return goodsClickUrlString;
    }

    public void setGoodsClickUrlString(String goodsClickUrlString) {
        this.goodsClickUrlString = goodsClickUrlString;
    }

    public String getGoodsPostageString() {
        return goodsPostageString;
    }

    public void setGoodsPostageString(String goodsPostageString) {
        this.goodsPostageString = goodsPostageString;
    }

    public String getGoodsCashString() {
        return goodsCashString;
    }

    public void setGoodsCashString(String goodsCashString) {
        this.goodsCashString = goodsCashString;
    }

    public String getGoodsShopNameString() {
        return goodsShopNameString;
    }

    public void setGoodsShopNameString(String goodsShopNameString) {
        this.goodsShopNameString = goodsShopNameString;
    }

    public String getGoodsLastSaleString() {
        return goodsLastSaleString;
    }

    public void setGoodsLastSaleString(String goodsLastSaleString) {
        this.goodsLastSaleString = goodsLastSaleString;
    }

    public String getGoodsPriceIncrementString() {
        return goodsPriceIncrementString;
    }

    public void setGoodsPriceIncrementString(String goodsPriceIncrementString) {
        this.goodsPriceIncrementString = goodsPriceIncrementString;
    }

    public String getGoodsFenzhiString() {
        return goodsFenzhiString;
    }

    public void setGoodsFenzhiString(String goodsFenzhiString) {
        this.goodsFenzhiString = goodsFenzhiString;
    }

    public String getGoodsFenZhiDisplayString() {
        return goodsFenZhiDisplayString;
    }

    public void setGoodsFenZhiDisplayString(String goodsFenZhiDisplayString) {
        this.goodsFenZhiDisplayString = goodsFenZhiDisplayString;
    }

    public String getGoodsUpdateTimeString() {
        return goodsUpdateTimeString;
    }

    public void setGoodsUpdateTimeString(String goodsUpdateTimeString) {
        this.goodsUpdateTimeString = goodsUpdateTimeString;
    }

    /**
     * Getters return the stored String itself, and since String is immutable, callers cannot alter
     * the bean's state through it.
     */
    public String getGoodsTagString() {
        return goodsTagString;
    }

    public void setGoodsTagString(String goodsTagString) {
        this.goodsTagString = goodsTagString;
    }
}
