/*
 * Static setters that place an InboxSubscriptionRepository and an InboxMenuProvider into two
 * ChatRoomFragment fields, one plain assignment per method.
 */
package app.auth6;

import app.menu.InboxMenuProvider;
import app.repository.InboxSubscriptionRepository;

public abstract class AuthFieldInjector {
  public static void injectUserStore(ChatRoomFragment instance,
      InboxSubscriptionRepository repository) {
    instance.inboxSubscriptionManager = repository;
  }

  public static void injectSession(ChatRoomFragment instance,
      InboxMenuProvider inboxMenuProvider) {
    instance.inboxSubscriptionActionOptionsDialog = inboxMenuProvider;
  }
}
