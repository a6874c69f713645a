package app.composer.sentiment;

public interface AdapterInjector {
  /**
   * ManagedHiltFragment casts its I3() result to this type before injecting.
   */
  void inject(SentimentFragment data);
}
