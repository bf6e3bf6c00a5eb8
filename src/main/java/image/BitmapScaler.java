package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapScaler {

    /** Scales the width x height area at the top left of source by factor, filtered. */
    public static Bitmap scale(Bitmap source, float factor, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
