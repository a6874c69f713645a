package app.coroutine2;

import io.reactivex.rxjava3.functions.Cancellable;
import kotlinx.coroutines.Job;

/**
 * Wraps one Job; cancel() cancels only that Job.
 */
public final class JobCancelHandle implements Cancellable {
    private final Job job;

    public JobCancelHandle(Job job2) {
        this.job = job2;
    }

    @Override
    public void cancel() {
        this.job.cancel(null);
    }
}
