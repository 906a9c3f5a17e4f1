/*
 * Holds an image address and title as package-private strings, with no accessors.
 */
package com.fendedex.gamehouse.bean;

import java.io.Serializable;

/**
 * 轮播图实体
 */
public class ViewPageBean implements Serializable {
    String itemImgUrlString;
    String itemTitleString;
}
