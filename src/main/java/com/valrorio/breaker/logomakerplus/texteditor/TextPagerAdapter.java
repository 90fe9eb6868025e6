/*
 * Supplies the six pages of the text editor's ViewPager: titles come from a fixed array, and
 * getItem builds a new fragment for each position in the same order, so index 4 is the 3D page
 * that TextTabController checks for.
 */
package com.valrorio.breaker.logomakerplus.texteditor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrorio.breaker.logomakerplus.editor.text.color.TextColorFragment;
import com.valrorio.breaker.logomakerplus.editor.text.font.FontFragment;
import com.valrorio.breaker.logomakerplus.editor.text.gradientmask.GradientMaskFragment;

public class TextPagerAdapter extends FragmentPagerAdapter {

	String[] titles;

	public TextPagerAdapter(FragmentManager manager) {
		super(manager);
		String[] tt = {"Font", "Color", "Gradient/Mask","Shadow", "3D", "Size"};
		this.titles = tt;
	}

	@Override
	public int getCount() {
		return this.titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.titles[position];
	}

	@Override
	public Fragment getItem(int i) {
		// Cases must stay in the order of titles; a position with no case returns null.
		switch (i) {
		case 0:
			return new FontFragment();
		case 1:
			return new TextColorFragment();
		case 2:
			return new GradientMaskFragment();
		case 3:
			return new TextShadowFragment();
		case 4:
			return new Text3DFragment();
		case 5:
			return new TextSizeFragment();
		}
		return null;
	}


}
