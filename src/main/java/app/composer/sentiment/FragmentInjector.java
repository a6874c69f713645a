package app.composer.sentiment;

public interface FragmentInjector {
  /**
   * HiltRecyclerAdapter casts its I3() result to this type before injecting.
   */
  void inject(DravaVikFragment data);
}
