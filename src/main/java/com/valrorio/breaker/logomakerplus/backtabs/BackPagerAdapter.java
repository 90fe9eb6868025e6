package com.valrorio.breaker.logomakerplus.backtabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.n;

import com.valrorio.breaker.logomakerplus.backgrid.BackgroundFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.border.BorderFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.color.BackColorFragment;
import com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes.ShapesFragment;

public class BackPagerAdapter extends n {
    public BackPagerAdapter(i fm) {
        super(fm);
    }

    @Override
    public int c() {
        return titles.length;
    }

    @Override
    public CharSequence e(int position) {
        return titles[position];
    }

    /**
     * Order must match the switch in p(). Tab count and labels both come from this array.
     */
    String[] titles = new String [] {"Background", "Gradient", "Color", "Border"};


    @Override
    public Fragment p(int position) {

        switch (position){
            case 0 : return new BackgroundFragment();
            case 1 : return new ShapesFragment();
            case 2 : return new BackColorFragment();
            case 3 : return new BorderFragment();

        }

        // Reached only for positions outside 0 to 3, which c() never reports while titles has four
        // entries.
        return null;
    }
}
