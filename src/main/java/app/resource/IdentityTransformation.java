package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import app.cache.key.k_2;

import app.resource2.c_2;

public final class IdentityTransformation implements k_2 {

  /**
   * The single shared instance; the cast in getInstance always succeeds.
   */
  private static final k_2 INSTANCE = new IdentityTransformation();

  private IdentityTransformation() {
  }

  public static IdentityTransformation getInstance() {
    return (IdentityTransformation) INSTANCE;
  }

  @Override
  public c_2 a(Context context, c_2 resource, int width, int height) {
    // Returns the input unchanged and ignores context, width and height.
    return resource;
  }

  /**
   * Writes nothing into the digest, so it adds no bytes to any key.
   */
  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }
}
