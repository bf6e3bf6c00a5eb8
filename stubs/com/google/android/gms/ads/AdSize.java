// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as widthDp, about a tenth of the screen's height tall, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        return new AdSize(widthDp, Math.max(50, Math.min(90, screenHeightDp / 10)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
