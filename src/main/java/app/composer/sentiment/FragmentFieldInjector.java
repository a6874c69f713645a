/*
 * Static setters that write a DisplayInfoProvider, a CreateMenuProvider and a BlockMenu into three
 * DravaVikFragment fields. Each is a bare assignment with no null check, so whatever is passed is
 * stored as given.
 */
package app.composer.sentiment;

import app.ui.display.DisplayInfoProvider;

import app.menu.BlockMenu;
import app.menu.CreateMenuProvider;

public abstract class FragmentFieldInjector {
  public static void injectPreferences(DravaVikFragment instance,
      DisplayInfoProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRouter(DravaVikFragment instance,
      CreateMenuProvider createMenuProvider) {
    instance.composerOptionDialog = createMenuProvider;
  }

  public static void injectAnalytics(DravaVikFragment instance,
      BlockMenu dravaVikMenuProvider) {
    instance.dravaVikOptionsDialog = dravaVikMenuProvider;
  }
}
