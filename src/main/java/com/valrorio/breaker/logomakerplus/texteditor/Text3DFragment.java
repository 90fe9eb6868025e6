/*
 * Hosts the 3D page of the text editor: it inflates three seek bars, publishes them in static
 * fields and hands them to ColorSliders.setupSeekBars, and rebuilds itself each time the pager
 * makes it visible.
 */
package com.valrorio.breaker.logomakerplus.texteditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valrorio.breaker.logomakerplus.colorpicker.ColorSliders;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class Text3DFragment extends Fragment {


	/**
	 * Static so other classes can reach the bars; each onCreateView overwrites them with the newly
	 * inflated views.
	 */
	public static DiscreteSeekBar rightSeekBar,upSeekBar,roundSeekBar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.fragment_text3_d, container, false);

		upSeekBar = rootView.findViewById(R.id.text3Dup);
		rightSeekBar = rootView.findViewById(
				R.id.text3DRight);
		roundSeekBar = rootView.findViewById(
				R.id.text3DRound);

		// Only the three bars are passed in; their ranges and what they change are left to
		// setupSeekBars.
		ColorSliders cs = new ColorSliders();
		cs.setupSeekBars(upSeekBar, rightSeekBar, roundSeekBar);

		return rootView;
	}



	// Detaching and re-attaching rebuilds the view with the current layer's values
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    super.setUserVisibleHint(isVisibleToUser);
	    // Only becoming visible triggers the rebuild; being hidden does nothing beyond the base
	    // call.
	    if (isVisibleToUser) {
	        final FragmentTransaction ft = getFragmentManager().beginTransaction();
	        ft.detach(this);
	        ft.attach(this);
	        ft.commit();
	    }
	}


}
