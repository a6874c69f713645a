/*
 * Implements ExecutorProvider with two paths. The main Executor posts each Runnable to a Handler
 * on the main Looper, and the h_2 instance built around the supplied Executor backs both execute2
 * and getSerialExecutor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import j3.h_2;

import java.util.concurrent.Executor;

public class DefaultExecutorProvider implements ExecutorProvider {
    private final Executor mainExecutor;
    private final h_2 serialExecutor;
    /**
     * Bound to the main Looper at construction, so posted work runs on the UI thread whichever
     * thread calls execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultExecutorProvider(Executor executor) {
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable r) {
                postToMain(r);
            }
        };
        this.serialExecutor = new h_2(executor);

    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void execute2(Runnable r) {
      serialExecutor.execute(r);
    }

    @Override
    public h_2 getSerialExecutor() {
        return this.serialExecutor;
    }
    public void postToMain(Runnable r) {
        mainHandler.post(r);
    }

}
