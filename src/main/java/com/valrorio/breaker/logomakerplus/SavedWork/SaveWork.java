/*
 * Lists the files in the app-named folder on external storage as a one-column grid, and shows a
 * banner ad and an interstitial ad. The listed File array, the tapped position and the
 * interstitial are kept in static fields so that SavedWorkViewHolder and ShowSave can read them. A
 * tap stores the index, opens ShowSave and starts the interstitial load, and the ad is shown as
 * soon as it has loaded. onResume lists the folder again, so a file deleted in ShowSave is gone
 * when the user comes back.
 */
package com.valrorio.breaker.logomakerplus.SavedWork;

import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.finishbreaker.logocreator.R;

import java.io.File;

public class SaveWork extends AppCompatActivity {
    /**
     * ShowSave indexes this array with selectedIndex to load, share or delete a file. It stays
     * null until a folder listing succeeds.
     */
    public static File[] savedFiles;
    RecyclerView recyclerView;
    public static int selectedIndex;
    /**
     * Created by loadInterstitial during onCreate. SavedWorkViewHolder calls loadAd on it after a
     * tap.
     */
    public static InterstitialAd interstitialAd;



    private void loadInterstitial(){
        interstitialAd=new InterstitialAd(this,getString(R.string.fbInterstiitalAd));
        // A successful load is displayed at once by onAdLoaded. The other callbacks do nothing.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_work);
        recyclerView=findViewById(R.id.recylerView);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The folder sits under the external storage root and is named after the app name string
        // resource.
        String path= Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.app_name);
        File file=new File(path);
        if(file.exists()){
            // listFiles returns null if the path is not a directory or an I/O error occurs. In
            // that case no adapter is set and the grid stays empty.
            savedFiles=file.listFiles();
            if(savedFiles!=null){
                SavedWorkAdapter savedWorkAdapter=new SavedWorkAdapter(savedFiles,this);
                recyclerView.setAdapter(savedWorkAdapter);
            }
        }
        AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        loadInterstitial();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats the onCreate listing so the grid reflects files added or removed while
        // another screen was on top. Each time, a fresh adapter replaces the old one.
        String path= Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.app_name);
        File file=new File(path);
        if(file.exists()){
            savedFiles=file.listFiles();
            if(savedFiles!=null){
                SavedWorkAdapter savedWorkAdapter=new SavedWorkAdapter(savedFiles,this);
                recyclerView.setAdapter(savedWorkAdapter);
            }
        }
    }
}
