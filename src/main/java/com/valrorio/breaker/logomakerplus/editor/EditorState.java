/*
 * Holds the editor's shared state as static fields: parallel per-layer lists indexed by layer
 * number, the selected layer index, the current mode string and a few current-style values. Layer
 * creators append one entry per list for each layer, and readers fetch by selectedLayer.
 * LayerRemover flips visibility instead of deleting. The classes here only append or replace
 * entries, so a layer's index stays the same in every list.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EditorState {
    public static List<TextView> layerViews = new ArrayList<TextView>();
    /**
     * Index into every per-layer list. The creators set it to the new layer, and EditTextHolder
     * sets it to the clicked row.
     */
    public static int selectedLayer;
    /**
     * Compared with the mode constants through String.matches, which takes a regular expression.
     * The constants are plain letters, so the comparison behaves as an exact match.
     */
    public static String mode = "add";
    public static String modeAdd = "add";
    public static String modeEdit = "edit";
    public static String modeSize = "size";
    public static String modeGradient = "gradiantORmask";
    public static String modeCurve = "CurveTOText";
    public static String modeFix = "fix";
    public static String modeFont = "font";
    /**
     * Next layer index. Callers pass layerCounter++, so the current value becomes the new layer's
     * index.
     */
    public static int layerCounter;
    /**
     * Per-layer square containers that hold each layer's text view. LayerRemover takes one off the
     * holder panel by index.
     */
    public static ArrayList<RelativeLayout> layerLayouts = new ArrayList();
    public static ArrayList<RelativeLayout> emptyLayouts = new ArrayList();
    /**
     * Appended with each new layer's TextView paint (StraightTextView appends its own in add mode).
     * CurvedTextView and the curved edit path in TextDialog read it by selectedLayer.
     */
    public static ArrayList<TextPaint> layerPaints = new ArrayList();
    public static ArrayList<String> layerTexts = new ArrayList();
    public static ArrayList<Integer> layerTextColors = new ArrayList();
    public static ArrayList<Typeface> layerTypefaces = new ArrayList();
    public static ArrayList<Integer> layerArcStarts = new ArrayList();
    public static ArrayList<Integer> layerArcRadii = new ArrayList();
    /**
     * When true, the layer is drawn by CurvedTextView using the stored arc start and radius.
     */
    public static ArrayList<Boolean> layerCurved = new ArrayList();
    public static ArrayList<Integer> layerFontSizes = new ArrayList();
    public static ArrayList<Integer> layerShadowRadii = new ArrayList();
    public static ArrayList<Integer> layerShadowDy = new ArrayList();
    public static ArrayList<Integer> layerShadowDx = new ArrayList();
    public static ArrayList<Integer> layerStrokeColors = new ArrayList();
    public static ArrayList<Boolean> layerGradientEnabled = new ArrayList();
    public static ArrayList<Shader> layerShaders = new ArrayList();
    /**
     * Set true when a layer is added and false by LayerRemover. EditTextAdapter shows an empty,
     * unclickable cell for false.
     */
    public static ArrayList<Boolean> layerVisible = new ArrayList();
    public static ArrayList<Integer> layerAlphas = new ArrayList();
    public static Shader currentShader;
    public static int currentAlpha = 255;
    public static int currentColor = Color.BLACK;
    public static int textSize = 50;

    public static int shadowRadius = 0;

    public static int shadowDy = 0;
    public static int shadowColor;
    public static int shadowDx = 0;

    /**
     * Stored 3D rotation values. Each is passed twice to Rotate3dAnimation whenever a layer's view
     * is rebuilt or edited.
     */
    public static ArrayList<Integer> layerAnimX = new ArrayList();
    public static ArrayList<Integer> layerAnimY = new ArrayList();
    public static ArrayList<Integer> layerAnimAngle = new ArrayList();

    public static boolean isMasked ;

    /**
     * TextDialog compares this with threeDTab to decide whether to reset the 3D seek bars.
     */
    public static String selectedTab = "na";
    public static String threeDTab = "han";
    public static String otherTab ="na";

    public static Typeface currentTypeface;

}
