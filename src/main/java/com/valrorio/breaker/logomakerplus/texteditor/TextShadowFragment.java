/*
 * Edits the drop shadow of the selected text layer with a row of color swatches and three seek
 * bars for radius, vertical offset and horizontal offset. Values are read from and written to the
 * per-layer lists in EditorState, indexed by EditorState.selectedLayer. Each control redraws the
 * whole shadow by combining its own new value with the other stored values. The view changes live
 * while dragging, and the page is rebuilt whenever it becomes visible so the bars show the current
 * layer.
 */
package com.valrorio.breaker.logomakerplus.texteditor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextShadowFragment extends Fragment {


	/**
	 * Static, and replaced by the new bars each time the view is inflated.
	 */
	public static DiscreteSeekBar shadowWidthBar,shadowUpDownBar,shadowLeftRightBar;
	LinearLayout shadowColorsLayout;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.fragment_text_shadow, container, false);

		shadowWidthBar= rootView.findViewById(R.id.textShadowWidth);
		shadowUpDownBar= rootView.findViewById(R.id.textShadowUpDown);
		shadowLeftRightBar= rootView.findViewById(R.id.textShadowLeftRight);

		shadowColorsLayout = rootView.findViewById(R.id.textShadowColors);

		Resources res = getActivity().getResources();
		// The palette comes from the allcolors array resource, with one swatch per entry.
		int[] allColors = res.getIntArray(R.array.allcolors);
		addColorSwatches(allColors,getActivity(),shadowColorsLayout);

		// Each bind call sets the bar's start value before attaching its listener, so loading the
		// stored value does not redraw the layer.
		bindShadowWidthBar(shadowWidthBar);
		bindShadowUpDownBar(shadowUpDownBar);
		bindShadowLeftRightBar(shadowLeftRightBar);

		return rootView;
	}

	private void addColorSwatches(final int[] colors, Context context,
			LinearLayout layout) {

		// Cleared first so that repeated calls leave one swatch per color instead of adding a
		// second set.
		layout.removeAllViews();
		int i;
		for (i = 0; i < colors.length; i += 1) {
			ImageView swatch = new ImageView(context);
			// Each swatch is a fixed 100 by 100 pixel square filled with its color.
			swatch.setLayoutParams(new RelativeLayout.LayoutParams(
					100, 100));
			swatch.setBackgroundColor(colors[i]);

			// A final copy of the loop index is needed for the anonymous listener to capture.
			final int clrIndex = i;

			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					TextView layerTV = EditorState.layerViews.get(EditorState.selectedLayer);
					// Keeps the layer's stored radius and offsets and replaces only the color,
					// which shows at once.
					layerTV.setShadowLayer(EditorState.layerShadowRadii.get(EditorState.selectedLayer),
							EditorState.layerShadowDx.get(EditorState.selectedLayer), EditorState.layerShadowDy.get(EditorState.selectedLayer),
							colors[clrIndex]);

					EditorState.shadowColor = colors[clrIndex];
					// The color goes into layerStrokeColors, the list the three seek bars read
					// back as the shadow color, so later radius or offset changes keep it.
					EditorState.layerStrokeColors.set(EditorState.selectedLayer, colors[clrIndex]);
				}
			});
			layout.addView(swatch);

		}

	}



	private void bindShadowWidthBar(DiscreteSeekBar shadowWidthBar) {
		// Radius runs from 0 to 10; a radius of 0 makes setShadowLayer remove the shadow.
		shadowWidthBar.setMax(10);
		shadowWidthBar.setMin(0);
		shadowWidthBar.setProgress(EditorState.layerShadowRadii.get(EditorState.selectedLayer));

		shadowWidthBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
				// The view changes live in onProgressChanged, but the layer's list is only written
				// here, from the value the bar is let go at.
				EditorState.layerShadowRadii.set(EditorState.selectedLayer, seekBar.getProgress());
			}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				TextView layerTV = EditorState.layerViews.get(EditorState.selectedLayer);

				// The dragged value replaces only the radius; offsets and color come from the
				// layer's lists.
				layerTV.setShadowLayer(value,
						EditorState.layerShadowDx.get(EditorState.selectedLayer), EditorState.layerShadowDy.get(EditorState.selectedLayer),
						EditorState.layerStrokeColors.get(EditorState.selectedLayer));

				// Also kept in the single EditorState.shadowRadius field, which is not tied to a
				// layer.
				EditorState.shadowRadius = value;

			}
		});
	}

	private void bindShadowUpDownBar(DiscreteSeekBar shadowUpDownBar) {


		// Vertical offset runs from -30 to 30; as the dy of setShadowLayer, negative moves the
		// shadow up and positive down.
		shadowUpDownBar.setMax(30);
		shadowUpDownBar.setMin(-30);
		shadowUpDownBar.setProgress(EditorState.layerShadowDy.get(EditorState.selectedLayer));

		shadowUpDownBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
				// Writes the value the bar is let go at into the layer's Dy list.
				EditorState.layerShadowDy.set(EditorState.selectedLayer, seekBar.getProgress());
			}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				TextView layerTV = EditorState.layerViews.get(EditorState.selectedLayer);

				// Radius and horizontal offset come from the stored lists, while the dragged value
				// is passed as dy.
				layerTV.setShadowLayer(EditorState.layerShadowRadii.get(EditorState.selectedLayer),
						EditorState.layerShadowDx.get(EditorState.selectedLayer),
						value, EditorState.layerStrokeColors.get(EditorState.selectedLayer));

				EditorState.shadowDy = value;

			}
		});
	}

	private void bindShadowLeftRightBar(DiscreteSeekBar shadowLeftRightBar) {

		// Horizontal offset runs from -30 to 30; negative moves the shadow left.
		shadowLeftRightBar.setMax(30);
		shadowLeftRightBar.setMin(-30);
		shadowLeftRightBar.setProgress(EditorState.layerShadowDx.get(EditorState.selectedLayer));

		shadowLeftRightBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
				// Writes the value the bar is let go at into the layer's Dx list.
				EditorState.layerShadowDx.set(EditorState.selectedLayer, seekBar.getProgress());
			}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				TextView layerTV = EditorState.layerViews.get(EditorState.selectedLayer);

				// Here the dragged value is passed as dx: dragging to -12 with a stored dy of 5
				// draws the shadow 12 left and 5 down.
				layerTV.setShadowLayer(EditorState.layerShadowRadii.get(EditorState.selectedLayer),
						value,
						EditorState.layerShadowDy.get(EditorState.selectedLayer), EditorState.layerStrokeColors.get(EditorState.selectedLayer));

				EditorState.shadowDx = value;

			}
		});

	}

// Detaching and re-attaching rebuilds the view with the current layer's values
@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
        // Detach and attach are committed in one transaction, so onCreateView runs again and each
        // bind call rereads the selected layer.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.detach(this);
        ft.attach(this);
        ft.commit();
    }
}

}
