/*
 * Handles a tap on a saved-work thumbnail by recording its adapter position, then opening ShowSave
 * and starting SaveWork's interstitial load.
 */
package com.valrorio.breaker.logomakerplus.SavedWork;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class SavedWorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    public SavedWorkViewHolder(View itemView) {
        super(itemView);
        imageView=itemView.findViewById(R.id.image);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view==imageView){

            // ShowSave's onCreate uses this index to pick the file, so it is stored before the
            // activity is started.
            SaveWork.selectedIndex=getAdapterPosition();
            view.getContext().startActivity(new Intent(view.getContext(),ShowSave.class));
            SaveWork.interstitialAd.loadAd();
        }
    }
}
