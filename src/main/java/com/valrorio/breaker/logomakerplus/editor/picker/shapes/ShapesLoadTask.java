/*
 * Reads the size of the shared shape list on a worker thread and acts on the result on the main
 * thread. It uses the static loadingView and adapter that ShapesFragment.onCreateView sets before
 * starting it, so it must not run before that method.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.shapes;

import android.os.AsyncTask;
import android.view.View;

import com.valrorio.breaker.logomakerplus.editor.picker.TabController;

/**
 * Hides the shape spinner, and refreshes the grid only when TabController.shapeNames is non-empty.
 */
public class ShapesLoadTask extends AsyncTask<Boolean, Boolean, Boolean> {
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        if (TabController.shapeNames.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // With an empty list, the grid is left without a refresh, so it keeps whatever count it
        // last showed.
        if (aBoolean) {
            ShapesFragment.loadingView.setVisibility(View.GONE);
            ShapesFragment.adapter.notifyDataSetChanged();
        } else {
            ShapesFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
