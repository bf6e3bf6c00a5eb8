/*
 * Builds one shared set of colour-appearance viewing parameters when the class loads and exposes
 * it as DEFAULT; the constructor only stores the values it is given. The static block works in
 * dependent order from ColorMath's white point, matrix and white luminance. It maps the white
 * through the matrix, then derives a degree of adaptation clamped to [0, 1], per-channel discount
 * factors, a luminance adaptation factor, background factors and finally the compressed response
 * of the white, stored as aw.
 */
package color.appearance;

public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;
    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float fLRoot;
    public final float z;

    static {
        float[] whitePoint = ColorMath.whitePoint;
        // 63.66197723675813 is 200 / PI
        float adaptingLuminance = (float) (ColorMath.yWhite() * 63.66197723675813 / 100.0);
        float surroundRatio = 2.0f;
        float backgroundYToWhitePointY = ColorMath.yWhite() / whitePoint[1];
        // Each of xD, yD and zD is one row of ColorMath.matrix applied to the white point; the
        // discount factors and compressed responses below divide by or multiply with them.
        float xD = whitePoint[0] * ColorMath.matrix[0][0]
                + whitePoint[1] * ColorMath.matrix[0][1]
                + whitePoint[2] * ColorMath.matrix[0][2];
        float yD = whitePoint[0] * ColorMath.matrix[1][0]
                + whitePoint[1] * ColorMath.matrix[1][1]
                + whitePoint[2] * ColorMath.matrix[1][2];
        float zD = whitePoint[0] * ColorMath.matrix[2][0]
                + whitePoint[1] * ColorMath.matrix[2][1]
                + whitePoint[2] * ColorMath.matrix[2][2];
        // With surroundRatio fixed at 2, f = 0.8 + 0.2 = 1.0, so the f >= 0.9 test picks c = 0.69.
        float f = 0.8f + surroundRatio / 10.0f;
        float c = (f >= 0.9) ? 0.69f : 0.655f;
        float d =
                (f * (1.0f
                        - (0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f))));
        // The clamp keeps d a blend weight: d = 1 gives d_r = 100 / xD, full correction to the
        // white, and d = 0 gives d_r = 1, no correction.
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }
        float d_r = d * (100.0f / xD) + 1.0f - d;
        float d_g = d * (100.0f / yD) + 1.0f - d;
        float d_b = d * (100.0f / zD) + 1.0f - d;
        // As adaptingLuminance grows, k and k4 shrink toward 0, so f_l leans on the cube-root term
        // rather than the linear one.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float f_l = k4 * adaptingLuminance + 0.1f * (1.0f - k4) * (1.0f - k4)
                * (float) Math.cbrt(adaptingLuminance * 5.0);
        float n_ = backgroundYToWhitePointY;
        float z = 1.48f + (float) Math.sqrt(n_);
        float nbb_ = 0.725f / (float) Math.pow(n_, 0.2);
        // Each discounted white response is raised to 0.42 and compressed as 400x / (x + 27.13);
        // the sum 2R + G + 0.05B times nbb_ becomes aw.
        float rgbAFactors_r = (float) Math.pow(d_r * f_l * xD / 100.0, 0.42);
        float rgbAFactors_g = (float) Math.pow(d_g * f_l * yD / 100.0, 0.42);
        float rgbAFactors_b = (float) Math.pow(d_b * f_l * zD / 100.0, 0.42);
        float rgbA_r = 400.0f * rgbAFactors_r / (rgbAFactors_r + 27.13f);
        float rgbA_g = 400.0f * rgbAFactors_g / (rgbAFactors_g + 27.13f);
        float rgbA_b = 400.0f * rgbAFactors_b / (rgbAFactors_b + 27.13f);
        float a = (2.0f * rgbA_r + rgbA_g + 0.05f * rgbA_b) * nbb_;

        // nbb and ncb receive the same value, nc is 1, and fLRoot is precomputed as the fourth
        // root of fl.
        DEFAULT =
                new ViewingConditions(
                        n_,
                        a,
                        nbb_,
                        nbb_,
                        c,
                        1,
                        new float[]{d_r, d_g, d_b},
                        f_l,
                        (float) Math.pow(f_l, 0.25),
                        z);
    }

    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float fLRoot,
            float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        // The array is kept by reference, so writes to the caller's array or to rgbD show through
        // in this instance.
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }
}
