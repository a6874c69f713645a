/*
 * Builds SponsorMenuProvider.SponsorMenuData from an account id.
 */
package app.feature.contract;

import app.menu.SponsorMenuProvider;

public interface ProfileRequestFactory {
  SponsorMenuProvider.SponsorMenuData createProfileRequest(String accountId);
}
