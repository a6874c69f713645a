package app.compat;

import android.os.OutcomeReceiver;

import dj0.m_2;
import dj0.n_2;

import hj0.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resumes the continuation at most once; the inherited boolean records that an outcome arrived.
 */
final class ContinuationOutcomeReceiver
        extends AtomicBoolean
        implements OutcomeReceiver
{
    private final f_2 continuation;

    public ContinuationOutcomeReceiver( f_2 continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError( Throwable error) {
        // Only the first of onResult or onError resumes; later calls are ignored.
        if (this.compareAndSet(false, true)) {
            f_2 target = continuation;

            m_2.a_2 companion = m_2.b;
            target.resumeWith(m_2.b(n_2.a(error)));
        }
    }

    public void onResult( Object result) {
        if (this.compareAndSet(false, true)) {

            continuation.resumeWith(m_2.b(result));
        }
    }

    @Override
    public String toString() {
        // Shows whether an outcome has already been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ')';
    }
}
