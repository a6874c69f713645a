package app.ui.binding;

/**
 * bind never reads its argument, so any ItemInfo, including null, is accepted.
 */
public abstract class ViewBinders {

  // Intentionally does nothing.
  public static void bind(ItemInfo i) {
  }
}
