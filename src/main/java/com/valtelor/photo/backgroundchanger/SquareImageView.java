package com.valtelor.photo.backgroundchanger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures with the width spec on both axes to stay square.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The real height spec is never consulted, so a height limit from the layout cannot shrink
        // the view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
