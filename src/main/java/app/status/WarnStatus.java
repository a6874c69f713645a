/*
 * Status fixed at the WARN level, with an optional attached throwable.
 */
package app.status;

public class WarnStatus extends BaseStatus {

    public WarnStatus(String msg, Object origin) {
        super(Status.WARN, msg, origin);
    }

    public WarnStatus(String msg, Object origin, Throwable t) {
        super(Status.WARN, msg, origin, t);
    }

}
