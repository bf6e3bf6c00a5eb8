package app.util;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of the single-thread executors that CommonUtils.createExecutor hands out.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public static final WorkerThreadFactory INSTANCE = new WorkerThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "WorkerThread");
    }
}
