/*
 * Checks how the background and logo list tasks parse a server's JSON body. answer hands a body
 * straight to the task's own onPostExecute by reflection, and entry builds one background record.
 * Each test feeds one task several bodies in turn on the same lists, so each assertion sees what
 * the previous answer left behind.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.backgrid.BackgroundFragment;
import com.valrorio.breaker.logomakerplus.backgrid.BackgroundItem;
import com.valrorio.breaker.logomakerplus.backgrid.BackgroundLoader;
import com.valrorio.breaker.logomakerplus.editor.picker.logos.LogoListLoadTask;
import com.valrorio.breaker.logomakerplus.editor.picker.logos.LogosFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * How the list tasks read what a content server answers.
 */
public class ListTasksTest extends AppTestBase {

    /**
     * getDeclaredMethod only finds onPostExecute(String) declared on the task's own class, not an
     * inherited one. setAccessible lets it call a protected override.
     */
    static void answer(AsyncTask<?, ?, String> task, String body) throws Exception {
        Method onPostExecute = task.getClass().getDeclaredMethod("onPostExecute", String.class);
        onPostExecute.setAccessible(true);
        onPostExecute.invoke(task, body);
    }

    /**
     * entry("a") gives {"back":"a","thumnails":"ta"}, so item a's thumbnail url reads back as
     * "ta".
     */
    static String entry(String back) {
        return "{\"back\":\"" + back + "\",\"thumnails\":\"t" + back + "\"}";
    }

    @Test
    public void backgroundListIsReadBackwardsAndKeepsWhatCameBeforeABrokenEntry() throws Exception {
        List<BackgroundItem> items = new ArrayList<>();
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        BackgroundFragment.loadingImage = new ImageView(RuntimeEnvironment.getApplication());
        BackgroundLoader loader = new BackgroundLoader(RuntimeEnvironment.getApplication(), items, grid, null, BackgroundFragment.localBackgrounds);

        answer(loader, "{\"success\":1,\"data\":[" + entry("a") + "," + entry("b") + "," + entry("c") + "]}");
        assertEquals("c", items.get(0).getBackUrl());
        assertEquals("ta", items.get(2).getThumbnailUrl());
        assertEquals(3, grid.getAdapter().getItemCount());

        // The middle record lacks its thumnails key. Reading backwards, c is kept and the list
        // stops at b, so the three earlier items were cleared first and only c remains.
        answer(loader, "{\"success\":1,\"data\":[" + entry("a") + ",{\"back\":\"b\"}," + entry("c") + "]}");
        assertEquals(1, items.size());
        assertEquals("c", items.get(0).getBackUrl());

        answer(loader, "{\"success\":0}");
        assertTrue(BackgroundFragment.useRemote);
        assertEquals(0, grid.getAdapter().getItemCount());

        // A null body switches the grid to the bundled localBackgrounds, one cell per entry.
        answer(loader, null);
        assertEquals(BackgroundFragment.localBackgrounds.length, grid.getAdapter().getItemCount());
    }

    @Test
    public void logoListIsReadInOrderAndOnlyOnSuccess() throws Exception {
        List<String> logos = new ArrayList<>();
        LogoListLoadTask task = new LogoListLoadTask(RuntimeEnvironment.getApplication(), logos);
        answer(task, "{\"success\":1,\"data\":[{\"Logo\":\"x\"},{\"Logo\":\"y\"}]}");
        assertEquals(List.of("x", "y"), logos);
        // success 0 leaves the list empty even though data holds a logo, so the earlier x and y
        // were cleared. Only the null body below turns useNetwork off.
        answer(task, "{\"success\":0,\"data\":[{\"Logo\":\"x\"}]}");
        assertTrue(LogosFragment.useNetwork);
        assertTrue(logos.isEmpty());
        answer(task, null);
        assertEquals(false, LogosFragment.useNetwork);
    }
}
