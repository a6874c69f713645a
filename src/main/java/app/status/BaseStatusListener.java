package app.status;

import app.printer.StatusPrinter;
import app.support.ContextAwareBase;
import app.support.LifeCycle;

import java.io.PrintStream;
import java.util.List;

/**
 * An abstract base class for status listeners that print to a {@link PrintStream}.
 * When the listener starts, it can print any status messages which may
 * have been reported before it was started.
 */
public abstract class BaseStatusListener extends ContextAwareBase implements
        StatusListener, LifeCycle {

    boolean started = false;
    String header;

    /**
     * Simple policy to print previously stored status messages upon start.
     */
    long threshold = 300L;

    /**
     * True when the status is younger than threshold milliseconds. For example, with now at 1000
     * and a threshold of 300, a timestamp of 750 is 250 old and prints, while 700 is 300 old and
     * does not.
     */
    private boolean isWithinThreshold(long currentTimeInMillis,
                                      long potentiallyOldTimestamp) {
        return (currentTimeInMillis - potentiallyOldTimestamp) < threshold;
    }

    /**
     * Print the given {@link Status} instance to the print stream of this listener.
     */
    private void printStatus(Status status) {
        StringBuilder sb = new StringBuilder();
        // When a header is set, it is repeated in front of every printed status.
        if (header != null) {
            sb.append(header);
        }
        StatusPrinter.appendStatus(sb, "", status);
        getPrintStream().print(sb);
    }

    protected abstract PrintStream getPrintStream();
    /**
     * Print previously recorded status messages whose timestamps
     * are not deemed too old.
     * <p/>
     * The age of the status events is judged by the value of
     * {@link #threshold} field. Messages prior to the threshold age are not
     * printed.
     */
    private void printPreviousStatuses() {
        // Without a context there is no status manager, so nothing is replayed.
        if (context == null)
            return;

        long now = System.currentTimeMillis();
        // Iterates the manager's copy rather than its live list.
        List<Status> filteredList = context.getStatusManager().getCopyOfStatusList();

        for (Status status : filteredList) {
            if (isWithinThreshold(now, status.getTimestamp())) {
                printStatus(status);
            }
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void addStatusEvent(Status status) {
        // Events that arrive before start() or after stop() are dropped, not queued.
        if (!started)
            return;

        printStatus(status);
    }

    @Override
    public void start() {
        started = true;
        // A threshold of zero or less skips replaying earlier statuses. Later events still print.
        if (threshold > 0) {
            printPreviousStatuses();
        }
    }

    @Override
    public void stop() {
        started = false;
    }

}
