/*
 * Shows the background picker as a two-column grid and starts a BackgroundLoader to fill it. Its
 * static fields are shared with the loader, adapter and view holder. The loader fills
 * remoteBackgrounds and clicks index it, localBackgrounds is the fallback list, and useRemote
 * picks which one is in use.
 */
package com.valrorio.breaker.logomakerplus.backgrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment {

    public static  RecyclerView backgroundList;
    public static BackgroundAdapter adapter;
    public static ImageView loadingImage;

    public static List<BackgroundItem> remoteBackgrounds = new ArrayList<>();

    public static int[] localBackgrounds = new int [] {

            R.drawable.back1,
            R.drawable.back2,
            R.drawable.back3,
            R.drawable.back4,
            R.drawable.back5,
            R.drawable.back6,
            R.drawable.back7,
            R.drawable.back8,
            R.drawable.back9,
            R.drawable.back10

    };
    /**
     * Starts true, and the loader's onPostExecute sets it again whether the download succeeds or
     * fails.
     */
    public static boolean useRemote = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_back_background, group, false);

        backgroundList = view.findViewById(R.id.backBackgroundRecylerView);

        loadingImage = view.findViewById(R.id.backLoading);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        backgroundList.setLayoutManager(layoutManager);
        // The grid has no adapter until the loader's onPostExecute attaches one, so it stays empty
        // while the download runs.
        new BackgroundLoader(getActivity(), remoteBackgrounds, backgroundList, adapter, localBackgrounds).execute();

        return view;

    }
}
