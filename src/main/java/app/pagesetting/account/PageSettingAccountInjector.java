/*
 * Injection interface whose one method takes a PageSettingAccountActivity.
 */
package app.pagesetting.account;

import com.meltatra.longtunman.feature.pageSetting.account.PageSettingAccountActivity;

public interface PageSettingAccountInjector {
    void inject(PageSettingAccountActivity activity);
}
