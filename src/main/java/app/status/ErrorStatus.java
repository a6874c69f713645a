/*
 * Status fixed at the ERROR level, with or without an attached throwable.
 */
package app.status;

public class ErrorStatus extends BaseStatus {

    public ErrorStatus(String msg, Object origin) {
        super(ERROR, msg, origin);
    }

    public ErrorStatus(String msg, Object origin, Throwable t) {
        super(ERROR, msg, origin, t);
    }

}
