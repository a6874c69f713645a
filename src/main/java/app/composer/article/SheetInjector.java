/*
 * Lets a generated component inject dependencies into an ArticleSentimentEditFragment.
 */
package app.composer.article;

public interface SheetInjector {
  void inject(ArticleSentimentEditFragment fragment);
}
