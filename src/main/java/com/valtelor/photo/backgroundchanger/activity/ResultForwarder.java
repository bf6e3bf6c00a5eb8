package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

// Passes any result on to the receiver handed over in the activity's intent.
public final class ResultForwarder extends ResultReceiver {
    public final CropImageActivity activity;

    public ResultForwarder(CropImageActivity cropImageActivity) {
        // With no Handler, onReceiveResult runs on the thread that calls send.
        super((Handler) null);
        this.activity = cropImageActivity;
    }

    /**
     * The incoming code and data are ignored. The intent's receiver always gets code 1 with an
     * empty Bundle.
     */
    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        ((ResultReceiver) this.activity.getIntent().getParcelableExtra("bgselectactivity")).send(1, new Bundle());
    }
}
