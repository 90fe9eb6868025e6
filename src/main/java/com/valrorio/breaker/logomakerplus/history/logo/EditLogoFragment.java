/*
 * Inflates the logo-history tab as a four-column grid whose adapter reads from LogoStore. The
 * adapter, grid and title view go into static fields each time the view is created. Other code can
 * therefore reach them from outside, and they always point to the newest view.
 */
package com.valrorio.breaker.logomakerplus.history.logo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class EditLogoFragment extends Fragment {
    public static EditLogoAdapter adapter;
    public static RecyclerView recyclerView;
    public static TextView titleTextView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.edit_logo_fragment,container,false);
        titleTextView=view.findViewById(R.id.editLogotextView);
        recyclerView=view.findViewById(R.id.editLogoRecylerView);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter is built on every view creation, so the static field is replaced along
        // with the view.
        adapter=new EditLogoAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }
}
