/*
 * Applies the tapped font to the selected text layer, then resizes the layer's container to fit
 * the text in that font. The typeface is set before measuring, so the widths come from the new
 * font. The container is made square around the widest line, and the layer's stored 3D rotation is
 * reapplied. The new typeface is kept both as EditorState.currentTypeface and in layerTypefaces
 * for the layer.
 */
package com.valrorio.breaker.logomakerplus.editor.text.font;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.FontAssets;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    TextView label;
    public FontViewHolder(View itemView)
    {
        super(itemView);
        label = itemView.findViewById(R.id.textFontTextView);
        label.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == label) {
            int pos = getAdapterPosition();
            int layer = EditorState.selectedLayer;
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), FontAssets.fontPaths[pos]);
            EditorState.mode = EditorState.modeFont;
            TextView textView = EditorState.layerViews.get(layer);
            textView.setTypeface(tf);
            EditorState.currentTypeface = tf;
            Rect bounds = new Rect();
            // Lines are measured one by one, so the widest line, not the whole text, sets the
            // size.
            String[] lines = (textView.getText().toString()).split("\n");
            int maxW = 0 ;
            for(int i=0;i<lines.length;i++) {
                textView.getPaint().getTextBounds(lines[i], 0, lines[i].length(), bounds);
                if(bounds.width()>maxW)
                    maxW = bounds.width();
            }
            RelativeLayout layerLayout = EditorState.layerLayouts.get(layer);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxW + 50, maxW + 50);
            layerLayout.setLayoutParams(params);
            layerLayout.setGravity(Gravity.CENTER);
            int x = EditorState.layerAnimX.get(layer);
            int y = EditorState.layerAnimY.get(layer);
            int ang = EditorState.layerAnimAngle.get(layer);
            Rotate3dAnimation rotation = new Rotate3dAnimation(x, x, y, y, ang, ang);
            rotation.setFillAfter(true);
            rotation.setDuration(0);
            textView.startAnimation(rotation);
            EditorState.layerTypefaces.set(EditorState.selectedLayer,EditorState.currentTypeface);


        }
    }
}
