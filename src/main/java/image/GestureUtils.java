/*
 * Holds gesture state in static fields shared by every caller: a mode, the last pointer spacing
 * and angle, two touch points, a pivot, a zoom factor and matrix values. The two measuring methods
 * read only the event passed in and touch none of these fields.
 */
package image;

import android.graphics.PointF;
import android.os.Environment;
import android.view.MotionEvent;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GestureUtils {
    public static boolean enabled = true;
    public static boolean actionTaken;
    public static final int MODE_PAN = 1;
    public static final int MODE_ZOOM = 2;
    /**
     * Zero matches neither MODE_PAN nor MODE_ZOOM, so no mode is set at start.
     */
    public static int mode = 0;

    public static float lastSpacing;
    public static float lastAngle;
    public static boolean dragging;

    public static final PointF firstPoint = new PointF();
    public static final PointF secondPoint = new PointF();
    public static float pivotX;
    public static float pivotY;

    public static float zoom = 1.0f;

    public static float[] matrixValues;

    public static final GestureUtils INSTANCE = new GestureUtils();

    static {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Pair[] entries = new Pair[11];
        Integer value = 10;
        entries[0] = new Pair<>("3d", value);
        entries[1] = new Pair<>("abstract", value);
        entries[2] = new Pair<>("alphabet", value);
        entries[3] = new Pair<>("architecture", value);
        entries[4] = new Pair<>("ecommerce", value);
        entries[5] = new Pair<>("esports", value);
        entries[6] = new Pair<>("food", value);
        entries[7] = new Pair<>("law", value);
        entries[8] = new Pair<>("pets", value);
        entries[9] = new Pair<>("shipping", value);
        entries[10] = new Pair<>("shape", value);
        HashMap map = new HashMap<>(MapsKt.mapCapacity(11));
        for (int index = 0; index < 11; index++) {
            Pair entry = entries[index];
            map.put(entry.getFirst(), entry.getSecond());
        }
    }

	/**
	 * Straight-line distance between pointers 0 and 1, so the event needs at least two pointers.
	 * Example: points (0,0) and (3,4) give 5.
	 */
	public final float getSpan(MotionEvent e) {
		float deltaX = e.getX(0) - e.getX(1);
		float deltaY = e.getY(0) - e.getY(1);
		return (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
	}

	/**
	 * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180 via atan2.
	 * Example: pointer 0 at (10,10) and pointer 1 at (0,0) give 45.
	 */
	public final float getRotation(MotionEvent e) {
		double delta_x = e.getX(0) - e.getX(1);
		double delta_y = e.getY(0) - e.getY(1);
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}
}
