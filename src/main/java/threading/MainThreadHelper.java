/*
 * Lazily created shared TaskExecutor that forwards disk work and main-thread posting to a
 * replaceable delegate, which starts as its own MainThreadDelegate.
 */
package threading;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.util.Objects;

public final class MainThreadHelper extends TaskExecutor {
    public static volatile MainThreadHelper instance;
    public final MainThreadDelegate defaultDelegate = new MainThreadDelegate();
    public MainThreadDelegate delegate = this.defaultDelegate;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the lock makes concurrent first calls create only one.
     */
    public static MainThreadHelper getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (MainThreadHelper.class) {
                MainThreadHelper result;
                if (instance != null) {
                    result = instance;
                } else {
                    MainThreadHelper created = new MainThreadHelper();
                    instance = created;
                    result = created;
                }

                return result;
            }
        }
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        this.delegate.diskExecutor.execute(runnable);
    }

    public final boolean isMainThread() {
        // The delegate is only checked for null; the answer comes from comparing the main Looper's
        // thread with the current thread.
        Objects.requireNonNull(this.delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        MainThreadDelegate delegate = this.delegate;
        // The handler is built lazily on the main Looper; the second check under delegate.lock
        // keeps two first callers from each creating one.
        if (delegate.handler == null) {
            synchronized (delegate.lock) {
                if (delegate.handler == null) {
                    delegate.handler = MainThreadDelegate.createHandler(Looper.getMainLooper());
                }
            }
        }

        delegate.handler.post(runnable);
    }
}
