/*
 * Background thread that waits up to timeoutMillis on a latch with a count of one, then calls the
 * listener's onTimeout if the wait runs out or is interrupted. The listener is held weakly, so
 * once it has been collected no call is made and timedOut stays false. Construction starts the
 * thread.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public final WeakReference<TimeoutListener> listenerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutThread( TimeoutListener listener, long timeoutMillis) {
        this.listenerRef = new WeakReference<>(listener);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting in the constructor means the timeout counts from construction.
        this.start();
    }

    @Override public void run() {
        try {
            // await returns false only when the time runs out before the latch reaches zero; a
            // zero or negative timeout checks once without waiting.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onTimeout();
                    // Set after the callback, so it stays false if onTimeout throws.
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is handled like an expired timeout
            TimeoutListener listener = listenerRef.get();
            if (listener != null) {
                listener.onTimeout();
                timedOut = true;
            }
        }
    }
}
