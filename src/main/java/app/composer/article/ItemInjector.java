/*
 * Lets a generated component inject dependencies into an ArticleCategoryEditFragment.
 */
package app.composer.article;

public interface ItemInjector {
  void inject(ArticleCategoryEditFragment fragment);
}
