package app.util;

public final class InterpolationMath {

    /**
     * Moves from start towards end by fraction and adds the result to base. With base equal to
     * start this is the linear interpolation between start and end.
     */
    public static float blend(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
