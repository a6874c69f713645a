/*
 * Glide Transformation that returns the given resource unchanged, shared as a single instance
 * through getInstance.
 */
package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {

  private static final Transformation INSTANCE = new IdentityTransformation();

  private IdentityTransformation() {
  }

  public static IdentityTransformation getInstance() {
    return (IdentityTransformation) INSTANCE;
  }

  @Override
  public Resource transform(Context context, Resource resource, int width, int height) {
    return resource;
  }

  /**
   * Adds no bytes to the digest, so applying this transformation leaves the disk cache key
   * unchanged.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
