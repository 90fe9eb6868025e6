package com.valrorio.breaker.logomakerplus.ui.edittext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

/**
 * One cell per entry in EditorState.layerTexts. The adapter position is also the layer index used
 * in every parallel EditorState list.
 */
public class EditTextAdapter extends RecyclerView.Adapter<EditTextHolder> {
    @Override
    public int getItemCount() {
        return EditorState.layerTexts.size();
    }

    @Override
    public void onBindViewHolder(EditTextHolder holder, int position) {

        // LayerRemover only sets layerVisible to false and leaves the slot in place. A hidden
        // layer therefore shows an empty cell, and its click listener is cleared; a visible one
        // gets it back, as a recycled cell may have had it cleared.
        if (EditorState.layerVisible.get(position)){
            holder.textView.setText(EditorState.layerTexts.get(position));
            holder.textView.setOnClickListener(holder);
        }
        else{
            holder.textView.setText("");
            holder.textView.setOnClickListener(null);

        }
    }


    @Override
    public EditTextHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edit_text_item, viewGroup, false);
        return new EditTextHolder(view);
    }
    
}
