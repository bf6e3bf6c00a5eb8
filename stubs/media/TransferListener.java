// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

import java.io.IOException;

public interface TransferListener {
    void onLoadStarted(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps);

    void onUpstreamDiscarded(SourceKey sourceKey, Timestamps timestamps);

    void onLoadError(int index, SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps, IOException error,
            boolean canceled);

    void onLoadCompleted(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps);

    void onLoadCanceled(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps);
}
