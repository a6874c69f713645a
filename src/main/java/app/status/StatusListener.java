package app.status;

/**
 * A StatusListener receives and processes events received by the {@link
 * StatusManager}.
 * <p/>
 */
public interface StatusListener {
    /**
     * This method is part of the mechanism for receiving events from
     * {@link StatusManager}.
     *
     * @param status the incoming status event
     */
    public void addStatusEvent(Status status);
}
