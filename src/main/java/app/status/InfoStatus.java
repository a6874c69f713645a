/*
 * Status fixed at the INFO level; it has no constructor that takes a throwable.
 */
package app.status;

public class InfoStatus extends BaseStatus {

    public InfoStatus(String msg, Object origin) {
        super(INFO, msg, origin);
    }
}
