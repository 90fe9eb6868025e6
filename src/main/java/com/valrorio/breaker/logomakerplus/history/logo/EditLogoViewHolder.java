/*
 * Turns a tap on a logo-history cell into a new editing layer in CreateCrad. It builds a
 * LayerCreator from the tapped index and the next pending index, swaps the editor from the main
 * option panel to the logo options, and copies that entry's saved offsets and alpha into
 * LogoStore's current values. Almost all state touched here lives in static fields of LogoStore,
 * CreateCrad and AppConfig, so CreateCrad's panels and buttons must already exist when a cell is
 * clicked.
 */
package com.valrorio.breaker.logomakerplus.history.logo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.AppConfig;
import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.editor2.LayerCreator;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.finishbreaker.logocreator.R;

public class EditLogoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    public EditLogoViewHolder(View itemView) {
        super(itemView);
        imageView=itemView.findViewById(R.id.editLogoItemImageView);
        imageView.setOnClickListener(this);
    }
    private void selectLogo(int startIndex,Context context){
        // pendingIndex is read, then incremented. If it is 3, this layer gets 3 and the next tap
        // gets 4.
        new LayerCreator(startIndex, LogoStore.pendingIndex++, context);
        // switch the editor from the main options to the logo options
        CreateCrad.mainOptionPanel.setVisibility(View.GONE);
        CreateCrad.logoOptionPanel.setVisibility(View.VISIBLE);
        LogoStore.logoAction=LogoStore.editAction;
        // The colour-remove button is visible only when the filtered flag at the tapped index is
        // set.
        if(LogoStore.filteredFlags.get(startIndex))
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);
        else
            CreateCrad.logoColorRemoveButton.setVisibility(View.GONE);
        AppConfig.currentMode=AppConfig.logoMode;
        // These assignments mark the editor as working on a logo from the logo folder and move the
        // selected tab to the other tab.
        LogoStore.lastName=LogoStore.logoFolderName;
        CreateCrad.holderPanel.setVisibility(View.VISIBLE);
        LogoStore.selectedTab=LogoStore.otherTab;

    }

    @Override
    public void onClick(View view) {
        if(view==imageView){
            int i=getAdapterPosition();
        // currentIndex is one-based. A tap at position 0 sets it to 1, and the reads below
        // subtract 1 to reach entry 0 of offsetsY, offsetsX and alphas.
        LogoStore.currentIndex=i+1;
            selectLogo(i,view.getContext());
            LogoStore.lastOffsetY=LogoStore.offsetsY.get(LogoStore.currentIndex-1);
             LogoStore.lastOffsetX=LogoStore.offsetsX.get(LogoStore.currentIndex-1);
            LogoStore.currentAlpha=LogoStore.alphas.get(LogoStore.currentIndex-1);
        }
    }
}
