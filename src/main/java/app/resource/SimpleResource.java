/*
 * Glide Resource holding one value that is rejected at construction if null: get returns it,
 * getSize reports 1, recycle does nothing, and getResourceClass gives the value's runtime class.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public abstract class SimpleResource implements Resource {

  protected final Object value;

  public SimpleResource(Object value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public final Object get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {

  }

  @Override
  public Class getResourceClass() {
    return value.getClass();
  }

}
