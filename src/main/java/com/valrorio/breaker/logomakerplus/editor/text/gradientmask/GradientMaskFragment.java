/*
 * Shows the gradient mask picker as a three-column grid. The adapter reads CreateCrad.maskItems or
 * the bundled maskIds, depending on the static useRemoteMasks flag. A GradientMaskLoadTask,
 * started after the grid is set up, hides the loading image once it has checked that list.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.finishbreaker.logocreator.R;

public class GradientMaskFragment extends Fragment {
    /**
     * Shared with GradientMaskAdapter, GradientMaskViewHolder and GradientMaskFetchTask; it starts
     * true, so before a fetch finishes the grid reads the remote list.
     */
    public static boolean useRemoteMasks = true;
    /**
     * Static so GradientMaskLoadTask can hide it; it is set in onCreateView before that task is
     * started.
     */
    public static ImageView loadingView;
    /**
     * Twenty bundled masks used when remote masks are off; the index equals the grid position,
     * both for thumbnails and for the shader picked on a tap.
     */
    public static int[] maskIds = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4, R.drawable.mask5, R.drawable.mask6,
            R.drawable.mask7, R.drawable.mask8, R.drawable.mask9, R.drawable.mask10, R.drawable.mask11, R.drawable.mask12,
            R.drawable.mask13, R.drawable.mask14, R.drawable.mask15, R.drawable.mask16, R.drawable.mask17, R.drawable.mask18,
            R.drawable.mask19, R.drawable.mask20
    };


    public GradientMaskFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_gradient_mask, container, false);
        RecyclerView recyler = v.findViewById(R.id.textGradianrMaskRecylerView);
        loadingView = v.findViewById(R.id.gradientMaskLoading);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyler.setLayoutManager(manager);
        // Receives CreateCrad.maskItems itself, so filling that list in place changes what the grid
        // shows.
        GradientMaskAdapter adapter = new GradientMaskAdapter(CreateCrad.maskItems,maskIds,getActivity());
        recyler.setAdapter(adapter);
        GradientMaskLoadTask maskTask = new GradientMaskLoadTask();
        maskTask.execute(new Boolean[0]);
        return v;
    }
}
