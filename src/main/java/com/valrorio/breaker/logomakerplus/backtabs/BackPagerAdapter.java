package com.valrorio.breaker.logomakerplus.backtabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrorio.breaker.logomakerplus.backgrid.BackgroundFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.border.BorderFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.color.BackColorFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes.ShapesFragment;

public class BackPagerAdapter extends FragmentPagerAdapter {
    public BackPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Order must match the switch in getItem(). Tab count and labels both come from this array.
     */
    String[] titles = new String [] {"Background", "Gradient", "Color", "Border"};


    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0 : return new BackgroundFragment();
            case 1 : return new ShapesFragment();
            case 2 : return new BackColorFragment();
            case 3 : return new BorderFragment();

        }

        // Reached only for positions outside 0 to 3, which getCount() never reports while titles has four
        // entries.
        return null;
    }
}
