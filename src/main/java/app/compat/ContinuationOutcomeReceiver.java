/*
 * Adapts an Android OutcomeReceiver to a Kotlin coroutine Continuation. The first onResult or
 * onError resumes the continuation with the value or a failure Result, and the inherited
 * AtomicBoolean flag turns every later callback into a no-op.
 */
package app.compat;

import android.os.OutcomeReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

final class ContinuationOutcomeReceiver
        extends AtomicBoolean
        implements OutcomeReceiver
{
    private final Continuation continuation;

    public ContinuationOutcomeReceiver( Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError( Throwable error) {
        // compareAndSet flips false to true exactly once, so the continuation is never resumed
        // twice, even across threads.
        if (this.compareAndSet(false, true)) {
            Continuation target = continuation;

            Result.Companion companion = Result.Companion;
            target.resumeWith(ResultKt.createFailure(error));
        }
    }

    public void onResult( Object result) {
        if (this.compareAndSet(false, true)) {

            continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ')';
    }
}
