/*
 * Creates threads from the default factory and names each with a running counter, starting at
 * WorkManager-WorkTimer-thread-0.
 */
package app.work.foreground;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {

    /**
     * Read for the name, then incremented, so the second thread is named ...-thread-1.
     */
    public int threadCount = 0;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        newThread.setName(new StringBuilder("WorkManager-WorkTimer-thread-").append(threadCount).toString());
        threadCount++;
        return newThread;
    }
}
