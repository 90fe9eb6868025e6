/*
 * A tap on a cell's done button marks a template as chosen and stores its position in Templete's
 * static fields. It then starts CreateCrad, finishes the hosting activity and calls
 * ActivityHelper.onNavigate with the same context.
 */
package com.valrorio.breaker.logomakerplus.Templete;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.ActivityHelper;
import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.finishbreaker.logocreator.R;

public class TempleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView previewImage;
   Button doneButton;
    public TempleteViewHolder(View itemView) {
        super(itemView);
        previewImage=itemView.findViewById(R.id.templete);
        doneButton=itemView.findViewById(R.id.done);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view==doneButton){
            Templete.templateChosen=true;
            Templete.selectedIndex=getAdapterPosition();
            // Both static fields are set before CreateCrad starts, so they already hold the
            // choice. The next line casts the item view's context to Activity, which only works
            // when the views were inflated with the Activity as their context.
            view.getContext().startActivity(new Intent(view.getContext(),CreateCrad.class));
            ((Activity)view.getContext()).finish();
            ActivityHelper.onNavigate(view.getContext());
        }
    }
}
