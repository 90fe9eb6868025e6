/*
 * Keeps app-wide mode flags and the template list in mutable statics, which screens set and read
 * to hand state to one another without passing arguments.
 */
package com.valrorio.breaker.logomakerplus;

import com.finishbreaker.logocreator.R;

/**
 * App-wide state shared through statics. The states are compared with String.matches, so each
 * value holds letters only and the comparison acts as whole-string equality.
 */
public class AppConfig {

    /**
     * Set by the two gallery buttons before the picker opens; onActivityResult reads it.
     */
    public static String galleryTarget = "na";
    /**
     * The two values galleryTarget takes, so one picker result handler can tell which button
     * opened it.
     */
    public static String galleryTargetLogo = "logo";
    public static String galleryTargetBackground = "background";

    /**
     * Starts equal to pickStateInitial; pickStateLogoPicked marks that a logo has been chosen.
     */
    public static String pickState = "initial";
    public static String pickStateInitial = "initial";
    public static String pickStateLogoPicked = "logoPicked";

    public static String backPanelState = "na";
    public static String backPanelColors = "colors";

    public static String currentState = "na";
    public static String textState = "text";

    public static String currentMode = "na";
    public static String logoMode = "logo";

    /**
     * The template previews shown by Templete, in grid order.
     */
    public static int[] templates = {
            R.drawable.template1, R.drawable.template2, R.drawable.template3,
            R.drawable.template4, R.drawable.template5, R.drawable.template6
    };
}
