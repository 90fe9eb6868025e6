/*
 * Drives the editor's text tools and checks the parallel static lists in EditorState. Each text
 * layer's view, container, typeface, alpha, shader, shadow, angles, font size and visibility sit
 * at the same index there, and selectedLayer names the current layer. Most tests add one layer
 * with addText, open a tab of the text panel and act on it. Tab indexes follow Font, Color,
 * Gradient/Mask, Shadow, 3D, Size, from 0 to 5. Bars are slid to an end, so the values checked are
 * each bar's extremes.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor.text.gradientmask.GradientMaskFragment;
import com.valrorio.breaker.logomakerplus.ui.edittext.EditTextFragment;

import org.junit.Test;

/**
 * Jobs 8 to 18: text layers, through the text button, the text dialog and the text panel's tabs
 * (Font, Color, Gradient/Mask, Shadow, 3D, Size).
 */
public class TextLayerTest extends AppTestBase {

    /**
     * Layer 1 is the copy a history tap makes.
     */
    TextView layer(int index) {
        return EditorState.layerViews.get(index);
    }

    /**
     * Reads the selected layer's container width from its layout params. Jobs 9 and 15 check that
     * it grows with longer or larger text.
     */
    int containerWidth() {
        return EditorState.layerLayouts.get(EditorState.selectedLayer).getLayoutParams().width;
    }

    @Test
    public void job8_emptyTextIsRefusedAndTextAddsALayer() {
        openEditor();
        click(R.id.text);
        // Done with an empty field sets the error and leaves both the dialog and the layer list as
        // they were.
        press(R.id.done);
        EditText field = dialog().findViewById(R.id.editText);
        assertEquals("enter some text", field.getError());
        assertTrue(dialog().isShowing());
        assertTrue(EditorState.layerViews.isEmpty());

        field.setText("Hello");
        press(R.id.done);
        assertFalse(dialog().isShowing());
        assertEquals("Hello", layer(0).getText().toString());
        assertSame(EditorState.layerLayouts.get(0), layer(0).getParent());
        assertEquals(View.VISIBLE, view(R.id.textOptionLayoutVisible).getVisibility());
        // The text history adapter gains one entry per layer added.
        assertEquals(1, EditTextFragment.adapter.getItemCount());
    }

    @Test
    public void job9_editChangesTheLayersTextAndSize() {
        openEditor();
        addText("Hi");
        int before = containerWidth();
        click(R.id.editText);
        EditText field = dialog().findViewById(R.id.editText);
        // Reopening the dialog fills the field with the layer's current text.
        assertEquals("Hi", field.getText().toString());
        field.setText("Hello there");
        press(R.id.done);
        assertEquals("Hello there", layer(0).getText().toString());
        // Going from Hi to Hello there widens the container, so the container is resized to the
        // text after each edit.
        assertTrue(containerWidth() > before);
    }

    @Test
    public void job10_fontTabSetsTheFontOnTheLayer() {
        openEditor();
        addText("Hello");
        Typeface before = layer(0).getTypeface();
        cell(R.id.textFontRecylerView, 3);
        // Font cell 3 gives the layer a new typeface, and layerTypefaces holds that same object.
        assertNotSame(before, layer(0).getTypeface());
        assertSame(layer(0).getTypeface(), EditorState.layerTypefaces.get(0));
    }

    @Test
    public void job11_swatchColoursTheTextAndTheBarSetsItsOpacity() {
        openEditor();
        addText("Hello");
        tab(R.id.textTabs, 1);
        cell(R.id.textColorRecylerView, 4);
        assertEquals(color(4), layer(0).getCurrentTextColor());
        SeekBar opacity = view(R.id.textTransSeekBar);
        // The high end of the opacity bar gives alpha 255 and the low end gives 10, not 0, on the
        // text colour.
        slide(opacity, true);
        assertEquals(255, Color.alpha(layer(0).getCurrentTextColor()));
        assertEquals(255, (int) EditorState.layerAlphas.get(0));
        slide(opacity, false);
        assertEquals(10, Color.alpha(layer(0).getCurrentTextColor()));
    }

    @Test
    public void job12_maskTabFillsTheTextWithABundledPicture() {
        noPictureCache();
        openEditor();
        addText("Hello");
        tab(R.id.textTabs, 2);
        // With noPictureCache before openEditor, remote masks are off. Cell 5 becomes a
        // BitmapShader on the text paint, stored in layerShaders, with layerGradientEnabled set.
        assertFalse(GradientMaskFragment.useRemoteMasks);
        cellThenCollect(R.id.textGradianrMaskRecylerView, 5);
        assertTrue(layer(0).getPaint().getShader() instanceof BitmapShader);
        assertSame(layer(0).getPaint().getShader(), EditorState.layerShaders.get(0));
        assertTrue(EditorState.layerGradientEnabled.get(0));
    }

    @Test
    public void job13_shadowSwatchAndBarsSetTheTextShadow() {
        openEditor();
        addText("Hello");
        tab(R.id.textTabs, 3);
        ((LinearLayout) view(R.id.textShadowColors)).getChildAt(2).performClick();
        // Shadow swatches are direct children of textShadowColors, not recycler cells, and child 2
        // takes color(2). Width at its high end gives radius 10 and up-down at its high end gives
        // dy 30. Left-right at its low end gives dx -30, so that bar reaches negative offsets.
        slide(view(R.id.textShadowWidth), true);
        slide(view(R.id.textShadowUpDown), true);
        slide(view(R.id.textShadowLeftRight), false);
        assertEquals(color(2), layer(0).getShadowColor());
        assertEquals(10f, layer(0).getShadowRadius(), 0);
        assertEquals(30f, layer(0).getShadowDy(), 0);
        assertEquals(-30f, layer(0).getShadowDx(), 0);
        assertEquals(10, (int) EditorState.layerShadowRadii.get(0));
        assertEquals(30, (int) EditorState.layerShadowDy.get(0));
        assertEquals(-30, (int) EditorState.layerShadowDx.get(0));
    }

    @Test
    public void job14_threeDBarsTurnTheLayerAndKeepTheAngles() {
        openEditor();
        addText("Hello");
        tab(R.id.textTabs, 4);
        // The Up and Round bars at their high end store 180 in layerAnimX and layerAnimAngle.
        // layerAnimY stays 0.
        slide(view(R.id.text3Dup), true);
        slide(view(R.id.text3DRound), true);
        assertTrue(layer(0).getAnimation() instanceof Rotate3dAnimation);
        assertEquals(180, (int) EditorState.layerAnimX.get(0));
        assertEquals(0, (int) EditorState.layerAnimY.get(0));
        assertEquals(180, (int) EditorState.layerAnimAngle.get(0));
    }

    @Test
    public void job15_sizeBarResizesTheTextAndItsContainer() {
        openEditor();
        addText("Hello");
        int before = containerWidth();
        tab(R.id.textTabs, 5);
        // The high end of the size bar sets a text size of 50, on the layer and in layerFontSizes,
        // and widens the container.
        slide(view(R.id.textSizeSeekBar), true);
        assertEquals(50f, layer(0).getTextSize(), 0);
        assertEquals(50, (int) EditorState.layerFontSizes.get(0));
        assertTrue(containerWidth() > before);
    }

    @Test
    public void job16_doneMakesTheLayerAStickerAndReturnsToTheMainPanel() {
        openEditor();
        addText("Hello");
        // Done turns the layer into a sticker and takes its container off the canvas.
        click(R.id.textDone);
        assertEquals(1, stickers);
        assertEquals(View.VISIBLE, view(R.id.mainOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, view(R.id.textOptionLayoutVisible).getVisibility());
        assertNull(EditorState.layerLayouts.get(0).getParent());
    }

    @Test
    public void job17_deleteAsksAndOnlyYesTakesTheLayerOff() {
        openEditor();
        addText("Hello");
        // No keeps the container on holderLayout. Yes removes it and marks layerVisible false,
        // while the layer stays in the lists.
        click(R.id.textDel);
        press(R.id.no);
        assertSame(view(R.id.holderLayout), EditorState.layerLayouts.get(0).getParent());
        click(R.id.textDel);
        press(R.id.yes);
        assertNull(EditorState.layerLayouts.get(0).getParent());
        assertFalse(EditorState.layerVisible.get(0));
        assertEquals(View.VISIBLE, view(R.id.mainOptionLayoutVisible).getVisibility());
    }

    @Test
    public void job18_historyOpensACopyOfTheLayerWithItsValues() {
        openEditor();
        addText("Hello");
        tab(R.id.textTabs, 1);
        cell(R.id.textColorRecylerView, 4);
        // Done comes before the history tap: tabs index 1 lists finished layers, and cell 0 opens
        // a copy as layer 1 with its text and colour carried over.
        click(R.id.textDone);
        tab(R.id.tabs, 1);
        cell(R.id.editTextRecylerView, 0);
        assertEquals(1, EditorState.selectedLayer);
        assertEquals("Hello", layer(1).getText().toString());
        assertEquals(color(4), layer(1).getCurrentTextColor());
        assertEquals(View.VISIBLE, view(R.id.textOptionLayoutVisible).getVisibility());
    }

    @Test
    public void deletedLayerLeavesAnEmptyHistoryCellThatOpensNothing() {
        openEditor();
        addText("Hello");
        // The deleted layer's history cell shows empty text, and tapping it adds no layer, so
        // layerViews keeps its one entry.
        click(R.id.textDel);
        press(R.id.yes);
        tab(R.id.tabs, 1);
        cell(R.id.editTextRecylerView, 0);
        TextView history = view(R.id.editTextItemTextView);
        assertEquals("", history.getText().toString());
        assertEquals(1, EditorState.layerViews.size());
    }
}
