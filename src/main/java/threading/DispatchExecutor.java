/*
 * Executor whose mode picks where a task runs: mode 0 hands it to the executor of the shared
 * MainThreadHelper's delegate, and every other mode runs it at once on the calling thread.
 */
package threading;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(
       Runnable runnable
	) {
		switch (mode) {
			case 0:
				MainThreadHelper.getInstance().delegate.executor.execute(runnable);
				return;
			case 1:
				runnable.run();
				return;
			default:
				runnable.run();
				return;
		}
    }

    public static final DispatchExecutor mainThread = new DispatchExecutor(0);
    public static final DispatchExecutor immediate = new DispatchExecutor(1);
    public static final DispatchExecutor unconfined = new DispatchExecutor(2);
}
