package app.feature.contract;

/**
 * Builds question menu data (QuestionMenuProvider's or QuestionMenuProvider2's) from a search query string.
 */
public interface SearchRequestFactory<T> {
  T createSearchRequest(String query);
}
