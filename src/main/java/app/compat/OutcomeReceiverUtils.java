package app.compat;

import android.os.OutcomeReceiver;

import hj0.f_2;

public abstract class OutcomeReceiverUtils {

    /**
     * Each call makes a new receiver that resumes the given continuation once.
     */
    public static final OutcomeReceiver asOutcomeReceiver( final f_2 continuation) {
        return new ContinuationOutcomeReceiver(continuation);
    }
}
