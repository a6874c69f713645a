/*
 * Static setters that write the composer activity's dependencies into its public fields, one field
 * per call, with no checks.
 */
package app.composer.inject;

import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity;
import com.meltatra.longtunman.manager.data.ArticleDataManager;

import app.config5.RemoteConfigRepository;
import app.draft.DraftRepository;
import app.executor2.AppExecutors;

public abstract class ComposerActivityFields {

    /**
     * The DraftRepository goes into composerAutoSaveUtil, whatever the parameter name suggests.
     */
    public static void injectAnalytics(ComposerActivity instance, DraftRepository analytics) {
        instance.composerAutoSaveUtil = analytics;
    }

    /**
     * Stores the RemoteConfigRepository in remoteConfigRepository.
     */
    public static void injectTracker(ComposerActivity instance, RemoteConfigRepository tracker) {
        instance.remoteConfigRepository = tracker;
    }

    public static void injectArticleDataManager(ComposerActivity instance, ArticleDataManager articleDataManager) {
        instance.articleDataManager = articleDataManager;
    }

    /**
     * Stores the AppExecutors instance in appExecutors.
     */
    public static void injectRepository(ComposerActivity instance, AppExecutors repository) {
        instance.appExecutors = repository;
    }
}
