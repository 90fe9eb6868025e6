/*
 * Runs the card editor screen: a card area with a background mask, text layers kept in
 * EditorState, logo layers kept in LogoStore, and a StickerView that collects finished layers.
 * bindViews registers this activity as the click listener for each button it wires, and onClick
 * switches between the main option panel and the background, logo and text panels. The logo and
 * text done branches take the edited layer out of holderPanel, capture it as a bitmap through the
 * drawing cache and add that bitmap to the sticker view. Gallery picks use request code 1 and
 * return through onActivityResult, where AppConfig.galleryTarget, set just before the picker
 * opens, decides whether the image replaces the current logo layer or the background mask. Saving
 * and confirmed exit both clear the static EditorState and LogoStore lists and counters and empty
 * the sticker view; the public static view fields stay null until onCreate has run bindViews.
 */
package com.valrorio.breaker.logomakerplus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valrorio.breaker.logomakerplus.backsettings.BackKeys;
import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.valrorio.breaker.logomakerplus.Templete.Templete;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor.LayerRemover;
import com.valrorio.breaker.logomakerplus.editor.StraightTextView;
import com.valrorio.breaker.logomakerplus.editor.TextDialog;
import com.valrorio.breaker.logomakerplus.texteditor.Text3DFragment;
import com.valrorio.breaker.logomakerplus.texteditor.TextTabController;
import com.valrorio.breaker.logomakerplus.editor.text.gradientmask.GradientMaskFetchTask;
import com.valrorio.breaker.logomakerplus.editor.text.gradientmask.GradientMaskItem;
import com.valrorio.breaker.logomakerplus.editor2.BitmapOverlayView;
import com.valrorio.breaker.logomakerplus.editor2.LayerAdder;
import com.valrorio.breaker.logomakerplus.editor2.LayerHider;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.valrorio.breaker.logomakerplus.editor2.seekbar.SeekBarSync;
import com.valrorio.breaker.logomakerplus.colorpicker.ColorSliders;
import com.valrorio.breaker.logomakerplus.editor.picker.PositionFragment;
import com.valrorio.breaker.logomakerplus.editor.picker.TabController;
import com.valrorio.breaker.logomakerplus.history.HistoryPagerAdapter;
import com.valrorio.breaker.logomakerplus.history.logo.EditLogoFragment;
import com.valrorio.breaker.logomakerplus.ui.edittext.EditTextFragment;
import com.finishbreaker.logocreator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import ui.dialogs.effects.modal.lib.EffectDialogBuilder;
import ui.dialogs.effects.modal.lib.EffectType;

/**
 * The activity is its own OnClickListener. onClick tells clicks apart by comparing the clicked
 * view with the stored fields using ==, so a new button only works once it is stored in a field,
 * given this listener in bindViews, and matched by a branch in onClick.
 */
public class CreateCrad extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static list handed to GradientMaskFetchTask in onCreate, which fills it. Because it is
     * static it outlives this activity instance, and later onCreate calls pass the same list
     * again.
     */
    public static List<GradientMaskItem> maskItems = new ArrayList<>();
    public static RecyclerView optionsRecycler;
    public static TextView textLayerLabel;
    public static Button editTextButton;
    public static RelativeLayout cardLayout;
    public static Button textArcRemoveButton;
    /**
     * Set to this activity in onCreate and used as the Context for TextDialog, BitmapOverlayView,
     * StraightTextView and SaveImageTask. Being static, it refers to the most recently created
     * CreateCrad.
     */
    public static Context appContext;
    public static LinearLayout backOptionPanel;
    public static LinearLayout logoOptionPanel;
    public static LinearLayout textOptionPanel;
    public static Button textDelButton;
    public static Button backgroundColorButton;
    public static Button backgroundGalleryButton;
    public static Button textButton;
    public static Button logosButton;
    public static Button logoGalleryButton;
    public static Button backDoneButton;
    public static Button logoColorRemoveButton;
    TabLayout tabLayout;
    ViewPager viewPager;
    public static Button textDoneButton;
    public static Button logoDoneButton;
    public static Button logoDeleteButton;
    public static Button saveButton;
    RelativeLayout lockLayout;
    ImageView lockIcon;
    /**
     * Both sizes come from the display metrics in onCreate; halfScreenHeight is heightPixels / 2
     * in integer division. Together they size a new logo layer in the logos branch.
     */
    public static int screenWidth;
    public static int halfScreenHeight;
    public static RelativeLayout mainOptionPanel;
    public static RelativeLayout holderPanel;
    public static ProgressBar holderProgress;
    /**
     * Created in loadInterstitialAd at the end of onCreate. The exit dialog, the background color
     * branch and the save branch call loadAd, and the listener shows the ad as soon as it loads.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Receives each finished text or logo layer as a DrawableSticker. Its lock state is flipped by
     * the lock button, cleared by both done branches and set before saving.
     */
    StickerView stickerView;
    ImageView upDownToggle;
    LinearLayout upDownLayout;
    /**
     * True while upDownLayout is shown. The up-down toggle flips it and sets the arrow drawable
     * and visibility to match, so the first tap hides the layout.
     */
    boolean panelExpanded = true;

    /**
     * Opened from onBackPressed. Yes resets every static EditorState and LogoStore list and
     * counter, empties the sticker view, requests an ad and finishes the activity. These stores
     * are static and outlive the activity, so without this reset the next editor would still hold
     * this card's layers. No only dismisses the dialog.
     */
    private void showExitDialog() {
        final EffectDialogBuilder dialogExit = EffectDialogBuilder.getInstance(this);
        dialogExit.withTitle("Sure To Exit?");
        dialogExit.setCustomView(R.layout.del_dialog, this);
        dialogExit.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialogExit.withDuration(700);
        dialogExit.withEffect(EffectType.Fadein);
        // The yes and no views are looked up after setCustomView has set the del_dialog layout,
        // which contains both ids.
        TextView dialogYesButton = dialogExit.findViewById(R.id.yes);
        dialogYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text layer state goes back to empty: selected layer and layer counter to 0, and
                // every per-layer list cleared. The lists are read by layer index, so they have to
                // be emptied together.
                EditorState.selectedLayer = 0;
                EditorState.layerCounter = 0;
                EditorState.emptyLayouts.clear();
                EditorState.layerLayouts.clear();
                EditorState.layerCurved.clear();
                EditorState.layerTexts.clear();
                EditorState.layerArcRadii.clear();
                EditorState.layerArcStarts.clear();
                EditorState.layerPaints.clear();
                EditorState.layerFontSizes.clear();
                EditorState.layerGradientEnabled.clear();
                EditorState.layerShaders.clear();
                EditorState.layerShadowRadii.clear();
                EditorState.layerStrokeColors.clear();
                EditorState.layerShadowDx.clear();
                EditorState.layerShadowDy.clear();
                EditorState.layerStrokeColors.clear();
                EditorState.layerTextColors.clear();
                EditorState.layerAnimX.clear();
                EditorState.layerAnimY.clear();
                EditorState.layerAnimAngle.clear();
                EditorState.layerViews.clear();
                EditorState.layerVisible.clear();
                EditorState.layerAlphas.clear();
                EditorState.layerTypefaces.clear();
                // Logo layer state is cleared the same way. The list below must stay in step with
                // the matching block in the save branch whenever a store gains or loses a list.
                LogoStore.paints.clear();
                LogoStore.offsetsX.clear();
                LogoStore.offsetsY.clear();
                LogoStore.extraInts.clear();
                LogoStore.bitmaps.clear();
                LogoStore.alphas.clear();
                LogoStore.layouts.clear();
                LogoStore.spareLayouts.clear();
                LogoStore.hiddenFlags.clear();
                LogoStore.colors.clear();
                LogoStore.filteredFlags.clear();
                // pendingIndex is the value handed to LayerAdder by the logos button, and
                // currentIndex - 1 is the logo index read by the edit branches; both restart from
                // 0.
                LogoStore.pendingIndex = 0;
                LogoStore.currentIndex = 0;
                // Counters go back to 0 and logoAction back to addAction, the values the logos
                // button and currentIndex - 1 lookups start from.
                LogoStore.logoAction = LogoStore.addAction;
                LogoStore.unusedFlags.clear();
                LogoStore.startX.clear();
                LogoStore.startY.clear();
                LogoStore.startZ.clear();
                LogoStore.views.clear();
                // Removes the stickers captured by the done branches, so nothing from this card
                // stays on the sticker view.
                stickerView.removeAllStickers();
                dialogExit.dismiss();
                // Requests an ad just before finish(); the listener set in loadInterstitialAd
                // shows it once it has loaded.
                interstitialAd.loadAd();
                finish();

            }
        });
        TextView dialogNoButton = dialogExit.findViewById(R.id.no);
        dialogNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Must run after setContentView and before any code reads the static view fields. It looks up
     * the editor's views, stores many in static fields, sets this activity as their click listener
     * and connects the history pager to its tabs.
     */
    private void bindViews() {
        LinearLayout colorsLayout = findViewById(R.id.colors);
        cardLayout = findViewById(R.id.mainLayout);
        FloatingActionButton doneFABButton = findViewById(R.id.done);
        FloatingActionButton cancelFABButton = findViewById(R.id.cancel);
        TextView defineLabelTextView = findViewById(R.id.defineTask);
        RelativeLayout rootLayout = findViewById(R.id.outerLayout);
        RelativeLayout taskOptionInner = findViewById(R.id.taskOptionLayoutBack);
        RelativeLayout taskOptionLayout = findViewById(R.id.taskDoneORnotLayoutBack);
        optionsRecycler = findViewById(R.id.recylerView);
        RelativeLayout bottomTaskDoneNotLayout = findViewById(R.id.bottomTaskDoneORnot);
        FloatingActionButton bottomCancelFAB = findViewById(R.id.bottomnCancel);
        FloatingActionButton bottomDoneFAB = findViewById(R.id.bottomDone);
        final DiscreteSeekBar zoomSeekbar = findViewById(R.id.bottomSeekbar);
        final DiscreteSeekBar blurSeekbar = findViewById(R.id.bottomSeekbar1);
        final DiscreteSeekBar filterSeekbar = findViewById(R.id.bottomSeekbar2);
        LinearLayout imagesOrColorsLayout = findViewById(R.id.bottomImagesOrColors);
        RelativeLayout imageOrColorsInnerLayout = findViewById(R.id.bottomImagesOrColorsLayout);
        TextView textLayerView = findViewById(R.id.textLayerText);
        TextView imageLayerLabel = findViewById(R.id.imageLayerText);
        // Card clicks also reach onClick, but no branch there matches cardLayout, so they have no
        // effect.
        cardLayout.setOnClickListener(this);
        backOptionPanel = findViewById(R.id.backOptionLayoutVisible);
        LinearLayout backOptionsLayout = findViewById(R.id.backOptionsLayout);
        backDoneButton = findViewById(R.id.backWorkingDone);
        mainOptionPanel = findViewById(R.id.mainOptionLayoutVisible);
        backgroundColorButton = findViewById(R.id.backgroundColor);
        backgroundGalleryButton = findViewById(R.id.backgroundGallery);
        textButton = findViewById(R.id.text);
        logosButton = findViewById(R.id.logos);
        logoGalleryButton = findViewById(R.id.logoGallery);
        saveButton = findViewById(R.id.save);
        logoOptionPanel = findViewById(R.id.logoOptionLayoutVisible);
        LinearLayout logoOptionsLayout = findViewById(R.id.logoOptionLayout);
        logoDoneButton = findViewById(R.id.logoDone);
        logoDeleteButton = findViewById(R.id.logodel);
        logoColorRemoveButton = findViewById(R.id.logoColorRemove);
        textOptionPanel = findViewById(R.id.textOptionLayoutVisible);
        LinearLayout textOptionsLayout = findViewById(R.id.textOptionLayout);
        textDelButton = findViewById(R.id.textDel);
        textDoneButton = findViewById(R.id.textDone);
        textArcRemoveButton = findViewById(R.id.textArcRemove);
        editTextButton = findViewById(R.id.editText);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        // The pager adapter uses the support fragment manager; setupWithViewPager then builds the
        // tabs from the adapter's pages.
        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        holderPanel = findViewById(R.id.holderLayout);
        stickerView = findViewById(R.id.stickerView);
        stickerView.constrained = true;
        stickerView.showBorder = true;
        holderProgress = findViewById(R.id.holderProgressBar);
        lockLayout = findViewById(R.id.lockHolder);
        lockIcon = findViewById(R.id.lockChanger);
        upDownToggle = findViewById(R.id.upDownImageView);
        upDownLayout = findViewById(R.id.layoutUpDown);
        upDownToggle.setOnClickListener(this);
        logosButton.setOnClickListener(this);
        logoColorRemoveButton.setOnClickListener(this);
        logoDoneButton.setOnClickListener(this);
        logoDeleteButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        textArcRemoveButton.setOnClickListener(this);
        editTextButton.setOnClickListener(this);
        textDoneButton.setOnClickListener(this);
        textDelButton.setOnClickListener(this);
        backgroundColorButton.setOnClickListener(this);
        backgroundGalleryButton.setOnClickListener(this);
        backDoneButton.setOnClickListener(this);
        logoGalleryButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The lock holder layout is the clickable target; lockIcon inside it only displays the
        // current lock state.
        lockLayout.setOnClickListener(this);


        // Each sticker callback is empty, so adding, moving, zooming, flipping or deleting a
        // sticker starts no work in this activity.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });
    }

    /**
     * Creates the interstitial with the placement id from a string resource and attaches a
     * listener. It only sets up the ad; loading happens later when a branch calls loadAd.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fbInterstiitalAd));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Shows the ad right after loading, so each loadAd call leads to a display once
            // loading succeeds. The error callback is empty, so a failed load shows nothing and
            // changes no state.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
    }

    /**
     * Called from the logo delete branch with this activity as the context. Yes hides the logo at
     * currentIndex - 1, the layer being edited, through LayerHider, resets logoAction to
     * addAction, returns to the main panel, refreshes the logo list adapter and moves the picker
     * pager back to its first page.
     */
    private void confirmRemoveLogo(Context appContext) {
        final EffectDialogBuilder dialogExit = EffectDialogBuilder.getInstance(appContext);
        dialogExit.withTitle("Sure To Remove?");
        dialogExit.setCustomView(R.layout.del_dialog, appContext);
        dialogExit.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialogExit.withDuration(700);
        dialogExit.withEffect(EffectType.Shake);
        TextView dialogYesButton = dialogExit.findViewById(R.id.yes);
        dialogYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puts back the same panel and tab state that the logo done button leaves
                // behind.
                LogoStore.selectedTab = LogoStore.otherTab;
                logoGalleryButton.setVisibility(View.VISIBLE);
                // currentIndex - 1 is the index the edit branches use, so with currentIndex 3 the
                // layer at index 2 is hidden. With currentIndex 0 the index passed is -1.
                new LayerHider(LogoStore.currentIndex - 1);
                LogoStore.logoAction = LogoStore.addAction;
                mainOptionPanel.setVisibility(View.VISIBLE);
                logoOptionPanel.setVisibility(View.GONE);
                logoColorRemoveButton.setVisibility(View.GONE);
                EditLogoFragment.adapter.notifyDataSetChanged();
                TabController.pager.setCurrentItem(0);
                dialogExit.dismiss();

            }
        });
        TextView dialogNoButton = dialogExit.findViewById(R.id.no);
        dialogNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Called from the text delete branch. Yes moves the text tab pager to its first page,
     * refreshes the text list adapter, shows editTextButton again, removes the layer at
     * EditorState.selectedLayer through LayerRemover and returns to the main panel.
     */
    private void confirmRemoveText(Context appContext) {
        final EffectDialogBuilder dialogExit = EffectDialogBuilder.getInstance(appContext);
        dialogExit.withTitle("Sure To Remove?");
        dialogExit.setCustomView(R.layout.del_dialog, appContext);
        dialogExit.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialogExit.withDuration(700);
        dialogExit.withEffect(EffectType.Shake);
        TextView dialogYesButton = dialogExit.findViewById(R.id.yes);
        dialogYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextTabController.viewPager.setCurrentItem(0);
                EditTextFragment.adapter.notifyDataSetChanged();
                editTextButton.setVisibility(View.VISIBLE);
                // Returns the editor to the same panel and tab state that the text done button
                // leaves.
                EditorState.selectedTab = EditorState.otherTab;
                // Runs after selectedTab has gone back to otherTab, so while the layer is removed
                // the 3D tab state no longer applies.
                new LayerRemover(EditorState.selectedLayer);
                textOptionPanel.setVisibility(View.GONE);
                textArcRemoveButton.setVisibility(View.GONE);
                mainOptionPanel.setVisibility(View.VISIBLE);
                dialogExit.dismiss();

            }
        });
        TextView dialogNoButton = dialogExit.findViewById(R.id.no);
        dialogNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Decodes the image behind uri from a file descriptor opened in mode "r". The decoded bitmap
     * is also compressed as JPEG at quality 100 into a stream on that same descriptor, and the
     * stream and descriptor are closed before the bitmap is returned. Opening or writing failures
     * surface as IOException. If the data cannot be decoded, decodeFileDescriptor returns null and
     * the compress call throws NullPointerException.
     */
    public Bitmap loadBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Handles only request code 1, the code both gallery buttons use, with RESULT_OK and non-null
     * data; any other result is ignored. The target of the picked image is whichever
     * AppConfig.galleryTarget was set when the picker was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                //the selected image uri
                if (data != null) {

                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    //query the selected image
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();


                    // put the picked image on the current logo layer or the background mask
                    try {

                        // String.matches treats the constant as a regular expression that must
                        // match the whole of galleryTarget.
                        if (AppConfig.galleryTarget.matches(AppConfig.galleryTargetLogo)) {

                            // The logo being edited sits at currentIndex - 1, so with currentIndex
                            // 1 the entries at index 0 are read. Every LogoStore list read here
                            // must already hold an entry for that index, or get throws
                            // IndexOutOfBoundsException.
                            int index = LogoStore.currentIndex - 1;

                            Integer xAngle = LogoStore.startX.get(index);
                            Integer yAngle = LogoStore.startY.get(index);
                            Integer zAngle = LogoStore.startZ.get(index);

                            RelativeLayout currentLayout = LogoStore.layouts.get(index);
                            // The layer is emptied first so the new overlay becomes child 0, which
                            // the logo done branch reads with getChildAt(0). If a decode then
                            // throws, the layer stays empty.
                            currentLayout.removeAllViews();

                            View logoView;
                            Animation animationRotate;

                            Integer x = LogoStore.offsetsX.get(index);
                            Integer y = LogoStore.offsetsY.get(index);
                            Paint paint = LogoStore.paints.get(index);
                            int alphaVal = LogoStore.alphas.get(index);
                            // The overlay keeps the layer's stored offsets, alpha and paint, so
                            // only the image changes. loadBitmapFromUri is called again for the
                            // store, so the view and LogoStore.bitmaps hold two separately decoded
                            // bitmaps.
                            logoView = new BitmapOverlayView(appContext, x, y, alphaVal, loadBitmapFromUri(selectedImage), paint);
                            currentLayout.addView(logoView);
                            LogoStore.bitmaps.set(index, loadBitmapFromUri(selectedImage));
                            // Each axis gets the same angle twice. With duration 0 and fillAfter
                            // true, the animation's end state is applied at once and kept, which
                            // restores the layer's stored rotation on the new view.
                            animationRotate = new Rotate3dAnimation(xAngle, xAngle, yAngle, yAngle,
                                    zAngle, zAngle);
                            animationRotate.setFillAfter(true);
                            animationRotate.setDuration(0);
                            logoView.startAnimation(animationRotate);

                            // The position seek bars are rebound only while selectedTab
                            // matches threeDTab, which clicking textLayerLabel sets.
                            if (LogoStore.selectedTab.matches(LogoStore.threeDTab)) {
                                new SeekBarSync().bindSeekBars(PositionFragment.xSeekBar, PositionFragment.ySeekBar, PositionFragment.zSeekBar);
                            }
                            // Set only after the logo image has been replaced; the background
                            // branch leaves pickState unchanged.
                            AppConfig.pickState = AppConfig.pickStateLogoPicked;
                        } else if (AppConfig.galleryTarget.matches(AppConfig.galleryTargetBackground)) {
                            // The background image replaces whatever the mask view showed,
                            // including a template applied in onCreate.
                            BackTabs.maskView.setImageBitmap(loadBitmapFromUri(selectedImage));

                        }

                    } catch (IOException pE) {
                        pE.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * Back does not leave the screen directly; leaving happens only through the dialog's yes
     * button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Single handler for every button bound in bindViews. The branches form an if-else chain, so
     * only the first one whose view is identical to v runs, and a view that matches none is
     * ignored.
     */
    @Override
    public void onClick(View v) {

        if (v == lockLayout) {
            // The lock icon is set from isLocked() before the lock is flipped, so the icon always
            // shows the state that was just applied.
            if (!stickerView.isLocked()) {
                stickerView.setLocked(true);
                lockIcon.setBackgroundResource(R.drawable.lock);
            } else {
                stickerView.setLocked(false);
                lockIcon.setBackgroundResource(R.drawable.lock_open);

            }
            // Redraws the sticker view so the new lock state is shown at once.
            stickerView.invalidate();

        } else if (v == upDownToggle) {

            // Example: while expanded, a tap stores false, shows the up arrow and hides
            // upDownLayout; the next tap reverses each step.
            if (panelExpanded) {
                panelExpanded = false;
                upDownToggle.setBackgroundResource(R.drawable.layout_up);
                upDownLayout.setVisibility(View.GONE);
            } else {
                panelExpanded = true;
                upDownToggle.setBackgroundResource(R.drawable.layout_down);
                upDownLayout.setVisibility(View.VISIBLE);
            }


        } else if (v == logosButton) {
            // Starts a new logo layer. It switches to the logo panel, marks the action as editing,
            // shows holderPanel and adds a square layer holding the d194 placeholder bitmap at
            // full alpha 255.
            LogoStore.tempFileName = LogoStore.threeDAssetDir;
            mainOptionPanel.setVisibility(View.GONE);
            logoOptionPanel.setVisibility(View.VISIBLE);
            LogoStore.logoAction = LogoStore.editAction;
            LogoStore.lastName = LogoStore.logoFolderName;
            holderPanel.setVisibility(View.VISIBLE);
            Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.d194);
            // Picks the smaller of screenWidth and halfScreenHeight. Example: a 1080 x 2340
            // display gives halfScreenHeight 1170, so 1080 is used and each side becomes 1080 -
            // 150 = 930. A smaller side of 150 or less gives a side of zero or less.
            int smallestScreenSize = screenWidth >= halfScreenHeight ? halfScreenHeight : screenWidth;
            int sizeHalf = smallestScreenSize - 150;
            // The post-increment hands LayerAdder the current pendingIndex and then advances it,
            // so the first logo after a reset gets 0 and the next gets 1.
            new LayerAdder(CreateCrad.this, sizeHalf, sizeHalf, 255, tempBitmap, LogoStore.pendingIndex++);
            LogoStore.selectedTab = LogoStore.otherTab;
            // One false entry is appended for each logo added; the save and exit resets empty this
            // list.
            LogoStore.unusedFlags.add(false);
            EditLogoFragment.titleTextView.setVisibility(View.GONE);

        } else if (v == textLayerLabel) {
            // Switching to threeDTab makes the gallery and color-remove branches rebind the
            // position seek bars after they rebuild a logo view.
            LogoStore.selectedTab = LogoStore.threeDTab;

        } else if (v == logoColorRemoveButton) {
            // Rebuilds the current logo layer as a plain ImageView of its stored bitmap, with the
            // stored alpha and rotation, so the overlay drawn with the layer's paint is dropped.
            // It reads index currentIndex - 1 under the same precondition as the gallery branch.
            int index = LogoStore.currentIndex - 1;

            Integer xAngle = LogoStore.startX.get(index);
            Integer yAngle = LogoStore.startY.get(index);
            Integer zAngle = LogoStore.startZ.get(index);

            Paint paint = new Paint();
            Integer maxWidth = LogoStore.offsetsX.get(index);
            Integer maxHeight = LogoStore.offsetsY.get(index);
            int alpha = LogoStore.alphas.get(index);
            Bitmap bitmap = LogoStore.bitmaps.get(index);


            RelativeLayout layerLayout = LogoStore.layouts.get(index);
            layerLayout.removeAllViews();
            ImageView imageView;
            imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageView.setPadding(10, 10, 10, 10);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(bitmap);
            // ImageView.setAlpha(int) takes 0 to 255, the range the logos branch uses when it
            // passes 255 to LayerAdder.
            imageView.setAlpha(alpha);
            // Inserted at index 0 so the logo done branch finds it with getChildAt(0).
            layerLayout.addView(imageView, 0);
            Animation animationRotate = new Rotate3dAnimation(xAngle, xAngle, yAngle, yAngle,
                    zAngle, zAngle);
            animationRotate.setFillAfter(true);
            animationRotate.setDuration(0);
            // Replacing the stored view means the logo done branch's flat-capture path captures
            // this ImageView.
            LogoStore.views.set(index, imageView);
            imageView.startAnimation(animationRotate);
            logoColorRemoveButton.setVisibility(View.GONE);

            if (LogoStore.selectedTab.matches(LogoStore.threeDTab)) {
                new SeekBarSync().bindSeekBars(PositionFragment.xSeekBar, PositionFragment.ySeekBar, PositionFragment.zSeekBar);
            }


        } else if (v == logoDoneButton) {

            // Ends logo editing: returns to the main panel, unlocks the stickers, refreshes the
            // logo list, moves the picker pager to its first page, then captures the layer at
            // currentIndex - 1 and adds it as a sticker.
            mainOptionPanel.setVisibility(View.VISIBLE);
            logoOptionPanel.setVisibility(View.GONE);
            logoColorRemoveButton.setVisibility(View.GONE);
            holderPanel.setVisibility(View.GONE);
            // Finishing a logo always calls setLocked(false) and shows the open-lock icon, so the
            // lock icon matches the state set here.
            stickerView.setLocked(false);
            lockIcon.setBackgroundResource(R.drawable.lock_open);

            EditLogoFragment.adapter.notifyDataSetChanged();
            LogoStore.selectedTab = LogoStore.otherTab;
            logoGalleryButton.setVisibility(View.VISIBLE);
            TabController.pager.setCurrentItem(0);

            int index = LogoStore.currentIndex - 1;

            RelativeLayout currentLayout = LogoStore.layouts.get(index);
            // The layer layout leaves holderPanel before capture, so the finished logo remains
            // only as a sticker bitmap.
            holderPanel.removeView(currentLayout);

            Integer xAngle = LogoStore.startX.get(index);
            Integer yAngle = LogoStore.startY.get(index);
            Integer zAngle = LogoStore.startZ.get(index);

            // When all three stored angles are 0 or below, the stored view is captured directly;
            // otherwise the rotation is replayed on child 0 and the whole layout is captured.
            // Example: angles (0, 0, 0) or (-10, -5, 0) take the first path, while (0, 15, 0)
            // takes the second.
            if (xAngle <= 0 && yAngle <= 0 && zAngle <= 0) {


                Bitmap bitmap;
                ImageView imageView;

                imageView = LogoStore.views.get(index);

                imageView.setDrawingCacheEnabled(true);
                imageView.buildDrawingCache();
                // The drawing cache bitmap is wrapped in a BitmapDrawable for the new
                // DrawableSticker.
                bitmap = imageView.getDrawingCache();
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
            } else {

                View logoView;
                Animation animationRotate;

                logoView = currentLayout.getChildAt(0);
                animationRotate = new Rotate3dAnimation(xAngle, xAngle, yAngle, yAngle,
                        zAngle, zAngle);
                animationRotate.setFillAfter(true);
                // Runs over 100 ms, while the layout's drawing cache is built right after the
                // animation starts on this same click.
                animationRotate.setDuration(100);
                logoView.startAnimation(animationRotate);
                Bitmap bitmap;

                currentLayout.setDrawingCacheEnabled(true);
                currentLayout.buildDrawingCache();
                bitmap = currentLayout.getDrawingCache();
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
            }


        } else if (v == logoDeleteButton) {
            // Deletion waits for the dialog; nothing changes until its yes button is pressed.
            confirmRemoveLogo(this);
        } else if (v == textButton) {
            // Both text buttons open the same dialog; EditorState.mode, set first, tells it
            // whether to add a new layer or edit the selected one.
            EditorState.mode = EditorState.modeAdd;
            new TextDialog().showTextDialog(appContext, optionsRecycler);
        } else if (v == editTextButton) {
            EditorState.mode = EditorState.modeEdit;
            new TextDialog().showTextDialog(appContext, optionsRecycler);

        } else if (v == textArcRemoveButton) {
            // Replaces the selected curved text with straight text made from the same string and
            // font size, marks the layer as not curved and reapplies its stored 3D angles.
            EditorState.layerLayouts.get(EditorState.selectedLayer).removeAllViews();
            final StraightTextView textViewStraight = new StraightTextView(appContext, EditorState.layerTexts.get(EditorState.selectedLayer),
                    EditorState.layerFontSizes.get(EditorState.selectedLayer));
            // The layer layout takes the straight text's own width and height, so it wraps the new
            // view instead of keeping the arc's size.
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(textViewStraight.getTxtWidth(), textViewStraight.getTxtHeight());
            EditorState.layerLayouts.get(EditorState.selectedLayer).setLayoutParams(textParams);
            // Added at index 0, where the text done branch reads the layer's view with
            // getChildAt(0).
            EditorState.layerLayouts.get(EditorState.selectedLayer).addView(textViewStraight, 0);
            textArcRemoveButton.setVisibility(View.GONE);
            EditorState.layerCurved.set(EditorState.selectedLayer, false);


            int layerNumber = EditorState.selectedLayer;

            // layerAnimAngle supplies the third pair of angles, in the same position the logo
            // branches fill from startZ.
            int xAngle = EditorState.layerAnimX.get(layerNumber);
            int yAngle = EditorState.layerAnimY.get(layerNumber);
            int zAngle = EditorState.layerAnimAngle.get(layerNumber);

            Animation animationRotate = new Rotate3dAnimation(xAngle, xAngle, yAngle, yAngle,
                    zAngle, zAngle);
            animationRotate.setFillAfter(true);
            animationRotate.setDuration(100);
            textViewStraight.startAnimation(animationRotate);


            // The 3D seek bars are rebound only when selectedTab matches threeDTab.
            if (EditorState.selectedTab.matches(EditorState.threeDTab)) {
                // Binds the up, right and round seek bars from the 3D text fragment to the rebuilt
                // layer.
                new ColorSliders().setupSeekBars(Text3DFragment.upSeekBar, Text3DFragment.rightSeekBar, Text3DFragment.roundSeekBar);

            }

        } else if (v == textDoneButton) {
            // Ends text editing the same way the logo done branch ends logo editing, capturing
            // EditorState.selectedLayer instead of currentIndex - 1.
            TextTabController.viewPager.setCurrentItem(0);
            textOptionPanel.setVisibility(View.GONE);
            textArcRemoveButton.setVisibility(View.GONE);
            mainOptionPanel.setVisibility(View.VISIBLE);
            holderPanel.setVisibility(View.GONE);
            // Same setLocked(false) call and open-lock icon as the logo done branch, so the icon
            // stays in step.
            stickerView.setLocked(false);
            lockIcon.setBackgroundResource(R.drawable.lock_open);

            // The selected tab goes back to otherTab before this layer is captured, just as in
            // confirmRemoveText.
            EditTextFragment.adapter.notifyDataSetChanged();
            EditorState.selectedTab = EditorState.otherTab;

            int indexNumber = EditorState.selectedLayer;

            RelativeLayout currentLayout = EditorState.layerLayouts.get(indexNumber);
            // The TextView stored for the layer is the one captured on the flat path, instead of
            // the layout's child 0.
            TextView textView = EditorState.layerViews.get(indexNumber);
            holderPanel.removeView(currentLayout);

            View logoView;
            Animation animationRotate;

            logoView = currentLayout.getChildAt(0);
            int xAngle = EditorState.layerAnimX.get(indexNumber);
            int yAngle = EditorState.layerAnimY.get(indexNumber);
            int zAngle = EditorState.layerAnimAngle.get(indexNumber);

            // Same angle test as the logo done branch. Example: angles (0, 0, 0) capture the
            // TextView alone, while (20, 0, 0) re-rotates child 0 and captures the whole layout.
            if (xAngle <= 0 && yAngle <= 0 && zAngle <= 0) {


                Bitmap bitmap;


                textView.setDrawingCacheEnabled(true);
                textView.buildDrawingCache();
                bitmap = textView.getDrawingCache();
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
            } else {


                animationRotate = new Rotate3dAnimation(xAngle, xAngle, yAngle, yAngle,
                        zAngle, zAngle);
                animationRotate.setFillAfter(true);
                // Duration 0 applies the end rotation at once, before the layout's drawing cache
                // is built below.
                animationRotate.setDuration(0);
                logoView.startAnimation(animationRotate);
                Bitmap bitmap;

                currentLayout.setDrawingCacheEnabled(true);
                currentLayout.buildDrawingCache();
                bitmap = currentLayout.getDrawingCache();
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
            }
        } else if (v == textDelButton) {
            confirmRemoveText(this);
        } else if (v == backgroundColorButton) {
            // Opens the background panel, records that it shows colors in backPanelState and
            // requests an ad.
            mainOptionPanel.setVisibility(View.GONE);
            backOptionPanel.setVisibility(View.VISIBLE);
            AppConfig.backPanelState = AppConfig.backPanelColors;
            interstitialAd.loadAd();

        } else if (v == backgroundGalleryButton) {

            // The picker opens only when checkStoragePermission returns true for both write and
            // read storage; otherwise this branch does nothing more.
            if (PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // galleryTarget is set before the picker starts so onActivityResult takes the
                // background branch; request code 1 is the only code that method handles.
                AppConfig.galleryTarget = AppConfig.galleryTargetBackground;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 1);


            }


        } else if (v == logoGalleryButton) {
            if (PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {


                // Same flow as the background gallery branch, with galleryTarget set to the logo
                // target so the picked image replaces the current logo layer.
                AppConfig.galleryTarget = AppConfig.galleryTargetLogo;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 1);
            }

        } else if (v == backDoneButton) {
            // Only swaps the panels back; the background chosen in the panel is left as it is.
            mainOptionPanel.setVisibility(View.VISIBLE);
            backOptionPanel.setVisibility(View.GONE);
        } else if (v == saveButton) {

            // Saving requires both storage permissions. It locks the stickers, starts
            // SaveImageTask on cardLayout, then clears every text and logo store and the sticker
            // view on the same click.
            if (PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtils.checkStoragePermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

                // The save path makes the same setLocked(true) call as the lock toggle before
                // starting the save task on cardLayout, but only when isLocked() is false.
                if (!stickerView.isLocked()) {
                    stickerView.setLocked(true);
                    stickerView.invalidate();
                }
                // cardLayout is the view handed to the save task, together with appContext and two
                // zero arguments.
                SaveImageTask task = new SaveImageTask(cardLayout, appContext, 0, 0);
                task.execute();

                // Same reset as the exit dialog's yes button, so both blocks must list the same
                // stores; unlike exit, the activity stays open for a new card.
                EditorState.selectedLayer = 0;
                EditorState.layerCounter = 0;
                EditorState.emptyLayouts.clear();
                EditorState.layerLayouts.clear();
                EditorState.layerCurved.clear();
                EditorState.layerTexts.clear();
                EditorState.layerArcRadii.clear();
                EditorState.layerArcStarts.clear();
                EditorState.layerPaints.clear();
                EditorState.layerFontSizes.clear();
                EditorState.layerGradientEnabled.clear();
                EditorState.layerShaders.clear();
                EditorState.layerShadowRadii.clear();
                EditorState.layerStrokeColors.clear();
                EditorState.layerTextColors.clear();
                EditorState.layerShadowDx.clear();
                EditorState.layerShadowDy.clear();
                EditorState.layerStrokeColors.clear();
                EditorState.layerAnimX.clear();
                EditorState.layerAnimY.clear();
                EditorState.layerAnimAngle.clear();
                EditorState.layerViews.clear();
                EditorState.layerVisible.clear();
                EditorState.layerAlphas.clear();
                EditorState.layerTypefaces.clear();


                LogoStore.paints.clear();
                LogoStore.offsetsX.clear();
                LogoStore.offsetsY.clear();
                LogoStore.extraInts.clear();

                LogoStore.bitmaps.clear();
                LogoStore.alphas.clear();

                LogoStore.layouts.clear();
                LogoStore.spareLayouts.clear();
                LogoStore.hiddenFlags.clear();
                LogoStore.colors.clear();

                LogoStore.filteredFlags.clear();
                LogoStore.pendingIndex = 0;
                LogoStore.currentIndex = 0;
                LogoStore.logoAction = LogoStore.addAction;
                LogoStore.unusedFlags.clear();
                LogoStore.startX.clear();
                LogoStore.startY.clear();
                LogoStore.startZ.clear();

                LogoStore.views.clear();

                // Clears the stickers right after the save task has been started, leaving the
                // sticker view empty for the next card.
                stickerView.removeAllStickers();

                interstitialAd.loadAd();


            }


        }


    }

    /**
     * Only calls super; nothing is resized here when the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters here: the layout must be set before bindViews, appContext before the tab
     * controllers and helpers that take it, and BackTabs.setupViews before maskView is used for a
     * template. Sizes then come from the display metrics, and the interstitial is created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_card);

        // Immersive mode is applied here and again in onStart, onResume and on regaining window
        // focus.
        new FullscreenHelper().enableImmersiveMode(this);
        appContext = CreateCrad.this;

        bindViews();
        // maskView is read just below, so the BackTabs setup has to run first.
        new BackTabs(this).setupViews();
        // The template chosen on the Templete screen becomes the card background.
        if (Templete.templateChosen) BackTabs.maskView.setImageResource(AppConfig.templates[Templete.selectedIndex]);
        new TextTabController(this).setupTabs();
        new TabController(this).setupTabs();

        // Fills the static maskItems list in the background task.
        new GradientMaskFetchTask(this, maskItems).execute();


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceHeight = metrics.heightPixels;
        // Example: a 1080 x 2340 display gives screenWidth 1080 and halfScreenHeight 1170.
        int deviceWidth = metrics.widthPixels;

        screenWidth = deviceWidth;
        halfScreenHeight = deviceHeight / 2;

        // The card is as wide as its parent and deviceHeight / 1.8 tall, truncated to int; 2340 /
        // 1.8 gives 1300.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (deviceHeight / 1.8));
        cardLayout.setLayoutParams(layoutParams);
        cardLayout.setBackgroundResource(android.R.color.transparent);
        RelativeLayout backColorsLayout = findViewById(R.id.transBackLayout);
        // The same LayoutParams object is set on the background colors layout, so it matches the
        // card's size.
        backColorsLayout.setLayoutParams(layoutParams);


        // holderPanel, where layers are edited, is half the screen height; 2340 gives 1170.
        RelativeLayout.LayoutParams holderLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, halfScreenHeight);
        holderPanel.setLayoutParams(holderLayoutParams);


        // Each new editor starts from the initial pick state; the gallery logo branch later sets
        // it to the picked state.
        AppConfig.pickState = AppConfig.pickStateInitial;

        BackKeys.backColorsShowKey = BackKeys.backColorsShowKeyTwo;
        loadInterstitialAd();

    }

    /**
     * Only calls super; no editor state is restored here, since that state lives in static stores.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Immersive mode is applied again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        new FullscreenHelper().enableImmersiveMode(this);
    }

    /**
     * Only calls super; no editor state is saved into the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Immersive mode is applied again each time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();

        new FullscreenHelper().enableImmersiveMode(this);
    }

    /**
     * System UI flags are set only when the window gains focus; losing focus leaves them
     * unchanged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // immersive sticky full screen, system bars hidden
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
