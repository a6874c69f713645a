/*
 * Abstract base for status events. It stores level, message, origin, an optional throwable and the
 * creation time, and it can hold child statuses. The effective level takes the children into
 * account recursively, and equality and hashing use only level and message. toString renders the
 * effective level's label, the origin, the message and the throwable on one line, for example
 * "ERROR in X - msg".
 */
package app.status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A immutable object representing an event occurring in the execution of the
 * program.  {@link StatusManager} stores and
 * manipulates statuses.
 * <p/>
 */
public abstract class BaseStatus implements Status {

    final Object origin;
    final String message;
    int level;
    List children;
    Throwable throwable;
    long timestamp;


    BaseStatus(int level, String message, Object origin) {
        this(level, message, origin, null);
    }

    BaseStatus(int level, String message, Object origin, Throwable t) {
        this.level = level;
        this.message = message;
        this.origin = origin;
        this.throwable = t;

        // The timestamp is taken at construction in epoch milliseconds, so it records when the
        // status was created, not when it was stored.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Get the level of this status and of its children as well. Return the level of this status
     * or that of the child, whichever is higher.
     *
     * @return level of this status and its children
     */
    @Override
    public synchronized int getEffectiveLevel() {
        int result = this.level;
        // Recurses through each child's own getEffectiveLevel, so a WARN (1) status with an ERROR
        // (2) grandchild reports 2.
        for (Iterator<Status> it = iterator(); it.hasNext(); ) {
            Status s = (Status) it.next();
            if (s.getEffectiveLevel() > result) {
                result = s.getEffectiveLevel();
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        // Two statuses with the same level and message are equal even when their origins,
        // throwables or timestamps differ; hashCode uses the same two fields, so the two methods
        // agree.
        final BaseStatus other = (BaseStatus) o;
        if (level != other.level)
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        return true;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public synchronized boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + level;
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        return result;
    }

    /**
     * A single shared empty list supplies the iterator whenever children is null.
     */
    static private final List EMPTY_LIST = new ArrayList(0);

    @Override
    public synchronized Iterator iterator() {
        if (children == null) {
            return EMPTY_LIST.iterator();
        } else {
            return children.iterator();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int eLevel = getEffectiveLevel();
        // There is no default branch, so a level other than 0, 1 or 2 gets no label, and the text
        // then starts with " in" or with the space before the message.
        switch (eLevel) {
            case INFO:
                sb.append("INFO");
                break;
            case WARN:
                sb.append("WARN");
                break;
            case ERROR:
                sb.append("ERROR");
        }
        if (origin != null) {
            sb.append(" in ");
            sb.append(origin);
            sb.append(" -");
        }
        sb.append(" ");
        sb.append(message);
        if (throwable != null) {
            sb.append(" ");
            sb.append(throwable);
        }

        return sb.toString();
    }

}
