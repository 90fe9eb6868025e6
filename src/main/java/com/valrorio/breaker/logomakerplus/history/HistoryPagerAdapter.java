package com.valrorio.breaker.logomakerplus.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrorio.breaker.logomakerplus.history.logo.EditLogoFragment;
import com.valrorio.breaker.logomakerplus.ui.edittext.EditTextFragment;

/**
 * Two tabs, logo history then text history. The titles, count and the fragments returned by getItem()
 * must stay in the same order.
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    String[] titles={"Logo History","Text History"};
    Integer count=2;
    public HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:return new EditLogoFragment();
            case 1:return new EditTextFragment();

        }

        // Any position other than 0 or 1 returns null; count keeps the pager within that range.
        return null;
    }
}
