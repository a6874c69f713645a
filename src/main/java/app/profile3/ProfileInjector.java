package app.profile3;

public interface ProfileInjector {
  /**
   * ComponentHiltFragment casts its generatedComponent() result to this type before injecting.
   */
  void inject(FeedInvestFragment data);
}
