/*
 * Shares one target object and an integer kind across three callback interfaces, and each method
 * casts the target to the type it expects. In a, kind 1 posts a gzip-compressed JSON batch and
 * maps the outcome to a result of status code, optional redirect URL and wait time. Any other kind
 * groups Cursor rows into sets held in a Map. onActivityResult handles a Boolean result using
 * SelectPhotoActivity's camera image uri, and f may call g(0L) on a subscriber.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;
import com.valtelor.photo.backgroundchanger.activity.SelectPhotoActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import image.ImageConfig;
import image.ImageUtils;
import image.StoragePaths;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import w4.a_2;

public final class BackendTask implements androidx.activity.result.ActivityResultCallback, z4.w_2.a_2, a7.f_2 {
    /**
     * Selects the branch in a: 1 runs the HTTP upload and any other value runs the cursor
     * grouping; the other two methods ignore it.
     */
    public final int kind;
    public final Object target;

    public BackendTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object a(Object input) {
        try {
            switch (kind) {
                case 1: {
                    q4.c_2 backend = (q4.c_2) target;
                    q4.c_2.a_2 request = (q4.c_2.a_2) input;
                    a_2.e("Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend's g field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // check below and are returned with their Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty(
                            "User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, gzip stream first, so the compressed body
                    // is complete before getResponseCode is called.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        a9.d_2 encoder = backend.a;
                        r4.j_2 batch = request.b;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        a9.e_2 config = encoder.a;
                        // Built from the buffered writer plus the four values of the encoder's
                        // config; the batch goes to f, then h runs and b is flushed.
                        a9.f_2 jsonWriter = new a9.f_2(
                                bufferedWriter,
                                config.a, config.b,
                                config.c, config.d);
                        jsonWriter.f(batch);
                        jsonWriter.h();
                        jsonWriter.b.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new q4.c_2.b_2(500, null, 0L);
                    } catch (y8.b_2 | IOException e) {
                        a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new q4.c_2.b_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    a_2.e("Status Code: %d", responseCode);
                    a_2.a("CctTransportBackend",
                            "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    a_2.a(
                            "CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Example: 307 returns (307, Location URL, 0); 404 returns (404, null, 0);
                    // only 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new q4.c_2.b_2(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the response Content-Encoding header
                        // is exactly gzip; any other value is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream contentStream =
                                     "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                             ? new GZIPInputStream(inputStream)
                                             : inputStream) {
                            // The body is parsed by r4.n_2.a, and field a of the r4.h_2 result
                            // becomes the wait value returned with status 200.
                            long nextRequestWaitMillis = ((r4.h_2) r4.n_2.a(
                                    new BufferedReader(new InputStreamReader(contentStream)))).a;
                            return new q4.c_2.b_2(responseCode, null, nextRequestWaitMillis);
                        }
                    } else {
                        String headerField = connection.getHeaderField("Location");
                        return new q4.c_2.b_2(responseCode, new URL(headerField), 0L);
                    }
                }
                default: {
                    Map metadataByContext = (Map) target;
                    // Column 0 is the long key, and columns 1 and 2 are the two strings of each
                    // entry.
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        Set<z4.w_2.b_2> values = (Set<z4.w_2.b_2>) metadataByContext.get(contextId);
                        // Example: rows (5,a,b) and (5,c,d) share one set under key 5; a key-6 row
                        // creates another.
                        if (values == null) {
                            values = new HashSet<>();
                            metadataByContext.put(contextId, values);
                        }
                        values.add(new z4.w_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SelectPhotoActivity activity = (SelectPhotoActivity) target;
        boolean it = (Boolean) obj;
        // A false result does nothing; a true result with no stored uri is only logged.
        if (it) {
            Uri uri = activity.cameraImageUri;
            if (uri != null) {
                ImageConfig config = ImageConfig.INSTANCE;
                float maxSize = ImageConfig.maxImageSize;
                // maxImageSize is passed as both the width and the height limit; a null bitmap
                // ends the handler without saving or navigating.
                Bitmap loadScaledBitmap = ImageUtils.loadScaledBitmap(activity, uri, maxSize, maxSize);
                if (loadScaledBitmap != null) {
                    // The bitmap is kept in the static ImageConfig field and written to
                    // temp_original_bitmap.png before SecondScreen opens with position and
                    // listPosition.
                    ImageConfig.cachedBitmap = loadScaledBitmap;
                    StoragePaths.saveBitmap(activity, loadScaledBitmap, "temp_original_bitmap.png");
                    activity.startActivity(new Intent(activity, SecondScreen.class).putExtra("position", activity.position).putExtra("listPosition", activity.listPosition));
                }
            } else {
                Log.d("myCameraImage", "image is not save");
            }
        }
    }

    @Override
    public final void f(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        m9.j0_2 subscriber = (m9.j0_2) obj;
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean syncScheduled;
            // Field g is read under the subscriber's monitor; g(0L) is called only when that flag
            // was false and both earlier conditions held.
            synchronized (subscriber) {
                syncScheduled = subscriber.g;
            }
            if (!syncScheduled) {
                subscriber.g(0L);
            }
        }
    }
}
