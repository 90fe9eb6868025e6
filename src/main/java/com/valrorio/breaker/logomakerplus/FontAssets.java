/*
 * Lists font files bundled as assets, each path relative to the assets root, so a grid position
 * maps straight to one entry.
 */
package com.valrorio.breaker.logomakerplus;

/**
 * Asset paths of the fonts offered in the text Font tab, in grid order.
 */
public class FontAssets {
    public static String[] fontPaths = {
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSans-Oblique.ttf",
            "fonts/DejaVuSerif.ttf", "fonts/DejaVuSerif-Italic.ttf", "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSansCondensed.ttf", "fonts/DejaVuSerifCondensed-Bold.ttf"
    };
}
