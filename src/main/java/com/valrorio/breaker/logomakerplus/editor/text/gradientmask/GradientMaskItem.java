/*
 * Holds the image URL of one remote gradient mask, loaded as thumbnail and shader.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

public class GradientMaskItem {

    String imageUrl;

    public GradientMaskItem(String item, String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
