/*
 * Binds the File array passed in by SaveWork to grid cells inflated from save_item. Each cell
 * shows a center-cropped image that Glide loads from the file at that position. The array is held
 * as given, so a cell position equals the index that SavedWorkViewHolder writes into
 * SaveWork.selectedIndex.
 */
package com.valrorio.breaker.logomakerplus.SavedWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finishbreaker.logocreator.R;

import java.io.File;

public class SavedWorkAdapter extends RecyclerView.Adapter<SavedWorkViewHolder> {
    File[] files;
    Context context;
    public SavedWorkAdapter(File[] files,Context context){
        this.files=files;
        this.context=context;
    }
    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onBindViewHolder(SavedWorkViewHolder holder, int position) {
        // Glide loads the file asynchronously and cancels any earlier load on the same recycled
        // ImageView.
        Glide.with(context).load(files[position]).centerCrop().into(holder.imageView);

    }

    @Override
    public SavedWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.save_item,parent,false);
        return new SavedWorkViewHolder(view);
    }
}
