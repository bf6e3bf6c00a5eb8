// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source made of child sources: its sinks hold the listeners, and by default a child's keys and
 * times are its own.
 */
public class Host {
    public final LoadSink loadSink = new LoadSink(new CopyOnWriteArrayList<>(), null);
    public final DataSink dataSink = new DataSink(new CopyOnWriteArrayList<>(), null);

    public long adjustTime(Object childKey, long time) {
        return time;
    }

    public SourceKey resolveSourceKey(Object childKey, SourceKey sourceKey) {
        return sourceKey;
    }

    public void notifyChild(Object childKey) {
    }
}
