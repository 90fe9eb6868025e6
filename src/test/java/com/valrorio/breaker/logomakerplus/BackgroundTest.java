/*
 * Drives the background panel from end to end: opening it from the editor, choosing colours,
 * bundled pictures and gradients from its tabs, setting border and opacity with the bars, and
 * picking a gallery picture. Most checks read BackTabs.maskView, often by comparing its centre
 * pixel with the centre of the expected drawable.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.finishbreaker.logocreator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrorio.breaker.logomakerplus.backgrid.BackgroundFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes.ShapesFragment;
import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs 3 to 7: the card background. The content servers can't be reached here, so the grids
 * show the bundled pictures.
 */
public class BackgroundTest extends AppTestBase {

    @Test
    public void job3_colourTabColoursTheCardAndTheBarSetsItsOpacity() {
        openEditor();
        click(R.id.backgroundColor);
        // Opening the panel swaps the main options for the background options.
        assertEquals(View.VISIBLE, view(R.id.backOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, view(R.id.mainOptionLayoutVisible).getVisibility());
        // Tab 2 is the colour grid; cell 4 maps to entry 4 of allcolors.
        tab(R.id.backTabs, 2);
        cell(R.id.backColorRecylerView, 4);
        RoundedImageView mask = BackTabs.maskView;
        assertEquals(color(4), ((ColorDrawable) mask.getBackground()).getColor());
        // Sliding to the far left sets the opacity to 10, and the test checks it both in the
        // stored value and on the mask.
        slide(view(R.id.backTransSeekBar), false);
        assertEquals(10, BackTabs.maskOpacity);
        assertEquals(10, mask.getImageAlpha());
        click(R.id.backWorkingDone);
        assertEquals(View.VISIBLE, view(R.id.mainOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, view(R.id.backOptionLayoutVisible).getVisibility());
    }

    @Test
    public void job4_backgroundTabFallsBackToTheBundledPicturesAndATapLoadsOne() {
        openEditor();
        click(R.id.backgroundColor);
        // No server can be reached here, so the remote flag stays false and the grid shows ten
        // bundled pictures.
        assertFalse(BackgroundFragment.useRemote);
        assertEquals(10, BackgroundFragment.backgroundList.getAdapter().getItemCount());
        // Cell 3 shows back4, so the bundled names count from 1.
        cell(R.id.backBackgroundRecylerView, 3);
        assertEquals(centerOf(R.drawable.back4), centerPixel(BackTabs.maskView));
        // The loading bar is hidden again once the picture is shown.
        assertEquals(View.GONE, BackTabs.loadingBar.getVisibility());
    }

    @Test
    public void job5_gradientTabFallsBackToTheBundledGradientsAndATapLoadsOne() {
        openEditor();
        click(R.id.backgroundColor);
        tab(R.id.backTabs, 1);
        assertFalse(ShapesFragment.useRemoteShapes);
        assertEquals(10, ((androidx.recyclerview.widget.RecyclerView) view(R.id.backShapesRecylerView)).getAdapter().getItemCount());
        // Cell 2 of the gradient grid shows gradient4.
        cell(R.id.backShapesRecylerView, 2);
        assertEquals(centerOf(R.drawable.gradient4), centerPixel(BackTabs.maskView));
    }

    @Test
    public void job6_borderBarsAndSwatchesChangeTheCardBorder() {
        openEditor();
        click(R.id.backgroundColor);
        tab(R.id.backTabs, 3);
        // Both bars go to their maximum, expected as 100 for the border width and 1000 for the
        // corner radius, on the mask and in BackTabs' stored values.
        slide(view(R.id.backBorderSizeSek), true);
        slide(view(R.id.backorderCornerSeek), true);
        cell(R.id.backBorderColorRecylerView, 6);
        assertEquals(100f, BackTabs.maskView.getBorderWidth(), 0);
        assertEquals(1000f, BackTabs.maskView.getCornerRadius(), 0);
        assertEquals(color(6), BackTabs.maskView.getBorderColor());
        assertEquals(100, BackTabs.borderWidth);
        assertEquals(1000, BackTabs.cornerRadius);
    }

    @Test
    public void job7_galleryPictureBecomesTheBackgroundOnlyWithThePermissions() throws Exception {
        CreateCrad card = openEditor();
        ShadowActivity shadow = shadowOf(card);
        click(R.id.backgroundGallery);
        // Without the storage permissions only their request starts, and no picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // The queue is then empty, which shows no picker was started.
        assertNull(shadow.getNextStartedActivity());

        // With both storage permissions granted, the same button now opens the picker.
        shadow.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.backgroundGallery);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The value GalleryProvider.pick returns becomes the result's data URI; the test then
        // expects that one colour at the mask's centre.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.pick(0xFF336699)));
        // settle lets the picture load finish before the pixel check.
        settle();
        assertEquals(0xFF336699, centerPixel(BackTabs.maskView));
    }
}
