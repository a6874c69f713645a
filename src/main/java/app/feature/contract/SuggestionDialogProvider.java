package app.feature.contract;

import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher;

import app.menu.ArticleMenuProvider;

/**
 * The three boolean flags of createRequest are positional, so keep the call order.
 */
public interface SuggestionDialogProvider {
  SuggestionDialogLauncher.AccountSummary createSuggestionDialog(String query);
  ArticleMenuProvider.ArticleMenuData createRequest(String token, boolean first, boolean second, boolean third);
}
