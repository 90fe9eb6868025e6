/*
 * Changes the font size of the selected text layer with one seek bar ranging from 10 to 50. While
 * the bar is dragged, a plain layer gets the new text size and a square container fitted to its
 * widest line. A curved layer instead has its CurvedTextView replaced by a new one built with the
 * new size. Either way the layer's stored 3D rotation is applied again, and the stored size list
 * is written only when the drag ends.
 */
package com.valrorio.breaker.logomakerplus.texteditor;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor.CurvedTextView;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextSizeFragment extends Fragment{

	/**
	 * Static; each onCreateView replaces it with the newly inflated bar.
	 */
	public static DiscreteSeekBar sizeSeekBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_text_size, container, false);
		sizeSeekBar = rootView.findViewById(
				R.id.textSizeSeekBar);
		bindTextSizeBar(sizeSeekBar);
		return rootView;
	}


	private void bindTextSizeBar(DiscreteSeekBar sizeSeekBar) {
		sizeSeekBar.setMin(10);

		sizeSeekBar.setMax(50);
		// The stored size is set before the listener is attached, so opening the page does not
		// resize the layer.
		sizeSeekBar.setProgress(EditorState.layerFontSizes.get(EditorState.selectedLayer));

		sizeSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
				// The layer's stored size is set only here, from the value the bar is let go at.
				EditorState.layerFontSizes.set(EditorState.selectedLayer, seekBar.getProgress());
			}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {



				// The layer's stored rotation values, applied again below because the layer's view
				// is resized or rebuilt.
				int annX = EditorState.layerAnimX.get(EditorState.selectedLayer);
				int annY = EditorState.layerAnimY.get(EditorState.selectedLayer);
				int annAngle = EditorState.layerAnimAngle.get(EditorState.selectedLayer);

				if (!EditorState.layerCurved.get(EditorState.selectedLayer) ) {
					String texti = EditorState.layerTexts.get(EditorState.selectedLayer);
					TextView tv = EditorState.layerViews.get(EditorState.selectedLayer);
					// setTextSize with a single argument takes scaled pixels.
					tv.setTextSize(value);

					// The layer is sized to the widest line of the text
					Rect bounds = new Rect();
					String[] parts = texti.split("\n");
					int nwidth = 0;
					int i;
					for (i = 0; i < parts.length; i += 1) {
						tv.getPaint().getTextBounds(parts[i], 0, parts[i].length(), bounds);
						if (bounds.width() > nwidth) nwidth = bounds.width();
					}
					int ndim = nwidth + 50;

					RelativeLayout tmpLayout = EditorState.layerLayouts.get(EditorState.selectedLayer);
					tmpLayout.setLayoutParams(new RelativeLayout.LayoutParams(ndim, ndim));
					// Centering keeps the text in the middle of the square.
					tmpLayout.setGravity(Gravity.CENTER);


					// Each stored value is given as both start and end with zero duration, and
					// setFillAfter keeps the final transform, so the stored rotation shows at once
					// without visible motion.
					Rotate3dAnimation rotation =
			                new Rotate3dAnimation(annX,annX,annY,annY,annAngle,annAngle);
			        rotation.setFillAfter(true);
			        rotation.setDuration(0);
					tv.startAnimation(rotation);

				} else if ( EditorState.layerCurved.get(EditorState.selectedLayer)) {
					RelativeLayout tmpLayout = EditorState.layerLayouts.get(EditorState.selectedLayer);
					// The old curved view is removed so the new one, built with the dragged size,
					// is the only child.
					tmpLayout.removeAllViews();
					String texti = EditorState.layerTexts.get(EditorState.selectedLayer);
					CurvedTextView ctv = new CurvedTextView(CreateCrad.appContext,
							EditorState.layerArcStarts.get(EditorState.selectedLayer),
							EditorState.layerArcRadii.get(EditorState.selectedLayer), value);

					// Sized as the curved edit in TextDialog: the whole text measured with the
					// layer's paint, on both sides.
					int cwidth = (int) EditorState.layerPaints.get(EditorState.selectedLayer).measureText(texti);
					tmpLayout.setLayoutParams(new RelativeLayout.LayoutParams(
							cwidth, cwidth));

					tmpLayout.addView(ctv, 0);

					Rotate3dAnimation rotation =
			                new Rotate3dAnimation(annX,annX,annY,annY,annAngle,annAngle);
			        rotation.setFillAfter(true);
			        rotation.setDuration(0);
					// The rotation is started on the new view, since the removed view carried the
					// earlier animation.
					ctv.startAnimation(rotation);


				}

				// Also stored in the single EditorState.textSize field, outside the per-layer
				// lists.
				EditorState.textSize = value;


			}
		});

	}


	// Detaching and re-attaching rebuilds the view with the current layer's values
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    super.setUserVisibleHint(isVisibleToUser);
	    if (isVisibleToUser) {
	        // Rebuilding reruns bindTextSizeBar, so the bar shows the size of whichever layer is
	        // selected now.
	        final FragmentTransaction ft = getFragmentManager().beginTransaction();
	        ft.detach(this);
	        ft.attach(this);
	        ft.commit();
	    }
	}

}
