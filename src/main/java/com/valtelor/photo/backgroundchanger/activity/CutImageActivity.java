/*
 * Runs the background-eraser screen for the image taken from SecondScreen.sharedBitmap. onCreate
 * binds the tool rows, option panels and seek bars, and routes all clicks to this activity's
 * onClick. It also wires the seek bars to listeners that receive the activity, and posts
 * PlaceEraseViewsRunnable onto the image container. onClick works as a tool switch: each tool row
 * sets a mode number on mView and shows at most one option panel. It also moves touch input
 * between ZoomTouchListener on the container and drawing on mView. Undo and redo show a blocking
 * progress dialog and run their work on a new thread, while back closes open panels before
 * finishing.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.callbacks.UndoRunnable;
import app.callbacks.PlaceEraseViewsRunnable;

import com.valtelor.photo.backgroundchanger.R;
import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.callbacks.BaseActivity;
import app.callbacks.ProgressDismissRunnable;
import app.callbacks.RadiusSeekBarListener;
import app.callbacks.OffsetSeekBarListener;
import app.util.ConnectionChecker;
import eraser.EraseView;
import touch.ZoomTouchListener;

public class CutImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so other classes can read the working image without a reference to the activity;
     * onCreate points it at the same Bitmap as SecondScreen.sharedBitmap.
     */
    public static Bitmap bitmap;
    /**
     * onCreate does not assign mView or bView, yet onClick dereferences both, so they must hold
     * views before any row is tapped.
     */
    public EraseView mView;
    public EraseView bView;
    public RelativeLayout fl_main_image;
    public ImageView ivBack;
    public LinearLayout lyt_eraser;
    public LinearLayout lyt_autoeraser;
    public LinearLayout lyt_restore;
    public LinearLayout lyt_movezoom;
    public LinearLayout lyt_undo;
    public LinearLayout lyt_redo;
    public ImageView iv_eraser;
    public ImageView iv_autoeraser;
    public ImageView iv_restore;
    public ImageView iv_movezoom;
    public TextView tv_eraser;
    public TextView tv_autoeraser;
    public TextView tv_restore;
    public TextView tv_movezoom;
    public ImageView ivDone;
    /**
     * Option panels: the eraser and restore rows open ly_width, the auto-eraser row opens
     * ly_thresholdcontainer, and onBackPressed closes them before finishing.
     */
    public LinearLayout ly_width, ly_thresholdcontainer;
    public ImageView imgCloseErase;
    public SeekBar radiusSeekBar;
    public SeekBar offsetSeekBar, thersholdSeekBar;
    public ImageView imgCloseThres;
    public ProgressDialog progressDialog;
    public ShimmerTextView shimmerTextView;
    public FrameLayout adContainerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_cut);
        shimmerTextView = findViewById(R.id.shimmerTextViewMedium);
        adContainerView = findViewById(R.id.adaptiveContainer);
        AdView adView = findViewById(R.id.ad_view_smart_banner);
        RelativeLayout mainLayOut = findViewById(R.id.mainLayOut);
        RelativeLayout rel_background = findViewById(R.id.rel_background);
        fl_main_image = findViewById(R.id.main_rel);
        ly_width = findViewById(R.id.lyt_widthContainer);
        ly_thresholdcontainer = findViewById(R.id.lyt_thresholdcontainer);
        ly_thresholdcontainer.setVisibility(View.GONE);
        imgCloseErase = findViewById(R.id.imgCloseErase);
        lyt_eraser = findViewById(R.id.lyt_eraser);
        lyt_autoeraser = findViewById(R.id.lyt_autoeraser);
        lyt_restore = findViewById(R.id.lyt_restore);
        lyt_movezoom = findViewById(R.id.lyt_movezoom);
        lyt_undo = findViewById(R.id.lyt_undo);
        lyt_redo = findViewById(R.id.lyt_redo);
        iv_eraser = findViewById(R.id.iv_eraser);
        iv_autoeraser = findViewById(R.id.iv_autoeraser);
        iv_restore = findViewById(R.id.iv_restore);
        iv_movezoom = findViewById(R.id.iv_movezoom);
        tv_eraser = findViewById(R.id.tv_eraser);
        tv_autoeraser = findViewById(R.id.tv_autoeraser);
        tv_restore = findViewById(R.id.tv_restore);
        tv_movezoom = findViewById(R.id.tv_movezoom);
        ivBack = findViewById(R.id.ivback);
        ivDone = findViewById(R.id.ivdone);
        offsetSeekBar = findViewById(R.id.seekoffset);
        radiusSeekBar = findViewById(R.id.seeksize);
        thersholdSeekBar = findViewById(R.id.seekthreshold);
        imgCloseThres = findViewById(R.id.imgCloseThres);


        lyt_eraser.setOnClickListener(this);
        lyt_autoeraser.setOnClickListener(this);
        lyt_restore.setOnClickListener(this);
        lyt_movezoom.setOnClickListener(this);
        lyt_undo.setOnClickListener(this);
        lyt_redo.setOnClickListener(this);
        // Pan and zoom is the starting touch mode; the drawing tools later clear this listener and
        // the move/zoom row installs a new one.
        fl_main_image.setOnTouchListener(new ZoomTouchListener());
        ivBack.setOnClickListener(this);
        ivDone.setOnClickListener(this);
        imgCloseErase.setOnClickListener(this);
        LinearLayout bottomlayout = findViewById(R.id.lyBottom);
        imgCloseThres.setOnClickListener(this);

        // Assigns the reference, not a copy, so both static fields name the same Bitmap object.
        bitmap = SecondScreen.sharedBitmap;
        // post queues the runnable on the main thread to run after onCreate returns, instead of
        // running it while the views are still being set up.
        fl_main_image.post(new PlaceEraseViewsRunnable(this, 1));
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
        // The threshold bar reuses the offset bar's listener class, so moves on either bar go
        // through the same kind of handler.
        thersholdSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));

        // The adaptive banner and its shimmer placeholder are loaded only when a connection
        // exists.
        if (ConnectionChecker.isConnected(this)) {
            shimmerTextView.setVisibility(View.VISIBLE);
            Shimmer shimmer = new Shimmer();
            shimmer.start(shimmerTextView);
            loadAdaptiveBanner(adContainerView, shimmerTextView);
        }
    }


    /**
     * Paints the labels and icon tints of all four tool rows white, clearing any highlight. Done,
     * undo, redo, the back icon and every tool row except the eraser call it.
     */
    public final void resetToolColors() {
        tv_eraser.setTextColor(getResources().getColor(R.color.white));
        tv_autoeraser.setTextColor(getResources().getColor(R.color.white));
        tv_restore.setTextColor(getResources().getColor(R.color.white));
        tv_movezoom.setTextColor(getResources().getColor(R.color.white));

        iv_eraser.setColorFilter(getResources().getColor(R.color.white));
        iv_autoeraser.setColorFilter(getResources().getColor(R.color.white));
        iv_restore.setColorFilter(getResources().getColor(R.color.white));
        iv_movezoom.setColorFilter(getResources().getColor(R.color.white));
    }

    @Override
    public final void onBackPressed() {
        // Each back press removes one layer: the threshold panel first, then the width panel, and
        // the activity finishes only when both are hidden. With ly_width open, the first press
        // hides it and the second finishes.
        if (ly_thresholdcontainer.getVisibility() == View.VISIBLE) {
            ly_thresholdcontainer.setVisibility(View.GONE);
        } else if (ly_width.getVisibility() == View.VISIBLE) {
            ly_width.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
    @Override
    public void onClick(View v) {
        // One handler serves every clickable view, dispatched on view id; the lint suppression
        // covers switching on R ids that are not compile-time constants in library builds.
        switch (v.getId()) {
            // The back icon clears highlights and hides bView, then defers to onBackPressed, which
            // may only close a panel rather than finish.
            case R.id.ivback:
                resetToolColors();
                bView.setVisibility(View.GONE);
                onBackPressed();
                break;
            // Done closes both panels and sets mode 0, the same mode the move/zoom row uses,
            // without touching the touch listener or the drawing flag.
            case R.id.ivdone:
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                mView.setMODE(0);
                resetToolColors();
                break;
            case R.id.imgCloseErase:
                ly_width.setVisibility(View.GONE);
                break;
            case R.id.imgCloseThres:
                ly_thresholdcontainer.setVisibility(View.GONE);
                break;

            case R.id.lyt_eraser:
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                // Hiding both panels and then showing ly_width leaves exactly that panel open,
                // whatever was visible before.
                ly_width.setVisibility(View.VISIBLE);
                bView.setVisibility(View.GONE);
                // The bar shows the offset shifted by 300: an offset of 0 sets progress 300 and
                // -300 sets 0; SeekBar clamps anything outside its range.
                offsetSeekBar.setProgress(mView.getOffset() + 300);
                mView.setDrawingEnabled(true);
                // Removing the container's touch listener stops ZoomTouchListener from panning or
                // zooming while drawing is enabled.
                fl_main_image.setOnTouchListener(null);
                mView.setMODE(1);
                mView.invalidate();
                break;
            case R.id.lyt_autoeraser:
                resetToolColors();
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.VISIBLE);
                bView.setVisibility(View.GONE);
                // The threshold bar gets the same offset-plus-300 mapping as the offset bar.
                thersholdSeekBar.setProgress(mView.getOffset() + 300);
                mView.setDrawingEnabled(true);
                fl_main_image.setOnTouchListener(null);
                mView.setMODE(2);
                mView.invalidate();
                break;
            case R.id.lyt_restore:
                resetToolColors();
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                ly_width.setVisibility(View.VISIBLE);
                // Restore is the only row that makes bView visible; the other tool rows and the
                // back icon hide it.
                bView.setVisibility(View.VISIBLE);
                offsetSeekBar.setProgress(mView.getOffset() + 300);
                mView.setDrawingEnabled(true);
                fl_main_image.setOnTouchListener(null);
                mView.setMODE(4);
                mView.invalidate();
                break;
            case R.id.lyt_movezoom:
                resetToolColors();
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                bView.setVisibility(View.GONE);
                // Drawing is switched off and a fresh ZoomTouchListener is installed, giving
                // touches back to pan and zoom.
                mView.setDrawingEnabled(false);
                ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
                fl_main_image.setOnTouchListener(zoomTouchListener);
                mView.setMODE(0);
                mView.invalidate();
                break;
            case R.id.lyt_undo:
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                resetToolColors();
                // While EraseView.undoBlocked is set, the tap only closes panels and clears
                // highlights; return leaves onClick before any dialog is created.
                if (EraseView.undoBlocked) {
                    return;
                }
                progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Image Processing");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // The dialog is non-cancellable, so back cannot dismiss it while the background
                // work runs. It is kept in a public field so code holding the activity can close
                // it.
                progressDialog.setCancelable(false);
                // The undo work runs on a new thread so the main thread stays free to animate the
                // spinner; each permitted tap starts its own thread.
                new Thread(new UndoRunnable(this, 1)).start();
                break;
            case R.id.lyt_redo:
                ly_width.setVisibility(View.GONE);
                ly_thresholdcontainer.setVisibility(View.GONE);
                resetToolColors();
                // Redo mirrors undo, guarded by EraseView.redoBlocked and running
                // ProgressDismissRunnable on its own thread.
                if (EraseView.redoBlocked) {
                    return;
                }
                progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Image Processing");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                progressDialog.setCancelable(false);
                new Thread(new ProgressDismissRunnable(this)).start();
                break;

        }
    }

    public interface OnFinishedListener {
        void onFinished();
    }
}
