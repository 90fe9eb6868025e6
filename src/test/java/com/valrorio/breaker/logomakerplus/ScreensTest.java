/*
 * Walks the screens in the order a user meets them: the template grid, the editor opened from a
 * template, the saved-work list and one saved picture. Each screen is built from the intent the
 * screen before it started, read off its shadow. The extras the app puts into those intents are
 * therefore what carries the template and the chosen file forward.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.valrorio.breaker.logomakerplus.SavedWork.SaveWork;
import com.valrorio.breaker.logomakerplus.SavedWork.ShowSave;
import com.valrorio.breaker.logomakerplus.Templete.Templete;
import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

    @Test
    public void eachScreenOpens() throws Exception {
        Templete templete = Robolectric.buildActivity(Templete.class).setup().get();
        RecyclerView grid = templete.findViewById(R.id.recylerView);
        settle();
        assertEquals(AppConfig.templates.length, grid.getAdapter().getItemCount());
        // Tapping done on cell 1 starts the editor and finishes the template screen.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.done).performClick();
        Intent editor = shadowOf(templete).getNextStartedActivity();
        assertTrue(templete.isFinishing());

        Robolectric.buildActivity(CreateCrad.class, editor).setup();
        // The editor's mask must show template 1. Pixel (5, 5) of the decoded resource is compared
        // with the same pixel of the mask's source bitmap.
        Bitmap template = BitmapFactory.decodeResource(templete.getResources(), AppConfig.templates[1]);
        Bitmap background = ((RoundedDrawable) BackTabs.maskView.getDrawable()).getSourceBitmap();
        assertEquals(template.getPixel(5, 5), background.getPixel(5, 5));

        // One gray file in the app's folder gives the list exactly one row.
        SavedWorkTest.save("card.png");
        SaveWork saveWork = Robolectric.buildActivity(SaveWork.class).setup().get();
        RecyclerView rows = saveWork.findViewById(R.id.recylerView);
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent show = shadowOf(saveWork).getNextStartedActivity();
        ShowSave showSave = Robolectric.buildActivity(ShowSave.class, show).setup().get();
        settle();
        assertNotNull(((ImageView) showSave.findViewById(R.id.image)).getDrawable());
        // Restored after the process died, the screen finds no list to show from and closes.
        SaveWork.savedFiles = null;
        assertTrue(Robolectric.buildActivity(ShowSave.class, show).setup().get().isFinishing());
    }
}
