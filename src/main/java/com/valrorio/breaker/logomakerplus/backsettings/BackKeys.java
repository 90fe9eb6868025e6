/*
 * Holds static string keys for background settings; two keys share one value and backColorsKey
 * starts null.
 */
package com.valrorio.breaker.logomakerplus.backsettings;

public class BackKeys {

    public static  String backColorsShowKey = "backColorsshow";

    public static String backShapesKey = "backShapes";
    public static String backColorsKey ;
    public static String backColorsShowKeyTwo = "backColorsshow";

}
