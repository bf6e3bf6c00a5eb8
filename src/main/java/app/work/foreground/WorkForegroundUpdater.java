/*
 * Moves a running work item into the foreground on a background executor and reports the outcome
 * through a future. The method a returns that future at once and queues a task on taskExecutor.
 * The task looks up the work spec by id, hands the foreground info to the processor, then starts
 * the foreground service with an intent built for that id.
 */
package app.work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class WorkForegroundUpdater implements v1.e_2 {
    static {
        v1.h_2.e("WMFgUpdater");
    }

    public final d2.a_2 foregroundProcessor;
    public final h2.a_2 taskExecutor;

    /**
     * Taken from the database once in the constructor and reused by every call to a.
     */
    public final e2.q_2 workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, d2.a_2 foregroundProcessor, h2.a_2 taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.p();
    }

    @Override
    public final q8.a_2<Void> a(final Context context, final UUID id, final v1.d_2 info) {
        final g2.c_2 future = new g2.c_2<>();
        h2.a_2 taskExecutor = this.taskExecutor;
        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    if (!(future.h instanceof g2.a_2.b_2)) {
                        String workSpecId = id.toString();
                        v1.m_2 workSpec = ((e2.r_2) workSpecDao).f(workSpecId);
                        // A missing spec, or one for which b() is true, is rejected with this
                        // message; the catch below turns it into a failed future.
                        if (workSpec == null || workSpec.b()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        d2.a_2 foregroundProcessor = WorkForegroundUpdater.this.foregroundProcessor;
                        v1.d_2 foregroundInfo = info;
                        w1.c_2 processor = (w1.c_2) foregroundProcessor;
                        // The processor receives the info before the service intent is sent for
                        // the same id.
                        processor.f(workSpecId, foregroundInfo);
                        Intent intent = androidx.work.impl.foreground.a_2.b(context, workSpecId, info);
                        context.startService(intent);
                    }
                    // Completes with null both after a successful start and when the check above
                    // skipped the work.
                    future.k(null);
                } catch (Throwable throwable) {
                    future.l(throwable);
                }

            }
        };
        h2.b_2 executor = (h2.b_2) taskExecutor;
        // Only queues the task; a returns without waiting for it.
        executor.a(task);
        return future;
    }
}
