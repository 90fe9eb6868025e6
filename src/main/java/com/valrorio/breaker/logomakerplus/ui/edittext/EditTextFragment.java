/*
 * Fragment that lists stored layer texts in a three-column grid. It publishes its preview text
 * view and its adapter through static fields. Other classes, such as TextDialog hiding the preview
 * after adding a layer, can then reach them without a reference to the fragment.
 */
package com.valrorio.breaker.logomakerplus.ui.edittext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class EditTextFragment extends Fragment {

    public static TextView previewText;
    public static EditTextAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edit_text_fragment, container, false);
        previewText = view.findViewById(R.id.editTexttextView);
        recyclerView = view.findViewById(R.id.editTextRecylerView);
        // The adapter's item count follows layerTexts, so the grid has one cell per stored layer,
        // hidden ones included.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new EditTextAdapter();
        recyclerView.setAdapter(adapter);
        return view;


    }


}
