/*
 * Holds four DebounceFlag instances that are all built with the same TimeoutConfig timeout, so
 * creating this class makes that lazy timeout resolve. Each getter returns the same instance on
 * every call.
 */
package app.config6;

public final class DispatcherQueues {
    private final DebounceFlag mainQueue = new DebounceFlag(TimeoutConfig.getTimeout());
    private final DebounceFlag ioQueue = new DebounceFlag(TimeoutConfig.getTimeout());
    private final DebounceFlag defaultQueue = new DebounceFlag(TimeoutConfig.getTimeout());
    private final DebounceFlag computeQueue = new DebounceFlag(TimeoutConfig.getTimeout());

    public final DebounceFlag getIoQueue() {
        return ioQueue;
    }

    public final DebounceFlag getMainQueue() {
        return mainQueue;
    }

    public final DebounceFlag getDefaultQueue() {
        return defaultQueue;
    }

    public final DebounceFlag getComputeQueue() {
        return computeQueue;
    }
}
