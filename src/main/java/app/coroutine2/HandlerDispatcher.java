package app.coroutine2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Adapts an Rx scheduler to coroutines: plain dispatch goes to scheduler.scheduleDirect, delays go to
 * its delayed scheduleDirect.
 */
public final class HandlerDispatcher extends CoroutineDispatcher implements Delay {
    private final Scheduler scheduler;

    public HandlerDispatcher(Scheduler scheduler2) {
        this.scheduler = scheduler2;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context is ignored; every block takes the same path.
        this.scheduler.scheduleDirect(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuationL) {
        // resumeUndispatched with this dispatcher avoids a second hop through dispatch. The
        // delayed task is disposed if the continuation is cancelled first.
        CancellableUtil.disposeOnCancellation(continuationL, this.scheduler.scheduleDirect(() -> continuationL.resumeUndispatched(this, Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS));
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // The block runs from the scheduler with no dispatch of its own.
        Disposable task = this.scheduler.scheduleDirect(block, timeMillis, TimeUnit.MILLISECONDS);
        return () -> task.dispose();
    }

    @Override
    public String toString() {
        return this.scheduler.toString();
    }

    @Override
    public boolean equals(Object other) {
        // Two dispatchers match only when they share the same scheduler instance; hashCode uses
        // the same identity.
        return (other instanceof HandlerDispatcher) && ((HandlerDispatcher) other).scheduler == this.scheduler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.scheduler);
    }
}
