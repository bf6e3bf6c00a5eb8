/*
 * Turns a content Uri into a bitmap that fits a square size limit and is upright per its EXIF
 * orientation. loadScaledBitmap decodes the bounds first, picks a sample size, decodes, and scales
 * with a matrix when a side still exceeds the limit. It then gets a file path from getFilePath,
 * reads EXIF from that path and chooses flip or rotate.
 */
package image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ImageUtils {

    public static File tempFile;

    /**
     * Below API 24 the path comes from the provider's _data column, and a null cursor gives null.
     * From 24 on, the content is copied into the files directory and the copy's path is returned;
     * a null cursor or a failed copy gives null. tempFile is overwritten on every call.
     */
    public static String getFilePath(Context ctx, Uri uri) {
        if (Build.VERSION.SDK_INT < 24) {
            Cursor cursor = ctx.getContentResolver().query(uri, new String[]{"_data"}, (String)null, (String[])null, (String)null);
            if (cursor == null) {
                return null;
            } else {
                int column_index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            }
        } else {
            Cursor cursor = ctx.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("_display_name");
                int sizeIndex = cursor.getColumnIndex("_size");
                cursor.moveToFirst();
                String name = cursor.getString(nameIndex);
                String size = Long.toString(cursor.getLong(sizeIndex));
                cursor.close();
                // Only the last segment of the provider's name is used, so the copy stays in the files directory
                tempFile = new File(ctx.getFilesDir(), new File(name).getName());

                try (InputStream inputStream = ctx.getContentResolver().openInputStream(uri);
                     FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                    // The buffer is the available() estimate capped at 1 MiB (1048576 bytes); the
                    // copy loop works with any positive size.
                    int maxBufferSize = 1048576;
                    int bytesAvailable = inputStream.available();
                    int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    // available() may report 0 while data remains; a zero-length buffer never reaches the end
                    if (bufferSize <= 0) {
                        bufferSize = maxBufferSize;
                    }
                    byte[] buffers = new byte[bufferSize];

                    int read;
                    while((read = inputStream.read(buffers)) != -1) {
                        outputStream.write(buffers, 0, read);
                    }
                } catch (Exception exception) {
                    // A failed copy is logged, and no path is returned.
                    Log.e("Exception", exception.getMessage());
                    return null;
                }

            }

            return cursor == null ? null : tempFile.getPath();
        }
    }

    public static Bitmap loadScaledBitmap(Context context, Uri imageUri, float maxImageSize, float minImageSize) {
        Bitmap bitmap;
		try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(imageUri, "r")) {
			FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

			BitmapFactory.Options options1 = new BitmapFactory.Options();
			// Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
			// sample size can be chosen before the real decode.
			options1.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, (Rect) null, options1);

			BitmapFactory.Options options = new BitmapFactory.Options();
			int maxScale = Integer.MAX_VALUE;
			// The limit is the larger of the two arguments, truncated to int.
			int size = (int) (maxImageSize > minImageSize ? maxImageSize : minImageSize);
			int width = Math.max(options1.outWidth, options1.outHeight);

			int scale;
			// Finds the largest scale with scale * size no more than the longer side. Example:
			// size 720 and side 3000 stop at scale 5 (3600 > 3000) and step back to 4.
			for (scale = 1; scale < maxScale; ++scale) {
				if (scale * size > width) {
					scale -= 1;
					break;
				}
			}

			// A longer side shorter than size breaks at scale 1 and steps back to 0, so 0 becomes
			// 1 and the image is decoded at full resolution.
			options.inSampleSize = scale > 0 ? scale : 1;

			bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, (Rect) null, options);
			Matrix resizeMatrix = new Matrix();
			Bitmap resizedBitmap;
			if (bitmap == null) {
				resizedBitmap = bitmap;
			} else {
				if (bitmap.getWidth() <= size && bitmap.getHeight() <= size) {
					resizedBitmap = bitmap;
				} else {
					int bitmapWidth = bitmap.getWidth();
					int bitmapHeight = bitmap.getHeight();
					BitmapFactory.Options dimensionOptions = new BitmapFactory.Options();
					// Scales so the longer side becomes exactly size, rounding each side with
					// +0.5. Example: 750x500 with size 720 gives 720x480.
					float dimension = bitmapHeight > bitmapWidth ? (float) bitmapHeight : (float) bitmapWidth;
					int newWidth = (int) (size / dimension * (float) bitmapWidth + 0.5F);
					int newHeight = (int) (size / dimension * (float) bitmapHeight + 0.5F);
					dimensionOptions.outWidth = newWidth;
					dimensionOptions.outHeight = newHeight;
					resizeMatrix.postScale((float) dimensionOptions.outWidth / (float) bitmap.getWidth(), (float) dimensionOptions.outHeight / (float) bitmap.getHeight());
					// bitmap and resizedBitmap both point at the scaled copy, so the orientation
					// branch below works on it.
					resizedBitmap = bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, resizeMatrix, true);
				}
			}

			parcelFileDescriptor.close();
			// A null path skips EXIF and returns the scaled bitmap as is.
			if (getFilePath(context, imageUri) != null) {
				String filePath = getFilePath(context, imageUri);
				ExifInterface exif = new ExifInterface(filePath);
				// A missing Orientation tag reads as 1, the upright value.
				int orientation = exif.getAttributeInt("Orientation", 1);
				// 2 mirrors left-right and 4 mirrors top-bottom; 3, 6 and 8 rotate by 180, 90 and
				// 270 degrees; 5, 7, 1 and any other value return the bitmap unchanged, since
				// resizedBitmap and bitmap are the same object here.
				return orientation == 2 ? flip(bitmap, true, false) :
						orientation == 3 ? rotate(bitmap, 180.0F) :
								orientation == 4 ? flip(bitmap, false, true) :
										orientation == 5 ? bitmap :
												orientation == 6 ? rotate(bitmap, 90.0F) :
														orientation == 7 ? resizedBitmap :
																orientation == 8 ? rotate(bitmap, 270.0F) : bitmap;
			} else {
				return resizedBitmap;
			}
		} catch (OutOfMemoryError outOfMemoryError) {
			outOfMemoryError.printStackTrace();
			return null;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
    }

    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // A -1 scale mirrors across an axis; createBitmap shifts the transformed result back to a
        // zero origin, keeping the size.
        matrix.preScale(horizontal ? -1.0F : 1.0F, vertical ? -1.0F : 1.0F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        // For 90 and 270 degrees createBitmap returns a bitmap with width and height swapped.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so any Throwable escapes; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
