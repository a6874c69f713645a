package app.composer.sentiment;

public interface AdapterInjector {
  /**
   * ManagedHiltFragment casts its generatedComponent() result to this type before injecting.
   */
  void inject(SentimentFragment data);
}
