/*
 * Declares a main Executor getter, an execute2 run method and an h_2 executor getter.
 */
package app.executor;

import j3.h_2;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getMainExecutor();
    void execute2(Runnable r);
    h_2 getSerialExecutor();
}
