/*
 * Static helper that stores an AccountSelectorSource in DiamondSendingFragment's
 * accountSelectorHelper field, replacing any earlier value.
 */
package app.diamond.price;

import data.account.AccountSelectorSource;

public abstract class PresenterBinderA {

  public static void bindPresenter(DiamondSendingFragment diamondSendingFragment, AccountSelectorSource accountSelectorSource){
    diamondSendingFragment.accountSelectorHelper = accountSelectorSource;
  }
}
