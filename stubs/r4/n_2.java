// Stand-in for a transport-backend internal that BackendTask names (the log response); not served here.
package r4;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public abstract class n_2 {

    public static n_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long nextRequestWaitMillis = 0L;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                nextRequestWaitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new h_2(nextRequestWaitMillis);
    }
}
