package com.valrorio.breaker.logomakerplus.editor.picker;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.valrorio.breaker.logomakerplus.editor.picker.logos.LogoListLoadTask;
import com.valrorio.breaker.logomakerplus.editor.picker.shapes.ShapesFetchTask;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.valrorio.breaker.logomakerplus.editor2.seekbar.SeekBarSync;
import com.finishbreaker.logocreator.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabController implements TabLayout.OnTabSelectedListener {

    TabLayout tabs;
    Context context;
    public static ViewPager pager;
    public static List<String> loadedNames =new ArrayList<>();
    public static List<String> shapeNames =new ArrayList<>();


    public TabController(Context c){
        context=c;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Page 3 is the 3D PositionFragment in LogoPagerAdapter.
        if(tab.getPosition()==3) {
            //this is for 3D
            pager.setCurrentItem(3);
            SeekBarSync s=new SeekBarSync();
            // This relies on PositionFragment having created its view. Until then, its static seek
            // bars are null.
            s.bindSeekBars(PositionFragment.xSeekBar, PositionFragment.ySeekBar, PositionFragment.zSeekBar);
            LogoStore.selectedTab=LogoStore.threeDTab;
        }



        else
        {
            // Every tab other than 3D sets otherTab.
            LogoStore.selectedTab=LogoStore.otherTab;
        }


    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    /**
     * context must be the hosting Activity, because both findViewById and the fragment-manager
     * lookup cast it. The two load tasks fill the static lists loadedNames and shapeNames.
     */
    public void setupTabs() {
        //here we make the tab
        tabs = ((Activity) context).findViewById(R.id.logoTabs);
        // pager is static, so the last setupTabs call decides which pager the tab listener drives.
        pager = ((Activity) context).findViewById(R.id.logoViewPager);
        LogoPagerAdapter pagerAdapter = new LogoPagerAdapter(
                ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        //add the tab
        tabs.setupWithViewPager(pager);

        //add tab selection code
        tabs.setOnTabSelectedListener(this);
        pager.setOffscreenPageLimit(0);
        new LogoListLoadTask(context, loadedNames).execute();
        new ShapesFetchTask(context, shapeNames).execute();

    }
}
