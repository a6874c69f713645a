/*
 * Lets a generated component inject dependencies into a ComposerOptionsFragment.
 */
package app.composer.article;

public interface ChildInjector {
  void inject(ComposerOptionsFragment fragment);
}
