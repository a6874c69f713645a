package app.auth6;

public interface AuthInjector {
  /**
   * BaseAuthFragment casts its generatedComponent() result to this type before injecting.
   */
  void inject(ChatRoomFragment data);
}
