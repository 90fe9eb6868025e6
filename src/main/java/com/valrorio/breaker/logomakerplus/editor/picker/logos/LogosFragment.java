/*
 * Builds the logo picker tab: a four-column grid backed by a LogoAdapter over
 * TabController.loadedNames and the bundled thumbnails. The adapter and the loading image are
 * published through static fields so that LogosLoadTask can hide the spinner and refresh the grid.
 * The task is started only after both fields are set, since it reads them when it finishes.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.logos;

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

public class LogosFragment extends Fragment {

    /**
     * Drawable ids used when useNetwork is false. LogoViewHolder loads from this array by adapter
     * position, so the order here decides which image a tapped cell opens.
     */
    public static int[] thumbnails = {
            R.drawable.thum1,
            R.drawable.thum2,
            R.drawable.thum3,
            R.drawable.thum4,
            R.drawable.thum5,
            R.drawable.thum6,
            R.drawable.thum8,
            R.drawable.thum9,
            R.drawable.thum10,
            R.drawable.thum11,
            R.drawable.thum12,
            R.drawable.thum13,
            R.drawable.thum14,
            R.drawable.thum15,
            R.drawable.thum16,
            R.drawable.thum17,
            R.drawable.thum18,
            R.drawable.thum19,
            R.drawable.thum20,
            R.drawable.thum21,
            R.drawable.thum22,
            R.drawable.thum23,
            R.drawable.thum24,
            R.drawable.thum25,
            R.drawable.thum26,
            R.drawable.thum27,
            R.drawable.thum28,
            R.drawable.thum29,
            R.drawable.thum30
    };
    /**
     * Shared with LogoAdapter and LogoViewHolder. Since it starts true, the grid counts
     * loadedNames unless some code sets it to false.
     */
    public static boolean useNetwork = true;
    public static LogoAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Static so LogosLoadTask can hide it. Each call to onCreateView replaces it with the new
     * layout's view.
     */
    public static ImageView loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_logo, container, false);

        loadingView = v.findViewById(R.id.logoLoading);
        recyclerView = v.findViewById(R.id.logoRecylerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new LogoAdapter(TabController.loadedNames, thumbnails, getActivity());
        recyclerView.setAdapter(adapter);

        new LogosLoadTask().execute();

        return v;
    }
}
