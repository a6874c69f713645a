package app.coroutine2;

import ki0.d_2;
import kotlinx.coroutines.Job;
import nm0.c2_2;

/**
 * Wraps one Job; cancel() passes only that Job to c2_2.c.
 */
public final class JobCancelHandle implements d_2 {
    private final Job job;

    public JobCancelHandle(Job job2) {
        this.job = job2;
    }

    @Override
    public void cancel() {
        c2_2.c(this.job, null, 1, null);
    }
}
