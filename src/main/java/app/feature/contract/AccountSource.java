/*
 * Maps an account id to a LorvaRenMenuProvider.HideMenuData value through one lookup.
 */
package app.feature.contract;

import app.menu.LorvaRenMenuProvider;

public interface AccountSource {
  LorvaRenMenuProvider.HideMenuData getAccountLoader(String accountId);
}
