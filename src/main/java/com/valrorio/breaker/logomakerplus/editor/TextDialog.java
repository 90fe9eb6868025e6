/*
 * Shows the text entry dialog, which either creates a new text layer or changes the text of the
 * selected one, depending on EditorState.mode. In add mode, Done appends the text, builds the
 * layer through DefaultTextCreator, switches the editor panels to text options and moves mode to
 * font. In edit mode, it rewrites the stored text and resizes or rebuilds the layer's view,
 * keeping its stored 3D rotation. Empty input is refused with an error and keeps the dialog open;
 * Cancel closes it with nothing changed.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.AppConfig;
import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.colorpicker.ColorSliders;
import com.valrorio.breaker.logomakerplus.texteditor.Text3DFragment;
import com.valrorio.breaker.logomakerplus.texteditor.TextTabController;
import com.valrorio.breaker.logomakerplus.ui.edittext.EditTextFragment;
import com.finishbreaker.logocreator.R;

import ui.dialogs.effects.modal.lib.EffectDialogBuilder;
import ui.dialogs.effects.modal.lib.EffectType;

public class TextDialog {

    public void showTextDialog(final Context context, final RecyclerView recyclerView) {
        final EffectDialogBuilder materialDialog = EffectDialogBuilder.getInstance(context);
        materialDialog.withTitle("Text Dialog");
        materialDialog.setCustomView(R.layout.text_dialog, context);
        materialDialog.withDialogColor(Color.parseColor(context.getString(R.string.dialog_color)));
        materialDialog.withDuration(700);
        materialDialog.withEffect(EffectType.RotateBottom);
        final EditText editText = materialDialog.findViewById(R.id.editText);
        // Only edit mode pre-fills the field, using the selected layer's current text.
        if (EditorState.mode.matches(EditorState.modeEdit)) {
            editText.setText(EditorState.layerTexts.get(EditorState.selectedLayer));
        }
        materialDialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Blank input sets an error and returns without dismissing, so nothing is stored.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setError("enter some text");
                } else {
                    // In any mode other than add or edit, Done only dismisses the dialog.
                    if (EditorState.mode.matches(EditorState.modeAdd)) {
                        CreateCrad.mainOptionPanel.setVisibility(View.GONE);
                        CreateCrad.textOptionPanel.setVisibility(View.VISIBLE);
                        CreateCrad.holderPanel.setVisibility(View.VISIBLE);
                        // The text is appended before DefaultTextCreator runs and layerVisible
                        // after it. Together with that call, every per-layer list gains one entry
                        // at the new index.
                        EditorState.layerTexts.add(editText.getText().toString());
                        // layerCounter++ passes the current count as the new index and then
                        // advances it. With three layers present, the new layer gets index 3.
                        new DefaultTextCreator().addDefaultText(context, EditorState.layerCounter++, editText.getText().toString());
                        AppConfig.currentState = AppConfig.textState;
                        EditorState.layerVisible.add(true);
                        new TextTabController(context).setupTabs();
                        // Mode moves to font, so a later Done takes neither the add nor the edit
                        // path until mode is set to one of them again.
                        EditorState.mode = EditorState.modeFont;
                        EditTextFragment.previewText.setVisibility(View.GONE);
                        CreateCrad.interstitialAd.loadAd();
                    } else if (EditorState.mode.matches(EditorState.modeEdit)) {
                        // A straight layer keeps its TextView and only needs its text and
                        // container size updated.
                        if (!EditorState.layerCurved.get(EditorState.selectedLayer)) {
                            RelativeLayout layerLayout = EditorState.layerLayouts.get(EditorState.selectedLayer);
                            EditorState.layerTexts.set(EditorState.selectedLayer, editText.getText().toString());
                            TextView tv = EditorState.layerViews.get(EditorState.selectedLayer);
                            tv.setText(editText.getText().toString());
                            Rect bounds = new Rect();
                            String[] lines = editText.getText().toString().split("\n");
                            int length = 0;
                            int longerWidth = 0;
                            // This is the same widest-line measure as DefaultTextCreator, using
                            // the layer's current paint. The square container becomes the widest
                            // line plus 50 px.
                            while (length < lines.length) {
                                tv.getPaint().getTextBounds(lines[length], 0, lines[length].length(), bounds);
                                if (bounds.width() > longerWidth) {
                                    longerWidth = bounds.width();
                                }
                                length++;
                            }
                            layerLayout.setLayoutParams(new RelativeLayout.LayoutParams(longerWidth + 50, longerWidth + 50));
                            int currentLayer = EditorState.selectedLayer;
                            int layerAnimX = EditorState.layerAnimX.get(currentLayer);
                            int layerAnimY = EditorState.layerAnimY.get(currentLayer);
                            // The stored X, Y and angle are each passed twice. fillAfter keeps the
                            // resulting transform on the view after the 100 ms run, so the layer
                            // keeps its 3D pose.
                            Animation anim = new Rotate3dAnimation(layerAnimX, layerAnimX, layerAnimY, layerAnimY, EditorState.layerAnimAngle.get(currentLayer), EditorState.layerAnimAngle.get(currentLayer));
                            anim.setFillAfter(true);
                            anim.setDuration(100);
                            tv.startAnimation(anim);
                        } else if (EditorState.layerCurved.get(EditorState.selectedLayer)) {
                            RelativeLayout layerLayout = EditorState.layerLayouts.get(EditorState.selectedLayer);
                            layerLayout.removeAllViews();
                            TextPaint textPaint = EditorState.layerPaints.get(EditorState.selectedLayer);
                            // This set must stay before the CurvedTextView constructor, which
                            // reads the text from layerTexts by selectedLayer.
                            EditorState.layerTexts.set(EditorState.selectedLayer, editText.getText().toString());
                            int textSize = EditorState.layerFontSizes.get(EditorState.selectedLayer);
                            // The curved container is a square of the full text's measured width,
                            // without the 50 px margin used for straight layers.
                            int longerWidth = (int) textPaint.measureText(editText.getText().toString());
                            // The layer's font size is passed as the path-offset argument.
                            View curvedTextView = new CurvedTextView(CreateCrad.appContext, EditorState.layerArcStarts.get(EditorState.selectedLayer), EditorState.layerArcRadii.get(EditorState.selectedLayer), textSize);
                            layerLayout.setLayoutParams(new RelativeLayout.LayoutParams(longerWidth, longerWidth));
                            layerLayout.addView(curvedTextView, 0);
                            int currentLayer = EditorState.selectedLayer;
                            int layerAnimX = EditorState.layerAnimX.get(currentLayer);
                            int layerAnimY = EditorState.layerAnimY.get(currentLayer);
                            Animation anim = new Rotate3dAnimation(layerAnimX, layerAnimX, layerAnimY, layerAnimY, EditorState.layerAnimAngle.get(currentLayer), EditorState.layerAnimAngle.get(currentLayer));
                            anim.setFillAfter(true);
                            anim.setDuration(100);
                            curvedTextView.startAnimation(anim);
                        }
                        // The 3D seek bars are reset only while the 3D tab is selected.
                        if (EditorState.selectedTab.matches(EditorState.threeDTab)) {
                            new ColorSliders().setupSeekBars(Text3DFragment.upSeekBar, Text3DFragment.rightSeekBar, Text3DFragment.roundSeekBar);
                        }
                    }
                    // The dialog is dismissed on every non-empty Done, whichever mode branch ran.
                    materialDialog.dismiss();
                }
            }
        });
        materialDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }
}
