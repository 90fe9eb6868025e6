/*
 * Checks the saved-work list SaveWork and the single-picture screen ShowSave on files in the app's
 * folder on external storage. save puts a gray PNG in the folder named after app_name, creating
 * the folder first. openFirst shows the list, taps row 0 and builds ShowSave from the intent the
 * list started. Files must exist before SaveWork is built for them to appear as rows.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.SavedWork.SaveWork;
import com.valrorio.breaker.logomakerplus.SavedWork.ShowSave;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

/**
 * Jobs 33, 35 and 36: the saved-work screens (job 34, opening a saved picture, is in
 * ScreensTest).
 */
public class SavedWorkTest extends AppTestBase {

    /**
     * Returns the written file, so a test can later check whether a delete removed it.
     */
    static File save(String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        return writePicture(new File(folder, name), Color.GRAY);
    }

    /**
     * Opens the saved-work list and taps its first row.
     */
    ShowSave openFirst(ActivityController<SaveWork> list) {
        // cell, click and press act on the activity field. It points at the list for the tap and
        // at ShowSave afterwards.
        activity = list.get();
        settle();
        cell(R.id.recylerView, 0);
        // ShowSave is built from the intent the tapped row started, as the platform would launch
        // it.
        ShowSave show = Robolectric.buildActivity(ShowSave.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        activity = show;
        settle();
        return show;
    }

    @Test
    public void job33_oneRowPerSavedFileAndNoneWithoutTheFolder() throws Exception {
        // Built before any file exists: with no folder the list gets no adapter at all, not an
        // empty one.
        SaveWork empty = Robolectric.buildActivity(SaveWork.class).setup().get();
        assertNull(((RecyclerView) empty.findViewById(R.id.recylerView)).getAdapter());
        save("a.png");
        save("b.png");
        SaveWork list = Robolectric.buildActivity(SaveWork.class).setup().get();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recylerView)).getAdapter().getItemCount());
    }

    @Test
    public void job35_deleteAsksAndYesDeletesTheFileFromTheList() throws Exception {
        File file = save("card.png");
        ActivityController<SaveWork> list = Robolectric.buildActivity(SaveWork.class).setup();
        ShowSave show = openFirst(list);
        // The list is paused and stopped while ShowSave is in front, then restarted after the
        // delete. Its reload on coming back is what drops the deleted row to a count of 0.
        list.pause().stop();
        click(R.id.del);
        press(R.id.no);
        assertTrue(file.exists());
        click(R.id.del);
        press(R.id.yes);
        assertFalse(file.exists());
        // A yes also finishes ShowSave.
        assertTrue(show.isFinishing());
        list.restart().resume();
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.recylerView)).getAdapter().getItemCount());
    }

    @Test
    public void job36_shareSendsThePictureThroughTheFileProvider() throws Exception {
        save("card.png");
        ShowSave show = openFirst(Robolectric.buildActivity(SaveWork.class).setup());
        click(R.id.share);
        Intent sent = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The uri carries the app's FileProvider authority rather than being a file uri, and its
        // path ends with the saved file's name.
        assertEquals("com.finishbreaker.logocreator.fileprovider", picture.getAuthority());
        assertTrue(picture.getPath().endsWith("/card.png"));
        assertEquals("image/*", sent.getType());
    }
}
