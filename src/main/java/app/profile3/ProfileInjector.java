package app.profile3;

public interface ProfileInjector {
  /**
   * ComponentHiltFragment casts its I3() result to this type before injecting.
   */
  void inject(FeedInvestFragment data);
}
