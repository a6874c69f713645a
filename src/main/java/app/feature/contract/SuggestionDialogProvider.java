/*
 * Creates an account summary for the suggestion dialog from a query, and ArticleMenu data from a
 * token and three boolean flags.
 */
package app.feature.contract;

import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher;

import app.menu.ArticleMenu;

public interface SuggestionDialogProvider {
  SuggestionDialogLauncher.AccountSummary createSuggestionDialog(String query);
  ArticleMenu.ArticleMenuData createRequest(String token, boolean first, boolean second, boolean third);
}
