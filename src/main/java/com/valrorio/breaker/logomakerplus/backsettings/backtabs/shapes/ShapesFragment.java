/*
 * Hosts the shapes tab: it lays out a two-column grid and starts a ShapesLoadTask. That task
 * downloads the shape list, fills the static shapeItems list and installs the adapter when done.
 * The static fields are shared with ShapeAdapter, ShapeHolder and the task, which read
 * useRemoteShapes to choose between downloaded items and the bundled gradientIds.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.backsettings.BackKeys;
import com.finishbreaker.logocreator.R;

import java.util.ArrayList;
import java.util.List;

public class ShapesFragment extends Fragment {

    RecyclerView shapesRecycler;
    /**
     * ShapesLoadTask hides this once the download finishes; it refers to the view from the latest
     * onCreateView.
     */
    public static ImageView loadingImage;
    public static List<ShapeItem> shapeItems = new ArrayList<>();
    public static ShapeAdapter shapesAdapter;

    public static int[] gradientIds = {R.drawable.gradient2,R.drawable.gradient3,R.drawable.gradient4
            , R.drawable.gradient5,R.drawable.gradient6,R.drawable.gradient7,R.drawable.gradient8
            , R.drawable.gradient9,R.drawable.gradient10,R.drawable.gradient_18};

    /**
     * Starts true; ShapesLoadTask sets it to false only when the download returns nothing, which
     * switches the grid to gradientIds.
     */
    public static boolean useRemoteShapes = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_back_shape, container, false);

        shapesRecycler = rootView.findViewById(R.id.backShapesRecylerView);
        loadingImage = rootView.findViewById(R.id.shapeLoading);


        // key initialization
        BackKeys.backColorsKey = BackKeys.backShapesKey;
        // Two shapes per row, against eight swatches in the color tabs.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);

        shapesRecycler.setLayoutManager(manager);

        ShapesLoadTask loadShape = new ShapesLoadTask(getActivity(),shapeItems,shapesRecycler,shapesAdapter,gradientIds);
        loadShape.execute();

        return rootView;
    }
}
