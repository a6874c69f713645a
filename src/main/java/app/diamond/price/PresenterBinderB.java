/*
 * Static helper that stores an AccountSelectorSource in DiamondSendingConfirmFragment's
 * accountSelectorHelper field, replacing any earlier value.
 */
package app.diamond.price;

import data.account.AccountSelectorSource;

public abstract class PresenterBinderB {
  public static void bindPresenter(DiamondSendingConfirmFragment diamondSendingConfirmFragment, AccountSelectorSource accountSelectorSource){
    diamondSendingConfirmFragment.accountSelectorHelper = accountSelectorSource;
  }
}
