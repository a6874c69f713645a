/*
 * Lets a generated component inject dependencies into a TopicsSummaryFragment.
 */
package app.composer.article;

public interface DialogInjector {
  void inject(TopicsSummaryFragment fragment);
}
