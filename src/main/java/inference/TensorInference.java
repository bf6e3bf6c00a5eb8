package inference;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.tensorflow.Graph;
import org.tensorflow.Result;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;
import org.tensorflow.proto.GraphDef;

/**
 * The segmentation model (assets/lite_model.pb) loaded into a session, with the feeds and fetches
 * of the next run and the outputs of the last one.
 */
public final class TensorInference {
    public final Graph graph = new Graph();
    public final Session session;
    public Session.Runner runner;
    public final List<String> feeds = new ArrayList<>();
    public final List<Tensor> inputs = new ArrayList<>();
    public final List<String> fetches = new ArrayList<>();
    public Result outputs;
    public RunStats runStats;

    public TensorInference(AssetManager assets) {
        try (InputStream in = assets.open("lite_model.pb")) {
            graph.importGraphDef(GraphDef.parseFrom(in));
        } catch (IOException e) {
            throw new RuntimeException("Failed to load model from 'lite_model.pb'", e);
        }
        session = new Session(graph);
        runner = session.runner();
    }

    /** Drops the feeds of the last run and frees their tensors. */
    public void clearFeeds() {
        for (Tensor input : inputs) {
            input.close();
        }
        feeds.clear();
        inputs.clear();
    }

    /** Drops the fetches and frees the outputs of the last run. */
    public void clearFetches() {
        fetches.clear();
        if (outputs != null) {
            outputs.close();
            outputs = null;
        }
    }

    /** A graph node written "name:index"; the index is 0 when it is left out. */
    public static final class Node {
        public final String name;
        public final int index;

        Node(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public static Node parse(String node) {
            int colon = node.lastIndexOf(':');
            if (colon >= 0) {
                try {
                    return new Node(node.substring(0, colon), Integer.parseInt(node.substring(colon + 1)));
                } catch (NumberFormatException e) {
                    // Not an index: the colon is part of the name.
                }
            }
            return new Node(node, 0);
        }
    }
}
