package color.appearance;

/**
 * The constants ViewingConditions.DEFAULT is derived from: the D65 white point (Y of white = 100)
 * and the matrix from XYZ to the cone responses.
 */
public final class ColorMath {
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    public static final float[][] matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /**
     * Y of the default background, a mid grey of lightness L* 50, on the white point's scale.
     */
    public static float yWhite() {
        double ft = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * ft * ft * ft);
    }
}
