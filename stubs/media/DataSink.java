// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

import java.util.List;

public final class DataSink {
    public final List<SinkListener> listeners;
    public final SourceKey sourceKey;

    public DataSink(List<SinkListener> listeners, SourceKey sourceKey) {
        this.listeners = listeners;
        this.sourceKey = sourceKey;
    }
}
