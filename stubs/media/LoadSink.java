// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

import java.io.IOException;
import java.util.List;

/**
 * Hands each load event on to every listener, tagged with this sink's source key.
 */
public final class LoadSink {
    public final List<TransferListener> listeners;
    public final SourceKey sourceKey;

    public LoadSink(List<TransferListener> listeners, SourceKey sourceKey) {
        this.listeners = listeners;
        this.sourceKey = sourceKey;
    }

    public void loadStarted(LoadInfo loadInfo, Timestamps timestamps) {
        for (TransferListener listener : listeners) {
            listener.onLoadStarted(sourceKey, loadInfo, timestamps);
        }
    }

    public void upstreamDiscarded(Timestamps timestamps) {
        for (TransferListener listener : listeners) {
            listener.onUpstreamDiscarded(sourceKey, timestamps);
        }
    }

    public void loadError(LoadInfo loadInfo, Timestamps timestamps, IOException error, boolean canceled) {
        for (TransferListener listener : listeners) {
            listener.onLoadError(0, sourceKey, loadInfo, timestamps, error, canceled);
        }
    }

    public void loadCompleted(LoadInfo loadInfo, Timestamps timestamps) {
        for (TransferListener listener : listeners) {
            listener.onLoadCompleted(sourceKey, loadInfo, timestamps);
        }
    }

    public void loadCanceled(LoadInfo loadInfo, Timestamps timestamps) {
        for (TransferListener listener : listeners) {
            listener.onLoadCanceled(sourceKey, loadInfo, timestamps);
        }
    }
}
