/*
 * Shows the font picker as a four-column grid backed by FontAdapter over FontAssets.fontPaths;
 * applying a font is left to FontViewHolder, which reads the same array by position.
 */
package com.valrorio.breaker.logomakerplus.editor.text.font;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.FontAssets;
import com.finishbreaker.logocreator.R;

public class FontFragment extends Fragment {
    public FontFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain textFontRecylerView, or findViewById returns null and
        // setLayoutManager fails.
        View v = inflater.inflate(R.layout.fragment_text_font, container, false);
        RecyclerView recyler = v.findViewById(R.id.textFontRecylerView);
        // Four cells per row: with 10 fonts the grid fills two full rows and two cells of a third.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyler.setLayoutManager(manager);
        FontAdapter adapter = new FontAdapter(FontAssets.fontPaths, getActivity());
        recyler.setAdapter(adapter);
        return v;
    }
}
