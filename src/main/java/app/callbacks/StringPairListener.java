/*
 * Callback that receives two strings, optionally with a subscription action.
 */
package app.callbacks;

import app.schema.InboxSubscriptionActionEnum;

public interface StringPairListener {
  void onStringPair(String first, String second);
  void onStringPairWithParams(String first,String second, InboxSubscriptionActionEnum inboxSubscriptionActionEnum);
}
