package app.auth6;

public interface AuthInjector {
  /**
   * BaseAuthFragment casts its I3() result to this type before injecting.
   */
  void inject(ChatRoomFragment data);
}
