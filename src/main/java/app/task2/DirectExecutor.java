/*
 * Runs each submitted Runnable immediately on the calling thread, so any exception it throws
 * reaches the caller directly.
 */
package app.task2;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
