package app.status;

import java.util.List;

/**
 * The <code>StatusManager</code> is used for the management and
 * storage of incoming <code>Status</code> instances.
 *
 * @see Status
 * @see WarnStatus
 * @see InfoStatus
 * @see ErrorStatus
 */
public interface StatusManager {
    /**
     * Adds a <code>Status</code> object.
     */
    public void add(Status status);

    /**
     * Returns the list of events collected so far.
     *
     * @return the list stored in this manager
     */
    public List getStatusList();

    /**
     * Returns a copy of the events collected so far.
     *
     * @return events collected so far
     */
    public List getCopyOfStatusList();

    /**
     * Registers an {@link StatusListener StatusListener} to receive
     * all future status events.
     */
    public void addStatusListener(StatusListener listener);

    /**
     * Unregisters an {@link StatusListener StatusListener}.
     *
     * @param statusListener the listener to be removed
     */
    public boolean removeStatusListener(StatusListener statusListener);

}
