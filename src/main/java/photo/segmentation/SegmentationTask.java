/*
 * Produces a cut-out of a stored photo in the background. It reuses a cached cut-out and mask when
 * both load, otherwise it runs a TensorFlow segmentation model on the photo scaled so its longer
 * side is 513. It then turns the per-pixel output into a black and transparent mask, resizes the
 * mask to the photo and keeps only masked pixels. onPreExecute and onPostExecute toggle the
 * progress bar through ProgressVisibilityRunnable. doInBackground leaves its result in
 * croppedBitmap, which AsyncTask makes visible to onPostExecute. onPostExecute turns it into the
 * screen's cutoutBitmap and posts ShowCutoutRunnable.
 */
package photo.segmentation;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import app.callbacks.ShowCutoutRunnable;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.List;

import image.BitmapScaler;
import image.StoragePaths;

import org.tensorflow.Operation;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;

import org.tensorflow.ndarray.Shape;
import org.tensorflow.ndarray.buffer.DataBuffers;
import org.tensorflow.Result;

import callbacks.ScreenOwner;

import inference.TensorInference;

import org.tensorflow.types.TUint8;

public final class SegmentationTask extends AsyncTask<Void, Void, Void> {

    public Bitmap croppedBitmap;
    /**
     * Starts from StoragePaths.offsetX on each run and is replaced only when the mask is
     * recomputed.
     */
    public int offsetX;
    public Bitmap maskBitmap;
    public ScreenOwner owner;
    public Activity activity;
    public ProgressBar progressBar;

    public SegmentationTask(ScreenOwner screenOwner, Activity activity, ProgressBar progressBar) {
        this.owner = screenOwner;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // A null activity only skips showing the progress bar; onPostExecute still does its screen
        // work.
        if (activity != null) {
            activity.runOnUiThread(new ProgressVisibilityRunnable(this, true));
        }
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // When StoragePaths.cacheDisabled is set, both cached images are skipped, so the check
        // below always recomputes.
        this.croppedBitmap = StoragePaths.cacheDisabled ? null
                : StoragePaths.loadBitmap(activity, "temp_croped_bitmap.png");
        this.offsetX = StoragePaths.offsetX;
        int storedOffsetY = StoragePaths.offsetY;
        this.maskBitmap = StoragePaths.cacheDisabled ? null
                : StoragePaths.loadBitmap(activity, "temp_croped_mask_bitmap.png");

        // Recomputes when either is missing.
        if (this.croppedBitmap == null || this.maskBitmap == null) {
            Context activityContext = activity.getApplicationContext();
            File modelFile = new File("file:///android_asset/lite_model.pb");

            AssetManager assetManager = activityContext.getAssets();
            // A new TensorInference is built from the app's assets on each recompute, so no
            // session state carries between tasks.
            TensorInference tensorInference = new TensorInference(assetManager);

            int width;
            int height;

            // If the photo cannot be loaded, everything below is skipped and croppedBitmap ends up
            // null and is saved as such.
            Bitmap currentGreenScreenBitmap = StoragePaths.loadBitmap(activity, "temp_original_bitmap.png");
            int inputImageSize = 513;

            Bitmap resizedBitmap;
            if (currentGreenScreenBitmap == null) {
                resizedBitmap = null;
            } else {
                int originalWidth = currentGreenScreenBitmap.getWidth();
                int originalHeight = currentGreenScreenBitmap.getHeight();

                // The longer side becomes 513 and the other keeps the aspect ratio, e.g. 2000x1500
                // gives 513 / 2000 = 0.2565 and 513x385 after rounding; a small photo is scaled up
                // the same way.
                float scaleFactor =
                        (float) inputImageSize
                                / (float) Math.max(currentGreenScreenBitmap.getWidth(), currentGreenScreenBitmap.getHeight());

                int scaledWidth = Math.round(originalWidth * scaleFactor);
                int scaledHeight = Math.round(originalHeight * scaleFactor);

                Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(scaledBitmap);
                Rect srcRect = new Rect(0, 0, currentGreenScreenBitmap.getWidth(), currentGreenScreenBitmap.getHeight());
                Rect dstRect = new Rect(0, 0, scaledWidth, scaledHeight);
                canvas.drawBitmap(currentGreenScreenBitmap, srcRect, dstRect, null);

                Bitmap mBitmap;
                // The model input must not exceed 513 on either side; the scaling above already
                // keeps both sides at most 513, as the example gives.
                if (scaledBitmap == null || scaledBitmap.getWidth() > inputImageSize || scaledBitmap.getHeight() > inputImageSize) {
                    mBitmap = null;
                } else {
                    width = scaledBitmap.getWidth();
                    height = scaledBitmap.getHeight();

                    // Allocates a buffer to store RGB image data.
                    int[] intValues = new int[width * height];
                    // tensorBuffer holds three bytes per pixel in row-major order, matching the
                    // [1, height, width, 3] shape fed below.
                    byte[] tensorBuffer = new byte[width * height * 3];
                    int[] outputValues = new int[width * height];

                    // Gets the image data from the bitmap into the buffer.
                    scaledBitmap.getPixels(intValues, 0, width, 0, 0, width, height);

                    // Converts the image data from ARGB to RGB.
                    for (int i = 0; i < intValues.length; ++i) {
                        int pixel = intValues[i];
                        // Alpha is dropped; e.g. pixel 0xFF336699 becomes the bytes 0x33, 0x66,
                        // 0x99.
                        tensorBuffer[i * 3] = (byte) ((pixel >> 16) & 0xFF);
                        tensorBuffer[i * 3 + 1] = (byte) ((pixel >> 8) & 0xFF);
                        tensorBuffer[i * 3 + 2] = (byte) (pixel & 0xFF);
                    }

                    long startTime = System.currentTimeMillis();

                    // Feeds the image data into tensorflow.
                    String imageName = "ImageTensor";
                    long[] shape = {1, height, width, 3};
                    Tensor tensor = TUint8.tensorOf(Shape.of(shape), DataBuffers.of(tensorBuffer, true, false));
                    TensorInference.Node node = TensorInference.Node.parse(imageName);
                    Session.Runner runner = tensorInference.runner;
                    runner.feed(node.name, node.index, tensor);
                    // The tensor is fed on the runner and also recorded in feeds and inputs; the
                    // error log below reads feeds.
                    tensorInference.feeds.add(imageName);
                    tensorInference.inputs.add(tensor);

                    // Registers the output node to fetch.
                    String[] outputNames = {"SemanticPredictions"};
                    tensorInference.clearFetches();
                    // Each name goes into fetches in the same order it is fetched on the runner,
                    // and the result is later found by its position in fetches.
                    for (String fetchName : outputNames) {
                        tensorInference.fetches.add(fetchName);
                        TensorInference.Node outputNode = TensorInference.Node.parse(fetchName);
                        Session.Runner fetchRunner = tensorInference.runner;
                        fetchRunner.fetch(outputNode.name, outputNode.index);
                    }

                    // Runs the inference and collects its outputs and stats.
                    try {
                        // Run metadata is added to runStats, which is created on first use.
                        Session.Runner runRunner = tensorInference.runner;
                        runRunner.setOptions(RunStats.runOptions());
                        Result run = runRunner.runAndFetchMetadata();
                        tensorInference.outputs = run;
                        if (tensorInference.runStats == null) {
                            tensorInference.runStats = new RunStats();
                        }
                        tensorInference.runStats.add(run.getMetadata().get());
                    } catch (RuntimeException e) {
                        Log.e("TensorFlowInferenceInterface",
                                "Failed to run TensorFlow inference with inputs:["
                                        + TextUtils.join(", ", tensorInference.feeds)
                                        + "], outputs:[" + TextUtils.join(", ", tensorInference.fetches) + "]");
                        // Rethrowing ends doInBackground with the exception, so nothing below runs
                        // and no cut-out is saved.
                        throw e;
                    } finally {
                        tensorInference.clearFeeds();
                        // Feeds are cleared and the runner replaced by a fresh one from the
                        // session even on failure, so the used runner is never run again.
                        tensorInference.runner = tensorInference.session.runner();
                    }

                    // intBuffer wraps outputValues, so reading into intBuffer.array() fills
                    // outputValues directly with one int per pixel.
                    IntBuffer intBuffer = IntBuffer.wrap(outputValues);

                    String outputName = "SemanticPredictions";
                    final List<String> fetchNames = tensorInference.fetches;
                    // The name was fetched above, so this check passes here and indexOf finds its
                    // position.
                    if (!fetchNames.contains(outputName)) {
                        throw new RuntimeException(
                                "Node '"
                                        + outputName
                                        + "' was not provided to run(), so it cannot be read");
                    }
                    int outputIndex = fetchNames.indexOf(outputName);
                    tensorInference.outputs.get(outputIndex).asRawTensor().data().asInts().read(intBuffer.array());

                    long endTime = System.currentTimeMillis();

                    Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int i = y * width + x;
                            int pixelColor = outputValues[i];
                            // Value 0 becomes transparent and any other value opaque black, e.g. a
                            // row [0, 15, 0] gives transparent, black, transparent.
                            int color = (pixelColor == 0) ? Color.TRANSPARENT : Color.BLACK;
                            maskBitmap.setPixel(x, y, color);
                        }
                    }
                    mBitmap = maskBitmap;
                }

                // From here on maskBitmap names this field, since the local of that name is out of
                // scope. The reassignments below therefore replace the field, and it ends up
                // holding the mask at photo size.
                this.maskBitmap = mBitmap;

                // The mask was built at scaledWidth x scaledHeight, so the centre-crop offsets are
                // (w - w) / 2 = 0 and the whole mask is kept.
                if (maskBitmap == null) {
                    resizedBitmap = null;
                } else {
                    // Center cropping bitmap.
                    maskBitmap = Bitmap.createBitmap(maskBitmap, (maskBitmap.getWidth() - scaledWidth) / 2,
                            (maskBitmap.getHeight() - scaledHeight) / 2, scaledWidth, scaledHeight);

                    // Resizes the mask to the size of the original image.
                    Bitmap resizedMaskBitmap;
                    Bitmap croppedMask = maskBitmap;
                    if (croppedMask == null) {
                        resizedMaskBitmap = null;
                    } else if (originalWidth > 0 && originalHeight > 0) {
                        int inputWidth = croppedMask.getWidth();
                        int inputHeight = croppedMask.getHeight();
                        if (inputWidth <= originalWidth) {
                            if (inputHeight <= originalHeight) {
                                Bitmap newBitmap = Bitmap.createBitmap(originalWidth, originalHeight, croppedMask.getConfig());
                                Canvas canvas1 = new Canvas(newBitmap);

                                Rect scaleBitmapRect = new Rect(0, 0, croppedMask.getWidth(), croppedMask.getHeight());
                                Rect originalRect = new Rect(0, 0, originalWidth, originalHeight);
                                canvas1.drawBitmap(croppedMask, scaleBitmapRect, originalRect, new Paint(Paint.ANTI_ALIAS_FLAG));
                                resizedMaskBitmap = newBitmap;
                            } else {
                                int yOffset = (croppedMask.getHeight() - originalHeight) / 2;
                                resizedMaskBitmap = Bitmap.createBitmap(croppedMask,
                                        0, yOffset, inputWidth, originalHeight);
                            }
                        } else if (inputHeight <= originalHeight) {
                            // This case comes from rounding, e.g. a 500x2 photo scales by 1.026 to
                            // 513x2, so the middle 500 columns are kept from x = (513 - 500) / 2 =
                            // 6.
                            int xOffset = (croppedMask.getWidth() - originalWidth) / 2;
                            resizedMaskBitmap = Bitmap.createBitmap(croppedMask,
                                    xOffset, 0, originalWidth, inputHeight);
                        } else {
                            float widthScale = (float) originalWidth / inputWidth;
                            float heightScale = (float) originalHeight / inputHeight;
                            resizedMaskBitmap = croppedMask;
                            // The larger of the two ratios is passed to BitmapScaler and the other
                            // dimension is then centre-cropped; a null result leaves the unscaled
                            // mask in place.
                            if (widthScale > heightScale) {
                                Bitmap matchingBitmap = BitmapScaler.scale(croppedMask, widthScale, inputWidth, inputHeight);
                                if (matchingBitmap != null) {
                                    int heightOffset = (matchingBitmap.getHeight() - originalHeight) / 2;
                                    resizedMaskBitmap = Bitmap.createBitmap(matchingBitmap,
                                            0, heightOffset, originalWidth, originalHeight);
                                }
                            } else {
                                Bitmap matchingBitmap = BitmapScaler.scale(croppedMask, heightScale, inputWidth, inputHeight);
                                if (matchingBitmap != null) {
                                    int widthOffset = (matchingBitmap.getWidth() - originalWidth) / 2;
                                    resizedMaskBitmap = Bitmap.createBitmap(matchingBitmap,
                                            widthOffset, 0, originalWidth, originalHeight);
                                }
                            }
                        }
                    } else {
                        resizedMaskBitmap = croppedMask;
                    }

                    maskBitmap = resizedMaskBitmap;
                    // Each offset is half the size difference between mask and photo: 0 when the
                    // mask was resized to the photo. It is positive when a null BitmapScaler
                    // result left it larger. It can be negative when a one-side crop left the
                    // other side smaller.
                    this.offsetX = (maskBitmap.getWidth() - originalWidth) / 2;
                    int offsetY = (maskBitmap.getHeight() - originalHeight) / 2;

                    StoragePaths.offsetX = this.offsetX;
                    StoragePaths.offsetY = offsetY;
                    // The offsets and the resized mask are stored through StoragePaths, and the
                    // offsets replace the values read at the start.
                    StoragePaths.saveMask(activity, maskBitmap);

                    // This reads the field, so it is the resized mask and not the raw model
                    // output.
                    Bitmap mask = this.maskBitmap;
                    if (mask != null) {
                        width = currentGreenScreenBitmap.getWidth();
                        height = currentGreenScreenBitmap.getHeight();
                        Bitmap processedRBitmap;
                        if (width > 0 && height > 0) {
                            Bitmap secondImage = mask;
                            processedRBitmap = Bitmap.createBitmap(width, height,
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas1 = new Canvas(processedRBitmap);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            // DST_IN keeps the photo only where the mask has alpha: value-0 pixels
                            // become transparent, the rest keep their colour, and stretched edges
                            // get partial alpha. The mask is drawn at the origin without the
                            // stored offsets.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas1.drawBitmap(currentGreenScreenBitmap, 0, 0, null);
                            canvas1.drawBitmap(secondImage, 0, 0, paint);
                            paint.setXfermode(null);

                        } else {
                            processedRBitmap = null;
                        }
                        resizedBitmap = processedRBitmap;
                    } else {
                        resizedBitmap = null;
                    }
                }
            }
            // croppedBitmap gets the cut-out, or null when the photo was missing, and that same
            // value is saved through StoragePaths.
            this.croppedBitmap = resizedBitmap;
            StoragePaths.saveCutout(activity, resizedBitmap);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        if (activity != null) {
            activity.runOnUiThread(new ProgressVisibilityRunnable(this, false));
        }
        Bitmap croppedBitmap = this.croppedBitmap;
        // owner.screen must be set and hold a selectedBit, since the selected bitmap's size
        // decides the cut-out's size.
        SecondScreen screen = owner.screen;

        screen.selectedBit.getWidth();
        screen.selectedBit.getHeight();
        int width = screen.selectedBit.getWidth();
        int height = screen.selectedBit.getHeight();
        int[] intValues = new int[width * height];

        // Get pixel data from the selected bitmap
        screen.selectedBit.getPixels(intValues, 0, width, 0, 0, width, height);

        // The mask pixels are left empty.
        int[] maskValues = new int[width * height];
        Bitmap emptyMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        emptyMask.setPixels(maskValues, 0, width, 0, 0, width, height);

        // Scaling to the same width and height keeps the size, and with the all-zero mask the
        // DST_IN pass leaves every pixel of maskedBitmap transparent.
        Bitmap scaledImage = Bitmap.createScaledBitmap(screen.selectedBit, width, height, true);
        Bitmap scaledMask = Bitmap.createScaledBitmap(emptyMask, width, height, true);
        Bitmap maskedBitmap = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskedBitmap);
        Paint selectedBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedBitPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(scaledImage, 0, 0, null);
        canvas.drawBitmap(scaledMask, 0, 0, selectedBitPaint);
        selectedBitPaint.setXfermode(null);
        // Only this bitmap's size is used; it is replaced below by croppedBitmap scaled to that
        // size, when there is one.
        screen.cutoutBitmap = maskedBitmap;

        // croppedBitmap is stretched without filtering to the selected bitmap's size. Without one,
        // the empty cut-out above stays.
        if (croppedBitmap != null) {
            screen.cutoutBitmap = Bitmap.createScaledBitmap(croppedBitmap, screen.cutoutBitmap.getWidth(),
                    screen.cutoutBitmap.getHeight(), false);
        }
        // Posted through the screen only after cutoutBitmap has been assigned, so the runnable
        // sees the final bitmap.
        screen.runOnUiThread(new ShowCutoutRunnable(screen, 1));
    }
}
