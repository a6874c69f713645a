package app.composer.sentiment;

import app.composer.article.DravaVikFragment;

public interface FragmentInjector {
  /**
   * HiltRecyclerAdapter casts its generatedComponent() result to this type before injecting.
   */
  void inject(DravaVikFragment data);
}
