/*
 * Drives the editor's logo tools through the AppTestBase helpers and checks the static lists in
 * LogoStore. Those lists hold each logo layer's bitmap, view, layout, tint, alpha, angles and
 * hidden flag at the same index. Every test here opens the editor and presses the logos button
 * first, which adds layer 0 and moves currentIndex to 1, so index 0 is the layer under test.
 * Pictures are compared by their centre pixel against the centre of a drawable, which tells which
 * picture landed without comparing whole bitmaps.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.editor.picker.logos.LogosFragment;
import com.valrorio.breaker.logomakerplus.editor.picker.shapes.ShapesFragment;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs 19 to 28: logo layers, through the logos button and the logo panel's tabs (Logo, Shape,
 * Color, 3D). The content servers can't be reached here, so the grids show the bundled pictures.
 */
public class LogoLayerTest extends AppTestBase {

    /**
     * Reads the centre pixel of layer index's bitmap: for a 100 by 80 bitmap that is (50, 40). No
     * layer at that index means get throws.
     */
    static int logoCenter(int index) {
        return LogoStore.bitmaps.get(index).getPixel(LogoStore.bitmaps.get(index).getWidth() / 2, LogoStore.bitmaps.get(index).getHeight() / 2);
    }

    /**
     * The recycler must already have an adapter, or this throws.
     */
    int count(int recyclerId) {
        return ((RecyclerView) view(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void job19_logosButtonAddsAPlaceholderLogoAndOpensTheLogoPanel() {
        openEditor();
        click(R.id.logos);
        assertEquals(View.VISIBLE, view(R.id.logoOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, view(R.id.mainOptionLayoutVisible).getVisibility());
        // The tabs are Logo, Shape, Color and 3D in that order, so the tab indexes 1 to 3 used
        // below choose Shape, Color and 3D.
        assertEquals(4, ((com.google.android.material.tabs.TabLayout) view(R.id.logoTabs)).getTabCount());
        // Layer 0 was just added and currentIndex already points at the next free slot. The
        // placeholder picture is drawable d194.
        assertEquals(1, LogoStore.currentIndex);
        assertEquals(centerOf(R.drawable.d194), logoCenter(0));
        assertEquals(view(R.id.holderLayout), LogoStore.layouts.get(0).getParent());
    }

    @Test
    public void job20_logoTabFallsBackToTheBundledLogosAndATapPutsOneOnTheLogo() {
        // noPictureCache runs before openEditor so that the logo grid is built already falling
        // back. It then holds the 29 bundled logos.
        noPictureCache();
        openEditor();
        click(R.id.logos);
        assertFalse(LogosFragment.useNetwork);
        assertEquals(29, count(R.id.logoRecylerView));
        // Cell 2 is the third bundled logo, so the layer takes drawable thum3.
        cellThenCollect(R.id.logoRecylerView, 2);
        assertEquals(centerOf(R.drawable.thum3), logoCenter(0));
        assertEquals(View.GONE, view(R.id.holderProgressBar).getVisibility());
    }

    @Test
    public void job21_shapeTabFallsBackToTheBundledShapesAndATapPutsOneOnTheLogo() {
        noPictureCache();
        openEditor();
        click(R.id.logos);
        tab(R.id.logoTabs, 1);
        assertFalse(ShapesFragment.useNetwork);
        assertEquals(20, count(R.id.shapesRecylerView));
        // Cell 0 is the first bundled shape, shape1, and it replaces the layer's picture just as a
        // logo does.
        cellThenCollect(R.id.shapesRecylerView, 0);
        assertEquals(centerOf(R.drawable.shape1), logoCenter(0));
    }

    @Test
    public void job22_swatchTintsTheLogoAndTheBarSetsItsOpacity() {
        openEditor();
        click(R.id.logos);
        tab(R.id.logoTabs, 2);
        // Swatch 3 tints through a colour filter and records the tint in colors and filteredFlags.
        // job28 reads those back through a history copy.
        cell(R.id.logoColorRecylerView, 3);
        assertNotNull(LogoStore.views.get(0).getColorFilter());
        assertTrue(LogoStore.filteredFlags.get(0));
        assertEquals(color(3), (int) LogoStore.colors.get(0));
        assertEquals(View.VISIBLE, view(R.id.logoColorRemove).getVisibility());
        // The low end of the opacity bar gives alpha 10, not 0, on both the view and alphas.
        slide(view(R.id.logoTransSeekBar), false);
        assertEquals(10, LogoStore.views.get(0).getImageAlpha());
        assertEquals(10, (int) LogoStore.alphas.get(0));
    }

    @Test
    public void job23_threeDBarsTurnTheLogoAndKeepTheAngles() {
        openEditor();
        click(R.id.logos);
        tab(R.id.logoTabs, 3);
        // X and Z slid to their high end store 180 in startX and startZ. Y, untouched, stays 0,
        // and the view carries a Rotate3dAnimation for the angles.
        slide(view(R.id.logo3dx), true);
        slide(view(R.id.logo3dz), true);
        assertTrue(LogoStore.views.get(0).getAnimation() instanceof Rotate3dAnimation);
        assertEquals(180, (int) LogoStore.startX.get(0));
        assertEquals(0, (int) LogoStore.startY.get(0));
        assertEquals(180, (int) LogoStore.startZ.get(0));
    }

    @Test
    public void job24_galleryPictureReplacesTheLogosPicture() throws Exception {
        CreateCrad card = openEditor();
        ShadowActivity shadow = shadowOf(card);
        // Both storage permissions are granted up front, so tapping the gallery button ends in an
        // ACTION_PICK started for result, which the next lines read.
        shadow.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.logos);
        click(R.id.logoGallery);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // GalleryProvider writes a 0xFF884422 picture and answers its uri. After settle, the
        // layer's centre pixel must be that colour, and pickState must read pickStateLogoPicked.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.pick(0xFF884422)));
        settle();
        assertEquals(0xFF884422, logoCenter(0));
        assertEquals(AppConfig.pickStateLogoPicked, AppConfig.pickState);
    }

    @Test
    public void job25_removeColourShowsTheUntintedLogoAgain() {
        openEditor();
        click(R.id.logos);
        tab(R.id.logoTabs, 2);
        cell(R.id.logoColorRecylerView, 3);
        // Removing the tint clears the filter, keeps the view inside its own layout and hides the
        // remove button again.
        click(R.id.logoColorRemove);
        assertNull(LogoStore.views.get(0).getColorFilter());
        assertEquals(LogoStore.layouts.get(0), LogoStore.views.get(0).getParent());
        assertEquals(View.GONE, view(R.id.logoColorRemove).getVisibility());
    }

    @Test
    public void job26_doneMakesTheLogoAStickerOnTheCanvas() {
        openEditor();
        click(R.id.logos);
        // Done turns layer 0 into one sticker and swaps the logo panel for the main panel.
        click(R.id.logoDone);
        assertEquals(1, stickers);
        assertEquals(View.VISIBLE, view(R.id.mainOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, view(R.id.logoOptionLayoutVisible).getVisibility());
    }

    @Test
    public void job27_deleteAsksAndYesTakesTheLogoOff() {
        openEditor();
        click(R.id.logos);
        // The first delete is answered no and the layer stays. Only the second, answered yes,
        // hides it, takes its layout off the canvas and returns to the main panel.
        click(R.id.logodel);
        press(R.id.no);
        assertFalse(LogoStore.hiddenFlags.get(0));
        click(R.id.logodel);
        press(R.id.yes);
        assertTrue(LogoStore.hiddenFlags.get(0));
        assertNull(LogoStore.layouts.get(0).getParent());
        assertEquals(View.VISIBLE, view(R.id.mainOptionLayoutVisible).getVisibility());
    }

    @Test
    public void job28_historyOpensACopyOfTheLogoWithItsTintAndAngles() {
        openEditor();
        click(R.id.logos);
        tab(R.id.logoTabs, 2);
        // The tint and the Y angle are both set before Done, so the copy opened from history must
        // carry both.
        cell(R.id.logoColorRecylerView, 3);
        tab(R.id.logoTabs, 3);
        slide(view(R.id.logo3dy), true);
        click(R.id.logoDone);
        // History cell 0 opens a copy as layer 1, and currentIndex moves on to 2.
        cell(R.id.editLogoRecylerView, 0);
        assertEquals(2, LogoStore.currentIndex);
        assertNotNull(LogoStore.views.get(1).getColorFilter());
        assertEquals(color(3), (int) LogoStore.colors.get(1));
        assertEquals(180, (int) LogoStore.startY.get(1));
        assertEquals(View.VISIBLE, view(R.id.logoColorRemove).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.logoOptionLayoutVisible).getVisibility());
        // The copy's 3D bars start at the angles it carries.
        tab(R.id.logoTabs, 3);
        assertEquals(180, ((SeekBar) view(R.id.logo3dy)).getProgress());
    }
}
