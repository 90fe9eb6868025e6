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

/**
 * Font cell. A tap sets the font on the selected layer and resizes the layer's container to fit
 * the text.
 */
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
            int fi = EditorState.selectedLayer;
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), FontAssets.fontPaths[pos]);
            EditorState.mode = EditorState.modeFont;
            TextView dr = EditorState.layerViews.get(fi);
            dr.setTypeface(tf);
            EditorState.currentTypeface = tf;
            Rect bounds = new Rect();
            // Measures each line separately, split on newline. The widest line in the new typeface
            // sets the size.
            String[] lines = (dr.getText().toString()).split("\n");
            int maxW = 0 ;
            for(int i=0;i<lines.length;i++) {
                dr.getPaint().getTextBounds(lines[i], 0, lines[i].length(), bounds);
                if(bounds.width()>maxW)
                    maxW = bounds.width();
            }
            RelativeLayout fl = EditorState.layerLayouts.get(fi);
            // Square container, 50 px larger than the widest line. For example, a widest line of
            // 300 px gives 350 x 350.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxW + 50, maxW + 50);
            fl.setLayoutParams(params);
            fl.setGravity(Gravity.CENTER);
            int x =(int) EditorState.layerAnimX.get(fi);
            int y = (int) EditorState.layerAnimY.get(fi);
            int ang = (int) EditorState.layerAnimAngle.get(fi);
            // Reapplies the stored rotation as a zero-duration, fill-after animation after the
            // relayout.
            Rotate3dAnimation rotation = new Rotate3dAnimation(x, x, y, y, ang, ang);
            rotation.setFillAfter(true);
            rotation.setDuration(0);
            dr.startAnimation(rotation);
            // Stored so later repaints, such as the color reset in TextColorViewHolder, restore
            // this typeface.
            EditorState.layerTypefaces.set(EditorState.selectedLayer,EditorState.currentTypeface);


        }
    }
}
