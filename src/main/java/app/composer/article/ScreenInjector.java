/*
 * Lets a generated component inject dependencies into an ArticleSentimentFragment.
 */
package app.composer.article;

public interface ScreenInjector {
  void inject(ArticleSentimentFragment fragment);
}
