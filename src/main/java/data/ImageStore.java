package data;

import android.os.Environment;

import com.valtelor.photo.backgroundchanger.R;

import java.util.ArrayList;

/**
 * The app's images: the eight background categories in the order of the bgTypeArray strings,
 * the colour sheet's colours and gradients, and the saved pictures' directory and paths.
 */
public final class ImageStore {

    // Beach
    public static int[] backgrounds0 = {R.drawable.bg_beach_0, R.drawable.bg_beach_1, R.drawable.bg_beach_2};
    // City
    public static int[] backgrounds1 = {R.drawable.bg_city_0, R.drawable.bg_city_1, R.drawable.bg_city_2};
    // Desert
    public static int[] backgrounds2 = {R.drawable.bg_desert_0, R.drawable.bg_desert_1, R.drawable.bg_desert_2};
    // Forest
    public static int[] backgrounds3 = {R.drawable.bg_forest_0, R.drawable.bg_forest_1, R.drawable.bg_forest_2};
    // Garden
    public static int[] backgrounds4 = {R.drawable.bg_garden_0, R.drawable.bg_garden_1, R.drawable.bg_garden_2};
    // Mountains
    public static int[] backgrounds5 = {R.drawable.bg_mountain_0, R.drawable.bg_mountain_1, R.drawable.bg_mountain_2};
    // Places
    public static int[] backgrounds6 = {R.drawable.bg_places_0, R.drawable.bg_places_1, R.drawable.bg_places_2};
    // Roads
    public static int[] backgrounds7 = {R.drawable.bg_roads_0, R.drawable.bg_roads_1, R.drawable.bg_roads_2};

    // Backgrounds loaded for the colour sheet's gradients, one for each entry of gradientArray.
    public static int[] thumbnails = {R.drawable.gradient_0, R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3};

    // The tints of the colour sheet; entry 19 stands for the colour picker.
    public static int[] colors = {
            R.color.swatch_color_0, R.color.swatch_color_1, R.color.swatch_color_2, R.color.swatch_color_3,
            R.color.swatch_color_4, R.color.swatch_color_5, R.color.swatch_color_6, R.color.swatch_color_7,
            R.color.swatch_color_8, R.color.swatch_color_9, R.color.swatch_color_10, R.color.swatch_color_11,
            R.color.swatch_color_12, R.color.swatch_color_13, R.color.swatch_color_14, R.color.swatch_color_15,
            R.color.swatch_color_16, R.color.swatch_color_17, R.color.swatch_color_18, R.color.swatch_color_19};

    // The swatches shown for colors, in the same order.
    public static int[] colorsArray = {
            R.drawable.swatch_0, R.drawable.swatch_1, R.drawable.swatch_2, R.drawable.swatch_3,
            R.drawable.swatch_4, R.drawable.swatch_5, R.drawable.swatch_6, R.drawable.swatch_7,
            R.drawable.swatch_8, R.drawable.swatch_9, R.drawable.swatch_10, R.drawable.swatch_11,
            R.drawable.swatch_12, R.drawable.swatch_13, R.drawable.swatch_14, R.drawable.swatch_15,
            R.drawable.swatch_16, R.drawable.swatch_17, R.drawable.swatch_18, R.drawable.swatch_19};

    // The swatches shown for thumbnails, in the same order.
    public static int[] gradientArray = {R.drawable.gradient_0, R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3};

    // Where the finished pictures are saved.
    public static String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
            + "/Photo Background Changer";

    // The saved pictures' paths, filled by SavedImagesListActivity.
    public static ArrayList<String> imagePaths = new ArrayList<>();
}
