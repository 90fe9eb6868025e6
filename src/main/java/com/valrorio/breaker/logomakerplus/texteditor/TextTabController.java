/*
 * Wires the text editor's tab strip to its ViewPager and records in EditorState whether the 3D tab
 * is selected. setupTabs must be called once the activity's layout holding both views is set. The
 * context must be an activity, and a FragmentActivity, for the casts in setupTabs.
 */
package com.valrorio.breaker.logomakerplus.texteditor;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;
import com.google.android.material.tabs.TabLayout;

public class TextTabController implements TabLayout.OnTabSelectedListener {

	TabLayout tabLayout;
	Context context;
	public static ViewPager viewPager;



	public TextTabController(Context ctx) {
		this.context = ctx;
	}


	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {

		// The tab at position 4 is the 3D tab
		if (tab.getPosition() == 4) {
			// Position 4 matches the 3D entry in TextPagerAdapter's titles, so reordering the
			// pages means changing this check too.
			EditorState.selectedTab = EditorState.threeDTab;
		} else {
			EditorState.selectedTab = EditorState.otherTab;
		}

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {


	}


	public void setupTabs() {
		tabLayout = ((Activity) context).findViewById(R.id.textTabs);
		viewPager = ((Activity) context).findViewById(R.id.textViewPager);
		tabLayout.setOnTabSelectedListener(this);
		TextPagerAdapter adapter = new TextPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// setupWithViewPager fills the tabs from the adapter's page titles.
		tabLayout.setupWithViewPager(viewPager);
	}

}
