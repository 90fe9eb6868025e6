/*
 * Checks whether TabController.loadedNames already has entries, then hides the logo spinner either
 * way. It calls notifyDataSetChanged only when entries exist. It reads the static fields that
 * LogosFragment.onCreateView sets just before starting it.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.logos;

import android.os.AsyncTask;
import android.view.View;

import com.valrorio.breaker.logomakerplus.editor.picker.TabController;

public class LogosLoadTask extends AsyncTask<Boolean, Boolean, Boolean> {
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        if (TabController.loadedNames.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            LogosFragment.loadingView.setVisibility(View.GONE);
            LogosFragment.adapter.notifyDataSetChanged();
        } else {
            LogosFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
