/*
 * Lets a generated component inject dependencies into an ArticleCategoryFragment.
 */
package app.composer.article;

public interface PickerInjector {
  void inject(ArticleCategoryFragment fragment);
}
