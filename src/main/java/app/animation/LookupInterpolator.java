/*
 * Interpolator that maps an input through a table of evenly spaced values given by the subclass
 * constructor. It clamps inputs at or beyond the ends and blends neighbouring entries in between.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.util.InterpolationMath;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // step is the input distance between neighbouring entries. The table needs at least two
        // values, or the lookup index becomes -1 and throws.
        this.step = 1.0f / (float) (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Capping at length minus 2 keeps min+1 in range. For example, with 5 values step is 0.25;
        // input 0.6 gives int(2.4)=2, fraction (0.6−0.5)/0.25=0.4, and values[2] is blended toward
        // values[3].
        int min = Math.min((int) (((float) (values.length - 1)) * input), values.length - 2);
        float step = this.step;
        float fraction = (input - (((float) min) * step)) / step;
        float current = this.values[min];
        return InterpolationMath.blend(this.values[min + 1], current, fraction, current);
    }
}
