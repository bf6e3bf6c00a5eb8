package com.valtelor.photo.backgroundchanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.ads.InterstitialCallback;
import app.ads.InterstitialLoader;
import app.ads.InterstitialManager;
import app.callbacks.BaseActivity;
import app.callbacks.HomeReturnReceiver;
import app.callbacks.LoadingAdListener;

import com.google.android.gms.ads.MobileAds;
import com.valtelor.photo.backgroundchanger.R;

/**
 * Shows the interstitial that is ready ("isAdMobs": AdMob's, else the other network's), then opens
 * the screen that "activity" asks for: 7 the home screen, 4 the crop screen on the picture the
 * editor captured.
 */
public class LoadingAdActivity extends BaseActivity implements InterstitialCallback {
    public int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_ad);
        code = getIntent().getIntExtra("activity", 0);
        LinearLayout container = findViewById(R.id.loadingAdContainer);
        MobileAds.initialize(this, LoadingAdListener.instance);
        if (getIntent().getBooleanExtra("isAdMobs", false)) {
            if (InterstitialLoader.instance == null) {
                InterstitialLoader.instance = new InterstitialLoader(getApplicationContext());
            }
            InterstitialLoader.instance.callback = this;
            InterstitialLoader.instance.showInterstitial(this, container);
        } else {
            if (InterstitialManager.instance == null) {
                InterstitialManager.instance = new InterstitialManager(getApplicationContext());
            }
            InterstitialManager.instance.callback = this;
            InterstitialManager.instance.showInterstitial(this, container);
        }
    }

    @Override
    public void onAdFinished() {
        if (code == 7) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (code == 4) {
            // The crop screen reads SecondScreen.sharedBitmap; its home action reaches this receiver.
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("bgselectactivity", new HomeReturnReceiver(this));
            startActivity(intent);
        }
        finish();
    }
}
