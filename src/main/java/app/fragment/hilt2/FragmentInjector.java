package app.fragment.hilt2;

import com.meltatra.longtunman.manager.data.ArticleDataManager;

import app.auth.flow.ErrorDispatcher;

// Hilt injector for RescheduleFragment
public abstract class FragmentInjector {

    /**
     * Sets the error dispatcher of the fragment.
     */
    public static void setBditErrorDialog(RescheduleFragment instance, ErrorDispatcher dialog) {
        // Direct field write; the dispatcher is stored as given, with no null check.
        instance.bditErrorDialog = dialog;
    }

    /**
     * Sets the article data manager of the fragment.
     */
    public static void setArticleManager(RescheduleFragment instance, ArticleDataManager manager) {
        // Direct field write; the manager is stored as given, with no null check.
        instance.articleManager = manager;
    }
}
