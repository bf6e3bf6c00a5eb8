/*
 * Relays load events from a child source to a host's listeners, rewriting the source key and times
 * through the host on the way. The same four Object fields take different types depending on the
 * constructor. The Host constructor supplies the Host, LoadSink and DataSink that the callbacks
 * cast to. The first constructor fills them with loader objects, and the no-argument one with a
 * pool, map, list and set. Each callback first calls updateState, which resolves the key and
 * rebuilds the sinks when it changed, then forwards the event with times passed through
 * shiftTimestamps.
 */
package media.transfer;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import media.DataSink;
import media.Host;
import media.LoadInfo;
import media.LoadSink;
import media.SinkListener;
import media.SourceKey;
import media.Timestamps;
import media.TransferListener;
import media.Values;

import work.TaskFactory;

public final class TransferEventRelay implements TransferListener, SinkListener {
    /**
     * Set once by getInstance; because that method is synchronized, concurrent first calls still
     * create a single relay.
     */
    public static TransferEventRelay instance;
    public Object key;
    public Object loadSink;
    public Object dataSink;
    public Object host;

    public TransferEventRelay(Context context, TaskFactory factory) {
        // The loaders get the application context rather than the one passed in, which matters
        // because this relay can live in the static instance.
        context = context.getApplicationContext();
        this.key = new KeyLoader(context, factory);
        this.loadSink = new LoadSinkLoader(context, factory);
        this.dataSink = new DataSinkLoader(context, factory);
        this.host = new HostLoader(context, factory);
    }

    public static synchronized TransferEventRelay getInstance(
            Context context, TaskFactory factory) {
        // Later calls ignore their arguments and return the first relay, even when given a
        // different context or factory.
        if (null == instance) {
            instance = new TransferEventRelay(context, factory);
        }
        return instance;
    }

    public TransferEventRelay(Host host, Object key) {
        this.host = host;
        // Both sinks start with a null source key and are built from the host's listener
        // collections; updateState replaces them when the resolved key differs.
        this.loadSink = new LoadSink(host.loadSink.listeners, null);
        this.dataSink = new DataSink(host.dataSink.listeners, null);
        this.key = key;
    }

    public TransferEventRelay() {
        this.key = new Pools.SimplePool<>(10);
        this.loadSink = new SimpleArrayMap<>();
        this.dataSink = new ArrayList<>();
        this.host = new HashSet<>();
    }

    /**
     * Topological sort.
     */
    public final void visit(Object node, ArrayList sorted, HashSet visiting) {
        // Depth-first search. Nodes already in sorted are finished; a node still in visiting means
        // a back edge and hence a cycle. This only works on an instance from the no-argument
        // constructor, where loadSink is a SimpleArrayMap of edge lists.
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry gets null and is treated as a leaf with no dependencies.
        ArrayList edges = (ArrayList) ((SimpleArrayMap) this.loadSink).getOrDefault(node, null);
        if (edges != null) {
            for (Object next : edges) {
                this.visit(next, sorted, visiting);
            }
        }
        // Leaving visiting after the subtree is done lets a node reached again by another path be
        // found in sorted instead of being reported as a cycle.
        visiting.remove(node);
        // Appending after the recursion puts every dependency before the node that lists it, e.g.
        // with edges A to B and B to C, visiting A appends C, B, A.
        sorted.add(node);
    }

    public final Timestamps shiftTimestamps(Timestamps timestamps) {
        Host host0 = (Host) this.host;
        // Both ends go through host.adjustTime with this relay's key; when neither moves, the
        // original object is returned and no new Timestamps is made.
        long startTime = timestamps.startTime;
        startTime = host0.adjustTime(this.key, startTime);
        Host host1 = (Host) this.host;
        long endTime = timestamps.endTime;
        endTime = host1.adjustTime(this.key, endTime);
        if (startTime == timestamps.startTime && endTime == timestamps.endTime) {
            return timestamps;
        }
        // dataType and descriptor carry over unchanged; only the two times are replaced.
        return new Timestamps(timestamps.dataType, timestamps.descriptor, startTime, endTime);
    }

    public final boolean updateState(SourceKey sourceKey) {
        // A null key stays null and skips resolution; a non-null key the host cannot resolve makes
        // this return false, so the caller drops the event.
        SourceKey resolved = sourceKey != null ? ((Host) this.host).resolveSourceKey(this.key, sourceKey) : null;
        if (sourceKey != null && resolved == null) {
            return false;
        }

        ((Host) this.host).notifyChild(this.key);
        // The host is notified for every accepted event before the sinks are checked. Values.equal
        // compares each sink's key with the resolved one, so a new key builds fresh sinks while
        // repeat events for the same key reuse them.
        LoadSink sink = (LoadSink) this.loadSink;
        if (!Values.equal(sink.sourceKey, resolved)) {
            this.loadSink = new LoadSink(((Host) this.host).loadSink.listeners, resolved);
        }
        DataSink sink1 = (DataSink) this.dataSink;
        if (!Values.equal(sink1.sourceKey, resolved)) {
            this.dataSink = new DataSink(((Host) this.host).dataSink.listeners, resolved);
        }
        return true;
    }

    @Override
    public final void onLoadStarted(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps) {
        // loadSink is read only after updateState returns, so the event reaches the sink rebuilt
        // for its key rather than the previous one.
        if (this.updateState(sourceKey)) {
            ((LoadSink) this.loadSink).loadStarted(loadInfo, this.shiftTimestamps(timestamps));
        }
    }

    @Override
    public final void onUpstreamDiscarded(SourceKey sourceKey, Timestamps timestamps) {
        if (this.updateState(sourceKey)) {
            ((LoadSink) this.loadSink).upstreamDiscarded(this.shiftTimestamps(timestamps));
        }
    }

    @Override
    public final void onLoadError(int index, SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps,
            IOException error, boolean canceled) {
        // index is not forwarded; error and canceled pass through unchanged.
        if (this.updateState(sourceKey)) {
            ((LoadSink) this.loadSink).loadError(loadInfo, this.shiftTimestamps(timestamps), error, canceled);
        }
    }

    @Override
    public final void onLoadCompleted(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps) {
        if (this.updateState(sourceKey)) {
            ((LoadSink) this.loadSink).loadCompleted(loadInfo, this.shiftTimestamps(timestamps));
        }
    }

    @Override
    public final void onLoadCanceled(SourceKey sourceKey, LoadInfo loadInfo, Timestamps timestamps) {
        if (this.updateState(sourceKey)) {
            ((LoadSink) this.loadSink).loadCanceled(loadInfo, this.shiftTimestamps(timestamps));
        }
    }
}
