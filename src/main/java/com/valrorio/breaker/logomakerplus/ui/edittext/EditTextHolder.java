/*
 * Grid cell for one stored layer. A click selects the layer by adapter position, rebuilds it as a
 * new layer through TextLayerBuilder and sets up the text tabs. It also switches the editor panels
 * to text options and sets mode to font.
 */
package com.valrorio.breaker.logomakerplus.ui.edittext;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.AppConfig;
import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor.TextLayerBuilder;
import com.valrorio.breaker.logomakerplus.texteditor.TextTabController;
import com.finishbreaker.logocreator.R;

public class EditTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView textView;

    public void onClick(View view) {

        if (view == textView) {
            // selectedLayer must be set before openLayer, since TextLayerBuilder reads font size
            // and curvature through it.
            EditorState.selectedLayer =getAdapterPosition();
            openLayer(EditorState.selectedLayer, view.getContext());
            new TextTabController(view.getContext()).setupTabs();

        }
    }

    private void openLayer(int layerToOpen, Context context) {
        // layerCounter++ gives the copy the next index. After this call, selectedLayer points at
        // the copy.
        new TextLayerBuilder().addLayer(context, EditorState.layerCounter++, layerToOpen);

        EditorState.mode = EditorState.modeFont;
        CreateCrad.holderPanel.setVisibility(View.VISIBLE);
        CreateCrad.mainOptionPanel.setVisibility(View.GONE);
        CreateCrad.textOptionPanel.setVisibility(View.VISIBLE);
        // The arc remove button shows only when the opened layer is curved.
        if (EditorState.layerCurved.get(layerToOpen)){
            CreateCrad.textArcRemoveButton.setVisibility(View.VISIBLE);
        }else{
            CreateCrad.textArcRemoveButton.setVisibility(View.GONE);
        }
        AppConfig.currentState = AppConfig.textState;
    }

    public EditTextHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.editTextItemTextView);
        // When binding, the adapter re-sets or clears this listener depending on the layer's
        // visibility.
        textView.setOnClickListener(this);
    }
}
