/*
 * Holds the editor's shared state in static fields. This includes parallel lists in which one
 * index describes one layer, the marker for the layer being edited, and tab, color and alpha
 * values passed between the pickers. Nothing here keeps the lists the same length; LayerAdder and
 * LayerCreator do that by appending to the per-layer lists together.
 */
package com.valrorio.breaker.logomakerplus.editor2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class LogoStore {

    public static ArrayList<Paint> paints =new ArrayList<>();
    public static ArrayList<Integer>  extraInts =new ArrayList<>();
    public static ArrayList<Integer>  offsetsX =new ArrayList<>();
    public static ArrayList<Integer>  offsetsY =new ArrayList<>();
    public static ArrayList<Bitmap> bitmaps =new ArrayList<>();
    public static ArrayList<Integer> alphas =new ArrayList<>();
    public static ArrayList<RelativeLayout> layouts =new ArrayList<>();
    public static ArrayList<RelativeLayout> spareLayouts =new ArrayList<>();

    public static ArrayList<Boolean> hiddenFlags =new ArrayList<>();
    public static ArrayList<Integer> colors =new ArrayList<>();
    public static ArrayList<Boolean> filteredFlags=new ArrayList<>();
    public static ArrayList<Boolean> unusedFlags=new ArrayList<>();


    public static ArrayList<Integer> startX=new ArrayList<>();
    public static ArrayList<Integer> startY=new ArrayList<>();
    public static ArrayList<Integer> startZ=new ArrayList<>();


    public static int lastOffsetX=0;
    public static int lastOffsetY=0;

    public static String logoAction;



    /**
     * Each ImageView is a layer's visible image. ColorFragment and ColorViewHolder change its
     * alpha and color filter at index currentIndex-1.
     */
    public static ArrayList<ImageView> views = new ArrayList<>();



    /**
     * One past the index of the layer being edited. Pickers read and write index currentIndex-1,
     * so they need at least one layer to exist.
     */
    public static int currentIndex =0;
    /**
     * Layer count handed to LayerAdder and LayerCreator, moved on by each new layer.
     */
    public static int pendingIndex =0;



    public static String lastName;
    public static String tempFileName;
    /**
     * TabController sets this to threeDTab while the 3D tab is selected and to otherTab
     * otherwise.
     */
    public static String selectedTab = "na";
    public static String threeDTab = "han";
    public static String otherTab = "na";

    public static String threeDAssetDir ="threeD4logos";


    /**
     * Set on every move of the alpha slider, while the alphas list is updated only when the slider
     * is released.
     */
    public static int currentAlpha=255;
    /**
     * Same value that LayerAdder stores as a new layer's color.
     */
    public static int currentColor=Color.BLACK;





    public static String addAction="add";
    public static String editAction="edit";

    public static String logoFolderName="logoLogo";





}
