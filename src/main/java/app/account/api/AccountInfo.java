/*
 * Read-only view of one account entry: title, subtitle, URL, icon URL and an enabled flag.
 */
package app.account.api;

public interface AccountInfo {

    String getTitle4();

    String getSubtitle();

    String getUrl();

    boolean isEnabled();

    String getIconUrl();
}
