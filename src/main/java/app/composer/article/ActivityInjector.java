package app.composer.article;

public interface ActivityInjector {
  /**
   * HiltFragmentBase casts its component to this to fill DravaVikFragment fields.
   */
  void inject(DravaVikFragment fragment);
}
