/*
 * Lets a generated component inject dependencies into a PageCategoryEditActivity.
 */
package app.category2;

import com.meltatra.longtunman.feature.category.activity.PageCategoryEditActivity;

public interface PageCategoryEditActivityInjector {
  void inject(PageCategoryEditActivity activity);
}
