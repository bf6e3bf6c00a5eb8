package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;

import app.callbacks.BaseActivity;
import app.callbacks.ClickActionHandler;
import app.callbacks.SplashAdCallback;
import app.callbacks.SplashAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valtelor.photo.backgroundchanger.R;

import databinding.ActivitySplashBinding;

/**
 * The launcher: requests the splash ad, which leads to the home screen once dismissed. When no ad
 * comes, Continue leads there through LoadingAdActivity.
 */
public class SplashAppActivity extends BaseActivity {
    public ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.continueView.setOnClickListener(new ClickActionHandler(this, 0));
        MobileAds.initialize(this, SplashAdListener.instance);
        AppOpenAd.load(this, getString(R.string.app_open_advertisement), new AdRequest.Builder().build(), new SplashAdCallback(this));
    }
}
