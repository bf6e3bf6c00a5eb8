package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What MainThreadHelper works through: the main-thread handler (made lazily under lock), an
 * executor that hands tasks to the main thread, and a small pool for disk work.
 */
public final class MainThreadDelegate {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final Executor executor = runnable -> MainThreadHelper.getInstance().postToMainThread(runnable);
    public final ExecutorService diskExecutor = Executors.newFixedThreadPool(4);

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
