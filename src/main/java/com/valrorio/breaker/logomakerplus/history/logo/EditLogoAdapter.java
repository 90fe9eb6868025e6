package com.valrorio.breaker.logomakerplus.history.logo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.finishbreaker.logocreator.R;

/**
 * Holds no data of its own and reads the LogoStore lists directly. bitmaps and hiddenFlags must
 * stay the same length.
 */
public class EditLogoAdapter extends RecyclerView.Adapter<EditLogoViewHolder> {
    @Override
    public int getItemCount() {
        return LogoStore.bitmaps.size();
    }

    @Override
    public void onBindViewHolder(EditLogoViewHolder holder, int position) {
        // A hidden entry keeps its slot, so positions still match LogoStore indices, but it shows
        // no image and takes no clicks; a visible one gets its listener back, as a recycled cell
        // may have lost it.
        if(!LogoStore.hiddenFlags.get(position)){
          holder.imageView.setImageBitmap(LogoStore.bitmaps.get(position));
          holder.imageView.setOnClickListener(holder);
        }else {
            holder.imageView.setOnClickListener(null);
            holder.imageView.setImageBitmap(null);
        }
    }

    @Override
    public EditLogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.edit_logo_item,parent,false);
        return new EditLogoViewHolder(view);
    }
}
