/*
 * Holds the two URLs of one background grid cell; the constructor takes the full picture first and
 * the thumbnail second.
 */
package com.valrorio.breaker.logomakerplus.backgrid;

/**
 * One remote background: the full picture and its grid thumbnail.
 */
public class BackgroundItem {

    String backUrl;
    String thumbnailUrl;

    public BackgroundItem(String back, String thumnails) {
        this.backUrl = back;
        this.thumbnailUrl = thumnails;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
