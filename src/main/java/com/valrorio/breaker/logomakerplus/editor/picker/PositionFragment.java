/*
 * Shows the three sliders of the 3D page and puts them in static fields so other classes can bind
 * to them. SeekBarSync ties the three bars together as soon as the layout is inflated. Each time
 * the page becomes visible it is detached and reattached, which rebuilds its view and runs the
 * binding again.
 */
package com.valrorio.breaker.logomakerplus.editor.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valrorio.breaker.logomakerplus.editor2.seekbar.SeekBarSync;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PositionFragment extends Fragment {

    /**
     * These are static and replaced on every onCreateView, so they point at the most recently
     * inflated bars and are null before the first inflation.
     */
    public static DiscreteSeekBar xSeekBar;
    public static DiscreteSeekBar ySeekBar;
    public static DiscreteSeekBar zSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logo_frag3_d, container, false);
        xSeekBar =rootView.findViewById(R.id.logo3dx);
        ySeekBar =rootView.findViewById(R.id.logo3dy);
        zSeekBar =rootView.findViewById(R.id.logo3dz);
        SeekBarSync sb=new SeekBarSync();
        sb.bindSeekBars(xSeekBar, ySeekBar, zSeekBar);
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


}
