/*
 * Checks off the main thread whether CreateCrad.maskItems holds any items, then hides
 * GradientMaskFragment.loadingView; in both outcomes the view goes GONE, so it relies on
 * onCreateView having set loadingView before execute.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

import android.os.AsyncTask;
import android.view.View;

import com.valrorio.breaker.logomakerplus.CreateCrad;

public class GradientMaskLoadTask extends AsyncTask<Boolean, Boolean, Boolean> {
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        if (CreateCrad.maskItems.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            GradientMaskFragment.loadingView.setVisibility(View.GONE);
        } else {
            GradientMaskFragment.loadingView.setVisibility(View.GONE);
        }

    }
}
