package com.valtelor.photo.backgroundchanger;

import android.app.Application;

import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

/**
 * The application: keeps the app-open ad manager for the whole process.
 */
public class App extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
