/*
 * Builds the color page: an eight-column grid of swatches from the allcolors resource, plus an
 * alpha slider bound to the layer at LogoStore.currentIndex-1. The slider's starting value is read
 * only in onCreateView. For that reason the page is detached and reattached whenever it becomes
 * visible, which rebuilds the view so the slider shows the stored alpha of the layer being edited.
 */
package com.valrorio.breaker.logomakerplus.editor2.picker.colors;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorFragment extends Fragment {

    DiscreteSeekBar alphaBar;
    RecyclerView colorList;
    ColorAdapter colorAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logo_color, container, false);
        alphaBar=rootView.findViewById(R.id.logoTransSeekBar);
        colorList=rootView.findViewById(R.id.logoColorRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 8);
        colorList.setLayoutManager(layoutManager);
        colorAdapter= new ColorAdapter(getActivity().getResources().
                getIntArray(R.array.allcolors), getActivity());
        colorList.setAdapter(colorAdapter);
        setupSeekBar(alphaBar, getActivity());

        return rootView;
    }





    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commit();
        }
    }




    /**
     * The range 10 to 255 means this slider can never make a layer fully transparent.
     */
    private void setupSeekBar(DiscreteSeekBar ds, Context c){
        ds.setMax(255);
        ds.setMin(10);
        // With one layer, currentIndex is 1 and pos is 0. With no layers, pos is -1 and alphas.get
        // throws IndexOutOfBoundsException.
        int pos= LogoStore.currentIndex-1;
        ds.setProgress(LogoStore.alphas.get(pos));

        ds.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {

                // Changes the view's alpha live while the slider moves. The layer's stored alpha
                // waits until the bar is let go.
                LogoStore.views.get(LogoStore.currentIndex-1).setAlpha(i);
                // ImageView.setAlpha(int) takes 0 to 255, the same scale as the slider, so the
                // value i is passed on unchanged.
                LogoStore.currentAlpha=i;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The stored alpha is written only here, from the value the bar is let go at, not
                // on each progress change.
                LogoStore.alphas.set(LogoStore.currentIndex-1, seekBar.getProgress());
            }
        });

    }


}
