package app.feature.contract;

import app.menu.QuestionMenuProvider;

/**
 * Builds question menu data from a search query string.
 */
public interface SearchRequestFactory {
  QuestionMenuProvider.QuestionData createSearchRequest(String query);
}
