/*
 * Opens the matching composer screen for a new article, video or podcast on behalf of an author.
 * openComposer waits for the activity's verification check; launchComposer then picks an intent by
 * article type and starts it through one of the activity result launchers passed in. For text
 * articles, it also checks the draft repository to decide between resuming an auto-saved draft and
 * starting fresh. The draft repository and the launchers are the only state this class keeps
 * beyond ActionsViewModel.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.feed.util.LoginRedirect
import app.callback.StringCallback
import app.draft.DraftRepository
import app.repository.AccountRepository
import app.rating.RatingPrompt
import app.schema.ArticleType
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.graphql4.GraphqlClient
import app.screen.AnimationConfig
import accountactions.AccountInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import article.tts.TtsPlayer
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import appstore.AppStoreInteractor

class DravaVikDelegate(
    currentUserProvider: AuthRepository, bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher, bditApolloClient: GraphqlClient,
    photoSizeUtil: ImageSizes, articleManager: ArticleCommentRepository,
    modalDisplayUtil: LoginRedirect, sinkManager: SinkManager, getActivity: () -> BaseActivity?,
    getFragment: (() -> Fragment?)?, getDisposable: () -> CompositeDisposable, getBuilderOptions: () -> Any, appRatingManager: RatingPrompt,
    appStoreInteractor: AppStoreInteractor, userManager: AccountRepository,
    externalAnalyticsUtil: AnalyticsLogger,
    shareInteractor: ShareOptionsDialog,
    textToSpeechUtil: TtsPlayer, accountInteractor: AccountInteractor, audioClient: AudioService2,
    stringCallback: StringCallback?,
    private val composerAutoSaveUtil: DraftRepository,
    private val activityLaunchers: ArticleNavigator.ActivityLaunchers?,
) : ActionsViewModel(
    currentUserProvider, bditAlertDialog,
    bditErrorDialog, bditApolloClient, modalDisplayUtil, articleManager,
    userManager, appStoreInteractor, photoSizeUtil, sinkManager, getActivity, getFragment, getDisposable, getBuilderOptions, appRatingManager, externalAnalyticsUtil, shareInteractor, textToSpeechUtil, accountInteractor, audioClient, stringCallback, activityLaunchers
) {

    companion object {
        private fun launchComposer(
            self: DravaVikDelegate,
            articleType: ArticleType,
            tags: Array<TopicData>?,
            category: String?,
            socialCluster: Category?,
            authorId: String,
            authorType: AuthorType,
        ) {
            // Nothing launches without an activity. Nothing launches either when activityLaunchers
            // or the chosen launcher is null.
            self.withActivity { launcherActivity ->
                when (articleType) {
                    ArticleType.read -> {
                        // supported is true when any of tags, category or socialCluster is given;
                        // it is passed to the create intent and blocks resuming a draft.
                        val supported = tags != null || category != null || socialCluster != null
                        val saved = self.composerAutoSaveUtil.getSaveDataForAccount(authorId)
                        // The draft resumes only when the author is the current user, nothing is
                        // preset and a save exists for that author. For example, the current user
                        // opening a read composer for themselves, with no presets and a saved
                        // draft, gets the resume intent. Adding a category instead gives a fresh
                        // create intent with supported set to true.
                        val intent = if (self.currentUserProvider.getCurrentUserId() == authorId && !supported && saved != null) {
                            // Resume the current user's auto-saved draft
                            ComposerArticleActivity.createUserSaveCacheIntent(launcherActivity)
                        } else {
                            ComposerArticleActivity.createCreateIntent(
                                launcherActivity, authorId,
                                authorType, category, supported, tags?.toList(), socialCluster,
                                null
                            ).apply {
                                // The open and close animation extras are added only to the create
                                // intent; the resume intent carries none.
                                putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM.res1)
                                putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM.res2)
                                putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM.res3)
                                putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM.res4)
                            }
                        }
                        // Both read intents, resume and create, go through the composer launcher.
                        self.activityLaunchers?.composerLauncher()?.launch(intent)
                    }
                    ArticleType.video -> {
                        // Video uses the topic launcher with the video intent for this author.
                        self.activityLaunchers?.topicLauncher()?.launch(
                            ComposerMediaActivity.Launcher.createVideoIntent(
                                launcherActivity,
                                authorId,
                                authorType
                            )
                        )
                    }
                    ArticleType.audio -> {
                        // Audio uses the pick-image launcher with the podcast intent; any other
                        // article type launches nothing.
                        self.activityLaunchers?.pickImageLauncher()?.launch(
                            ComposerMediaActivity.Launcher.createPodcastIntent(
                                launcherActivity,
                                authorId,
                                authorType
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Opens the composer for [articleType] once the activity's [checkVerifiedOrRun] lets it run.
     */
    override fun openComposer(
        articleType: ArticleType,
        authorId: String,
        authorType: AuthorType,
        category: String?,
        tags: Array<TopicData>?,
        socialCluster: Category?,
    ) {
        // withActivity supplies the activity whose checkVerifiedOrRun gates the launch. The
        // arguments are reordered here to match launchComposer's parameter list.
        withActivity {
            it.checkVerifiedOrRun {
                launchComposer(this, articleType, tags, category, socialCluster, authorId, authorType)
            }
        }
    }
}
