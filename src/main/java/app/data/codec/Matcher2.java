package app.data.codec;

import app.boost.detail.InboxOptionDialog;

/**
 * Declares a boolean test applied to an InboxOptionDialog.
 */
public interface Matcher2 {

    public abstract boolean matches(InboxOptionDialog inboxOptionDialog);

}
