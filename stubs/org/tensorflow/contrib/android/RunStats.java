// Stand-in for TensorFlow Android's RunStats (its native library is Android-only): the traced run options and the stats of the runs added.
package org.tensorflow.contrib.android;

import java.util.ArrayList;
import java.util.List;

import org.tensorflow.proto.RunMetadata;
import org.tensorflow.proto.RunOptions;
import org.tensorflow.proto.StepStats;

public final class RunStats {
    public final List<StepStats> steps = new ArrayList<>();

    /** Options that make a run report its step stats. */
    public static RunOptions runOptions() {
        return RunOptions.newBuilder().setTraceLevel(RunOptions.TraceLevel.FULL_TRACE).build();
    }

    public void add(RunMetadata metadata) {
        steps.add(metadata.getStepStats());
    }
}
