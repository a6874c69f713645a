/*
 * AuthActivityBase's inject casts its generated component to this type and calls injectAuth.
 */
package app.auth;

public interface AuthInjector {
  public void injectAuth(FacebookLinkFragment fragment);
}
