package app.data.codec;

public interface Matcher2 {

    /**
     * Predicate over an InboxOptionDialog; returns true when it matches.
     */
    public abstract boolean matches(InboxOptionDialog inboxOptionDialog);

}
