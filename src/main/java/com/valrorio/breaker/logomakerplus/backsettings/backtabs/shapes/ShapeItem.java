/*
 * Holds the two URLs of one gradient grid cell; the constructor takes the full picture first and
 * its thumbnail second.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes;

/**
 * One remote gradient: the full picture and its grid thumbnail.
 */
public class ShapeItem {

    String imageUrl;
    String thumbUrl;

    public ShapeItem(String item, String thum) {
        this.imageUrl = item;
        this.thumbUrl = thum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
