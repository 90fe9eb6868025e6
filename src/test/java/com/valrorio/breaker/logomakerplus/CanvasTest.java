/*
 * Checks behaviour that covers the whole editor: the canvas lock, the panel arrow, saving the card
 * to the saved work folder, and backing out. Several tests then start another card and check that
 * the static layer stores were emptied, so nothing from the earlier card reaches the next card's
 * layers or history grids.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.xiaopo.flying.logoSticker.StickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Jobs 29 to 32: the sticker canvas and the card as a whole.
 */
public class CanvasTest extends AppTestBase {

    /**
     * The state a fresh editor has, and the one a save or a confirmed exit has to restore: no
     * layer entries and counters at zero.
     */
    static void assertStoresEmpty() {
        assertTrue(EditorState.layerLayouts.isEmpty());
        assertTrue(EditorState.layerVisible.isEmpty());
        assertTrue(EditorState.layerAlphas.isEmpty());
        assertTrue(EditorState.layerTypefaces.isEmpty());
        assertTrue(LogoStore.layouts.isEmpty());
        assertEquals(0, EditorState.layerCounter);
        assertEquals(0, LogoStore.currentIndex);
    }

    @Test
    public void job29_lockTogglesTheCanvasLockAndItsIcon() {
        openEditor();
        StickerView canvas = view(R.id.stickerView);
        click(R.id.lockHolder);
        assertTrue(canvas.isLocked());
        // The icon is checked by its centre pixel against the centre of the lock drawable.
        assertEquals(centerOf(R.drawable.lock), centerPixel(view(R.id.lockChanger)));
        click(R.id.lockHolder);
        assertFalse(canvas.isLocked());
        assertEquals(centerOf(R.drawable.lock_open), centerPixel(view(R.id.lockChanger)));
    }

    @Test
    public void job30_arrowHidesAndShowsTheLowerPanelAndFlips() {
        openEditor();
        click(R.id.upDownImageView);
        assertEquals(View.GONE, view(R.id.layoutUpDown).getVisibility());
        // The up arrow covers the lower left of its box, the down arrow does not.
        assertTrue(Color.alpha(pixel(view(R.id.upDownImageView), 0.25f, 0.75f)) > 0);
        click(R.id.upDownImageView);
        assertEquals(View.VISIBLE, view(R.id.layoutUpDown).getVisibility());
        // Zero alpha at that point means the down arrow is back.
        assertEquals(0, Color.alpha(pixel(view(R.id.upDownImageView), 0.25f, 0.75f)));
    }

    @Test
    public void job31_saveWritesTheCardIntoTheSavedWorkFolderAndClearsTheLayersForTheNextCard() {
        CreateCrad card = openEditor();
        // Permissions are granted first, so the save button writes at once instead of asking for
        // them.
        shadowOf(card).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card goes through a logo step and gets a text layer before it is saved.
        click(R.id.logos);
        click(R.id.logoDone);
        addText("Hello");
        click(R.id.textDone);
        click(R.id.save);
        // The folder SaveImageTask writes to, named after app_name.
        File[] saved = new File(Environment.getExternalStorageDirectory(), card.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        assertEquals(view(R.id.mainLayout).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to"));
        // Saving took every sticker off the canvas.
        assertEquals(0, stickers);
        assertStoresEmpty();
        // Text added after the save has to become layer 0 again, attached to holderLayout, with
        // the text options shown.
        addText("Second card");
        assertEquals("Second card", EditorState.layerViews.get(0).getText().toString());
        assertEquals(view(R.id.holderLayout), EditorState.layerLayouts.get(0).getParent());
        assertEquals(View.VISIBLE, view(R.id.textOptionLayoutVisible).getVisibility());
    }

    @Test
    public void saveSaysSoWhenTheCardCantBeWritten() throws Exception {
        CreateCrad card = openEditor();
        shadowOf(card).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file with the folder's name makes mkdirs fail, so opening the PNG fails and
        // SaveImageTask reports null.
        new File(Environment.getExternalStorageDirectory(), card.getString(R.string.app_name)).createNewFile();
        click(R.id.save);
        assertEquals("Can't save the card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job32_backAsksAndYesClearsTheLayersAndClosesTheEditor() {
        CreateCrad card = openEditor();
        addText("Hello");
        card.onBackPressed();
        // No keeps the editor open; yes then finishes it and empties the stores.
        press(R.id.no);
        assertFalse(card.isFinishing());
        card.onBackPressed();
        press(R.id.yes);
        assertTrue(card.isFinishing());
        assertStoresEmpty();
    }

    @Test
    public void nextCardsFirstLayerKeepsNothingOfTheLastCards() {
        CreateCrad card = openEditor();
        addText("Gone");
        // The only text layer is deleted before leaving, and the next card's first text layer has
        // to show its own text, not the deleted layer's.
        click(R.id.textDel);
        press(R.id.yes);
        card.onBackPressed();
        press(R.id.yes);
        openEditor();
        addText("Next");
        click(R.id.textDone);
        // Tab 1 lists the text layers, and its first item has to show the new text.
        tab(R.id.tabs, 1);
        settle();
        assertEquals("Next", ((TextView) view(R.id.editTextItemTextView)).getText().toString());
    }

    @Test
    public void historyCellsOfDeletedLayersOpenTheSavedCardsNextLayers() {
        CreateCrad card = openEditor();
        shadowOf(card).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Builds a card whose text and logo layers are both deleted, then saves it.
        addText("Gone");
        click(R.id.textDel);
        press(R.id.yes);
        click(R.id.logos);
        click(R.id.logodel);
        press(R.id.yes);
        click(R.id.save);
        addText("Next");
        click(R.id.textDone);
        click(R.id.logos);
        click(R.id.logoDone);
        tab(R.id.tabs, 1);
        // Cell 0 of the text history has to open the Next layer, which the stores hold at index 1.
        cell(R.id.editTextRecylerView, 0);
        assertEquals("Next", EditorState.layerViews.get(1).getText().toString());
        click(R.id.textDone);
        tab(R.id.tabs, 0);
        // Cell 0 of the logo history has to make logo 2 the current one and show the logo options.
        cell(R.id.editLogoRecylerView, 0);
        assertEquals(2, LogoStore.currentIndex);
        assertEquals(View.VISIBLE, view(R.id.logoOptionLayoutVisible).getVisibility());
    }
}
