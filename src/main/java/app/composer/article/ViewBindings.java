package app.composer.article;

import app.menu.BlockMenu;
import app.menu.CreateMenuProvider;

public abstract class ViewBindings {
  /**
   * Writes fields directly, so DravaVikFragment must keep them visible to this package.
   */
  public static void injectBlockMenu(DravaVikFragment fragment, BlockMenu blockMenu) {
    fragment.dravaVikOptionsDialog = blockMenu;
  }

  public static void injectCreateMenuProvider(DravaVikFragment fragment, CreateMenuProvider createMenuProvider) {
    fragment.composerOptionDialog = createMenuProvider;
  }
}
