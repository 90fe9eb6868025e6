/*
 * Supplies the font picker grid: one cell per font asset path, each cell's label drawn in the
 * typeface loaded from that path.
 */
package com.valrorio.breaker.logomakerplus.editor.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {

    String[] fontPaths;
    Context context ;
    public FontAdapter( String[] fontPaths ,Context context)
    {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fontPaths.length;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The typeface is created from the asset on every bind, so scrolling back to a cell loads
        // its file again; FontFragment passes FontAssets.fontPaths, the same array FontViewHolder
        // indexes on a tap, so a cell previews the font it applies.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        holder.label.setTypeface(tf);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item_layout, parent, false);
        FontViewHolder pvh = new FontViewHolder(v);
        return pvh;
    }
}
