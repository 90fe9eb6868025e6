/*
 * Builds the text color panel: a grid of color swatches plus a seek bar that sets the opacity of
 * the selected text layer. Dragging the bar changes the layer's TextView at once and keeps the
 * value in EditorState.currentAlpha, and releasing it stores that value in layerAlphas. Each time
 * the panel becomes visible, the bar is reset to the layer's stored alpha. The fragment is also
 * detached and re-attached, which rebuilds the view and ties the listener to whichever layer is
 * now selected.
 */
package com.valrorio.breaker.logomakerplus.editor.text.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextColorFragment extends Fragment {

    RecyclerView colorRecycler;
    public static DiscreteSeekBar alphaSeekBar;
    /**
     * The listener closes over dr, the TextView passed at view creation, so it keeps acting on
     * that view until onCreateView runs again.
     */
    private void setupSeekBarListener(final TextView dr) {
        alphaSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // The layer's stored alpha is written only here. Progress changes on their own
                // update just currentAlpha.
                EditorState.layerAlphas.set(EditorState.selectedLayer,EditorState.currentAlpha);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                // withAlpha keeps the RGB of the current color and swaps only the alpha; with the
                // 10 to 255 range set below, progress 128 gives about half opacity.
                dr.setTextColor(dr.getTextColors().withAlpha(i));
                EditorState.currentAlpha = i;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_text_color, container, false);
        alphaSeekBar = v.findViewById(R.id.textTransSeekBar);
        colorRecycler = v.findViewById(R.id.textColorRecylerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8);
        colorRecycler.setLayoutManager(manager);
        TextColorAdapter adapter = new TextColorAdapter(getActivity().getResources().getIntArray(R.array.allcolors),getActivity());
        colorRecycler.setAdapter(adapter);
        setupSeekBarListener(EditorState.layerViews.get(EditorState.selectedLayer));
        return v;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            alphaSeekBar.setMin(10);
            alphaSeekBar.setMax(255);
            alphaSeekBar.setProgress(EditorState.layerAlphas.get(EditorState.selectedLayer));
            FragmentTransaction fm = getFragmentManager().beginTransaction();
            fm.detach(this);
            fm.attach(this);
            fm.commit();
        }
    }
}
