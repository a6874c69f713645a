/*
 * Mutable builder for SaveOptions: the no-argument constructor starts with the flag false and no
 * session id, and the other copies both values from existing options.
 */
package app.auth4;

public final class SaveOptionsBuilder {
    protected Boolean forceSaveDialog;
    protected String logSessionId;

    public SaveOptionsBuilder() {
        this.forceSaveDialog = Boolean.FALSE;
    }

    public final SaveOptionsBuilder setLogSessionId(String logSessionId) {
        // Returns this so calls can be chained.
        this.logSessionId = logSessionId;
        return this;
    }

    public SaveOptionsBuilder(SaveOptions options) {
        this.forceSaveDialog = options.isForceSaveDialog();
        this.logSessionId = options.getLogSessionId();
    }
}
