/*
 * Static field injectors for FeedQuestionFragment, each assigning one dependency with no null or
 * overwrite check: AppExecutors to appExecutors, CachedItemRepository to categoryManager, and
 * ErrorDispatcher to errorDialog.
 */
package app.injection;

import app.auth.flow.ErrorDispatcher;
import app.executor2.AppExecutors;
import app.repository.CachedItemRepository;

public abstract class InjectionSetters {
    public static void setNavigator(FeedQuestionFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void setViewModelFactory(FeedQuestionFragment instance, CachedItemRepository categoryManager) {
        instance.categoryManager = categoryManager;
    }

    public static void setPresenter(FeedQuestionFragment instance, ErrorDispatcher errorDialog) {
        instance.errorDialog = errorDialog;
    }
}
