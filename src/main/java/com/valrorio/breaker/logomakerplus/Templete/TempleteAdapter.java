/*
 * Binds each int in the given array to a grid cell inflated from templete_item. Glide treats each
 * int as a resource id and fit-centers it into the preview image. The item count is the array
 * length, so a cell position equals the template's index in that array. TempleteViewHolder stores
 * that position as the selected index.
 */
package com.valrorio.breaker.logomakerplus.Templete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finishbreaker.logocreator.R;

public class TempleteAdapter extends RecyclerView.Adapter<TempleteViewHolder> {
      Context context;
      int[] templateIds;
      public TempleteAdapter(Context context, int[] templateIds){
          this.context=context;
          this.templateIds=templateIds;
      }
    @Override
    public int getItemCount() {
        return templateIds.length;
    }

    @Override
    public void onBindViewHolder(TempleteViewHolder holder, int position) {
        // fitCenter keeps the whole template visible, whereas the saved-work list crops its
        // images.
        Glide.with(context).load(templateIds[position]).fitCenter().into(holder.previewImage);
    }

    @Override
    public TempleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.templete_item,parent,false);
        return new TempleteViewHolder(view);
    }
}
