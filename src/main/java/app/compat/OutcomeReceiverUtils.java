/*
 * Factory that wraps a coroutine Continuation as a one-shot OutcomeReceiver.
 */
package app.compat;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;

public abstract class OutcomeReceiverUtils {

    public static final OutcomeReceiver asOutcomeReceiver( final Continuation continuation) {
        return new ContinuationOutcomeReceiver(continuation);
    }
}
