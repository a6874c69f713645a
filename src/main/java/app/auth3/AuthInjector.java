/*
 * Declares one method taking a GoogleLinkFragment; AuthHiltActivity calls it on its component to
 * inject fields.
 */
package app.auth3;

public interface AuthInjector {
    void injectAuthActivity(GoogleLinkFragment googleLinkFragment);
}
