/*
 * Builds the template screen, lets it settle and checks its grid: two columns, one cell per entry
 * of AppConfig.templates, and the first previews showing the matching template by centre pixel.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.Templete.Templete;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 1: the template screen (job 2, choosing one, is in ScreensTest).
 */
public class TemplateTest extends AppTestBase {

    @Test
    public void job1_gridShowsOnePreviewPerTemplateTwoARow() {
        activity = Robolectric.buildActivity(Templete.class).setup().get();
        settle();
        RecyclerView grid = view(R.id.recylerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(AppConfig.templates.length, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the
        // check stays with the first four positions.
        for (int position = 0; position < 4; position++) {
            ImageView preview = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.templete);
            assertEquals(centerOf(AppConfig.templates[position]), centerPixel(preview));
        }
    }
}
