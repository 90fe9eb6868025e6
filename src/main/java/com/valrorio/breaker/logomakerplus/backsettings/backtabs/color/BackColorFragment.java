/*
 * Builds the background color tab: an eight-column swatch grid and an opacity bar. On every change
 * the bar writes its value to three places: the mask view's own alpha, its background drawable's
 * alpha and the shared BackTabs.maskOpacity. Swatch taps and shape taps elsewhere read that stored
 * value to apply the current opacity again.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.color;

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

public class BackColorFragment extends Fragment {

    /**
     * Static, so it refers to the bar from the most recent onCreateView call.
     */
    public static DiscreteSeekBar alphaSeekBar;
    RecyclerView colorRecycler;

    public BackColorFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_back_color, container, false);
        alphaSeekBar = rootView.findViewById(R.id.backTransSeekBar);
        colorRecycler = rootView.findViewById(R.id.backColorRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),8);
        colorRecycler.setLayoutManager(layoutManager);
        BackColorAdapter adapter = new BackColorAdapter(getActivity().getResources().getIntArray(R.array.allcolors),getActivity());
        colorRecycler.setAdapter(adapter);
        // The 10..255 range sits on the 0..255 alpha scale, with a floor of 10 so this bar cannot
        // make the mask fully transparent.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setMin(10);
        // The progress is set before the listener is attached, so the starting value is not
        // applied to the view again here.
        alphaSeekBar.setProgress(BackTabs.maskOpacity);
        alphaSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                BackTabs.maskView.setAlpha(value);
                BackTabs.maskView.getBackground().setAlpha(value);
                BackTabs.maskOpacity = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {


            }
        });
        return rootView;
    }

}
