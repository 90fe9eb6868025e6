/*
 * Shows one saved image, taken from SaveWork.savedFiles at SaveWork.selectedIndex, with a banner
 * ad and delete and share buttons. Delete opens a confirm dialog. Its yes button removes the file,
 * starts this screen's interstitial load and finishes, after which SaveWork's onResume relists the
 * folder without that file. Share sends the file as an image through a FileProvider content URI.
 * The interstitial here is an instance field separate from SaveWork's static one, and its listener
 * shows it as soon as it loads.
 */
package com.valrorio.breaker.logomakerplus.SavedWork;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.finishbreaker.logocreator.R;

import java.io.File;

import ui.dialogs.effects.modal.lib.EffectDialogBuilder;
import ui.dialogs.effects.modal.lib.EffectType;

public class ShowSave extends AppCompatActivity implements View.OnClickListener {
    ImageView imageView;
    ImageView deleteButton;
    ImageView shareButton;
    InterstitialAd interstitialAd;

    private void showDeleteDialog(){
        // The yes and no views are looked up on the dialog after setCustomView has supplied the
        // del_dialog layout that contains them.
        EffectDialogBuilder dialog = EffectDialogBuilder.getInstance(this);
        dialog.withTitle("Sure To Delete?");
        dialog.setCustomView(R.layout.del_dialog,this);
        dialog.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(EffectType.Newspager);
        TextView yesbtn= dialog.findViewById(R.id.yes);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is read from SaveWork's static array, which is not changed here. The
                // deleted entry disappears only when SaveWork lists the folder again.
                File file=SaveWork.savedFiles[SaveWork.selectedIndex];
                 file.delete();
                 dialog.dismiss();
                // This only starts the load. The listener shows the ad when it arrives, which may
                // be after finish below has run.
                interstitialAd.loadAd();
                 finish();
            }
        });
        TextView nobtn= dialog.findViewById(R.id.no);
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    private void loadInterstitial(){
        // Same setup as SaveWork's interstitial: onAdLoaded shows the ad immediately, and every
        // other callback is empty.
        interstitialAd=new InterstitialAd(this,getString(R.string.fbInterstiitalAd));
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
    public void onClick(View view) {
        if(view==deleteButton){
           showDeleteDialog();
        }else if(view==shareButton){
            Intent intent=new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus ".fileprovider" and must match the app's
            // declared provider. The file must also lie in a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri=FileProvider.getUriForFile(this,getPackageName()+".fileprovider",SaveWork.savedFiles[SaveWork.selectedIndex]);
            // The URI is set both as the intent data and as EXTRA_STREAM, which is where
            // ACTION_SEND receivers read the content from.
            intent.setDataAndType(uri,"image/*");
            intent.putExtra(Intent.EXTRA_STREAM,uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the process died, the list that SaveWork fills is gone: back to the list.
        if (SaveWork.savedFiles == null) {
            finish();
            return;
        }
        setContentView(R.layout.show_save);
        imageView=findViewById(R.id.image);
        deleteButton=findViewById(R.id.del);
        shareButton=findViewById(R.id.share);
        // Unlike the list's centerCrop, no crop option is applied here.
        Glide.with(this).load(SaveWork.savedFiles[SaveWork.selectedIndex]).into(imageView);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        loadInterstitial();

    }
}
