package com.valrorio.breaker.logomakerplus.backtabs;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.finishbreaker.logocreator.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class BackTabs {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Static so grid view holders can load into the mask and toggle the bar without holding this
     * object.
     */
    public  static  RoundedImageView maskView;
    public static ProgressBar loadingBar;
    // currently selected opacity value for the mask
    public static  int maskOpacity = 255;
    public static  int borderWidth;
    public static  int cornerRadius;

    Context context;


    public BackTabs(Context context){
        this.context = context;
    }


    /**
     * Must run after the activity layout is set, since views are looked up by id. The context must
     * be a FragmentActivity, or the casts throw.
     */
    public void setupViews (){

        maskView = ((Activity)context).findViewById(R.id.mask);
        loadingBar = ((Activity)context).findViewById(R.id.progressBar);
        tabLayout = ((Activity)context).findViewById(R.id.backTabs);

        viewPager = ((Activity)context).findViewById(R.id.backViewPager);

        BackPagerAdapter backpagerAdapter = new BackPagerAdapter(
                ((FragmentActivity) context).getSupportFragmentManager()
        );

        viewPager.setAdapter(backpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
