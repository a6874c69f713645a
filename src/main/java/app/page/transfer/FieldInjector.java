/*
 * Static setters that write dependencies straight into PageCategoryFragment fields, so those
 * fields must be visible within this package. A method's name does not tell which field it sets,
 * so read the body. Each value is stored as given, with no null check.
 */
package app.page.transfer;

import app.business.data.PageRepository;

import app.auth.flow.ErrorDispatcher;

import app.repository.AccountRepository;

public abstract class FieldInjector {

    public static void injectScheduler(
      PageCategoryFragment instance,
      ErrorDispatcher value
    ) {
        instance.errorDialog = value;
    }

    public static void injectNavigator(
      PageCategoryFragment instance,
      PageRepository value
    ) {
        instance.pageUtil = value;
    }

    public static void injectLogger(
      PageCategoryFragment instance,
      AccountRepository value
    ) {
        instance.userManager = value;
    }
}
