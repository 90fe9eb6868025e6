/*
 * Supplies the four pages of the logo picker pager. Tab titles come from tabTitles, and getItem
 * builds a new fragment for each position, so the title array and the switch must list the pages
 * in the same order.
 */
package com.valrorio.breaker.logomakerplus.editor.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrorio.breaker.logomakerplus.editor2.picker.colors.ColorFragment;
import com.valrorio.breaker.logomakerplus.editor.picker.logos.LogosFragment;
import com.valrorio.breaker.logomakerplus.editor.picker.shapes.ShapesFragment;

public class LogoPagerAdapter extends FragmentPagerAdapter {


    /**
     * The array length sets the page count. A title added here without a matching case in getItem
     * makes that page's fragment null.
     */
    String tabTitles[] = new String[] { "Logo", "Shape","Color","3D" };
    public LogoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }



    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LogosFragment();
            case 1:
                return new ShapesFragment();
            case 2:
                return new ColorFragment();
            case 3:
                return new  PositionFragment();
            default:
                break;
        }
        return null;
    }



}
