/*
 * An AppCompat image view whose two-argument constructor lets layouts inflate it from XML;
 * onMeasure lets the superclass measure first, then overwrites only the height so it matches the
 * width.
 */
package com.valtelor.photo.backgroundchanger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view square, using the measured width for both sides.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
