package app.settings.account;

public interface AppleLinkInjector {
  /**
   * Called from AccountFieldsAdapter.inject, at most once per fragment instance.
   */
  public void injectAppleLink(AppleLinkFragment fragment);
}
