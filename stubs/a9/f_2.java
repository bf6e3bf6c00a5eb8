// Stand-in for a transport-backend internal that BackendTask names (its JSON writer); not served here.
package a9;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class f_2 {
    public final Writer b;

    public f_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.b = writer;
    }

    public f_2 f(Object value) throws IOException {
        b.write(String.valueOf(value));
        return this;
    }

    public void h() throws IOException {
        b.flush();
    }
}
