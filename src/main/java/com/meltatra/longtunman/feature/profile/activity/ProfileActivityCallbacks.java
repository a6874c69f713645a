/*
 * Declares three callbacks: one toggles loading, one shows the empty state and one selects a tab
 * from account data.
 */
package com.meltatra.longtunman.feature.profile.activity;

public interface ProfileActivityCallbacks {
  void setLoading(boolean loading);

  void showEmptyState();

  void selectTab(BaseUserProfileActivity.AccountData accountData);
}
