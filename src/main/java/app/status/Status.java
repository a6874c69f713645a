package app.status;

import java.util.Iterator;

/**
 * A immutable object representing an event occurring in the execution of the
 * program.  {@link StatusManager} stores and
 * manipulates statuses.
 *
 */
public interface Status {
    /**
     * Levels grow with severity. BaseStatus and StatusUtil compare them numerically, so the order
     * of these values matters.
     */
    public final static int INFO = 0;
    public final static int WARN = 1;
    public final static int ERROR = 2;

    public Long getTimestamp();

    public int getEffectiveLevel();

    public int getLevel();

    public String getMessage();

    public Throwable getThrowable();

    public Iterator iterator();

    public boolean hasChildren();
}
