/*
 * Builds the shape picker tab: a four-column grid whose ShapeAdapter reads
 * TabController.shapeNames or the bundled shapeIds. The adapter and the spinner are stored in
 * static fields before ShapesLoadTask starts, because that task reaches them through the class
 * once it finishes. Each call to onCreateView replaces both fields with the new instances.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.shapes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.editor.picker.TabController;
import com.finishbreaker.logocreator.R;

public class ShapesFragment extends Fragment {

    /**
     * Twenty bundled drawables used when useNetwork is false. ShapeViewHolder loads from this
     * array by position, so its order must match what the grid shows.
     */
    public static int[] shapeIds = {
            R.drawable.shape1,
            R.drawable.shape2,
            R.drawable.shape3,
            R.drawable.shape4,
            R.drawable.shape5,
            R.drawable.shape6,
            R.drawable.shape7,
            R.drawable.shape8,
            R.drawable.shape9,
            R.drawable.shape10,
            R.drawable.shape11,
            R.drawable.shape12,
            R.drawable.shape13,
            R.drawable.shape14,
            R.drawable.shape15,
            R.drawable.shape16,
            R.drawable.shape17,
            R.drawable.shape18,
            R.drawable.shape19,
            R.drawable.shape20,
    };
    /**
     * Starts true, so the grid counts TabController.shapeNames until something sets it false.
     */
    public static boolean useNetwork = true;
    /**
     * Static so ShapesLoadTask can call notifyDataSetChanged on the grid's current adapter.
     */
    public static ShapeAdapter adapter;

    RecyclerView recyclerView;
    /**
     * Static so ShapesLoadTask can hide it. It refers to the spinner from the most recent view
     * creation.
     */
    public static ImageView loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shapes, container, false);
        loadingView = v.findViewById(R.id.shapeLoading);
        recyclerView = v.findViewById(R.id.shapesRecylerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new ShapeAdapter(TabController.shapeNames, shapeIds, getActivity());
        recyclerView.setAdapter(adapter);
        new ShapesLoadTask().execute();
        return v;
    }
}
