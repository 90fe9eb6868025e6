/*
 * Builds the border tab: an eight-column grid of color swatches and two seek bars, one for border
 * width and one for corner radius. Each bar movement is pushed straight to BackTabs.maskView. The
 * static BackTabs fields that seed the bars are updated only when a drag ends, so reopening the
 * tab shows the last committed values. Color taps are handled per item in BorderColorHolder, and
 * the init helpers need onCreateView to have found the bar views first.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.border;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BorderFragment extends Fragment {

    /**
     * These are assigned in onCreateView, and both init methods read them, so the lookups must run
     * before those methods.
     */
    DiscreteSeekBar  sizeSeekBar,cornerSeekBar;
    RecyclerView colorRecycler;

    public BorderFragment() {
    }

    /**
     * Corner radius ranges 0..1000. Each change is applied to the mask view at once, but the value
     * is written back to BackTabs.cornerRadius only from onStopTrackingTouch. The bar reopens at
     * that stored value.
     */
    private void initCornerSeekBar()
    {
        cornerSeekBar.setMin(0);
        cornerSeekBar.setMax(1000);
        // The progress is set before the listener is attached, so this starting value is not
        // pushed to the mask view through onProgressChanged.
        cornerSeekBar.setProgress(BackTabs.cornerRadius);
        cornerSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                BackTabs.maskView.setCornerRadius(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                BackTabs.cornerRadius = seekBar.getProgress();
            }
        });
    }
    /**
     * Border width ranges 0..100. It is seeded from BackTabs.borderWidth and written back to it from
     * onStopTrackingTouch, the same way as the corner bar.
     */
    private void initSizeSeekBar() {
        sizeSeekBar.setMin(0);
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(BackTabs.borderWidth);
        sizeSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The mask view takes a float width, so progress 25 becomes 25.0f.
                BackTabs.maskView.setBorderWidth((float) value);

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                BackTabs.borderWidth = seekBar.getProgress();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_back_border, container, false);

        sizeSeekBar = rootView.findViewById(R.id.backBorderSizeSek);
        cornerSeekBar = rootView.findViewById(R.id.backorderCornerSeek);

        colorRecycler = rootView.findViewById(R.id.backBorderColorRecylerView);

        // Eight swatches per row; with 40 colors, for example, the grid has five rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),8);
        colorRecycler.setLayoutManager(manager);


        // This is the same resource array that BorderColorHolder indexes on click, which keeps
        // adapter positions and colors aligned.
        BorderColorAdapter adapter = new BorderColorAdapter(rootView.getContext().getResources().getIntArray(R.array.allcolors));
        colorRecycler.setAdapter(adapter);
        // Both init calls come after the findViewById lookups above, which they depend on.
        initCornerSeekBar();
        initSizeSeekBar();




        return rootView;
    }

}
