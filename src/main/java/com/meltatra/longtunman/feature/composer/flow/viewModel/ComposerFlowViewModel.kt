/*
 * Drives a multi-screen post composer: each time the hosting activity's top fragment changes,
 * onFragmentChanged picks the next screen, moving from an editor through the category picker and
 * options screen to a save. Reaching the options screen triggers saveArticle. It runs the
 * subclass's requestSaveFlow off the main thread, may look up a page's boost credit, then writes
 * the new article id into the shared flow data and publishes an ArticleSaveData on
 * articleSaveLiveData. Every flow step reads the shared `data` object, which is restored from
 * SavedStateHandle on creation and written back by saveState.
 */
package com.meltatra.longtunman.feature.composer.flow.viewModel

import app.account4.toAccountModel
import app.analytics.EventTracker
import app.analytics.AnalyticsLogger
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import app.base2.BaseActivity
import app.business.data.BusinessRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.community.summary.CommunitySummaryFragment
import app.composer.article.DravaVikFragment
import app.composer.sentiment.SentimentFragment
import app.config5.RemoteConfigRepository
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.ArticleFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.composer.options.CategoryMenuContainerFragment
import app.composer.article.ComposerOptionsFragment
import podcast.composer.PodcastComposerFragment
import context.ContextProvider
import app.schema.ArticleStatus
import app.schema.ArticleType
import sheet.InfoSheetFragment
import app.belvovio.BelvoVioFragment

abstract class ComposerFlowViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val errorDialog: ErrorDispatcher,
    private val businessUtil: BusinessRepository,
    private val configProvider: RemoteConfigRepository,
    private val currentUserProvider: CurrentUserProvider,
    protected val contextProvider: ContextProvider
) : ViewModel() {
    /**
     * The getter swaps in a fresh composite once the old one is disposed, because RxJava disposes
     * anything added to a disposed CompositeDisposable at once; without this, saves started after
     * onDestroy would be cancelled immediately.
     */
    private var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }

    /**
     * Only assigned here when the saved state holds it; otherwise it must be set from outside
     * before any flow method or saveState runs, or a lateinit access exception is thrown.
     */
    lateinit var data: DravaVikFlowDataProtocol

    /**
     * Receives one value per successful save; nothing is posted on failure, so observers only ever
     * see saved articles.
     */
    val articleSaveLiveData = MutableLiveData<ArticleSaveData>()

    init {
        savedStateHandle.get<DravaVikFlowDataProtocol>(SAVED_DATA)?.let {
            data = it
        }
    }

    abstract fun onArticleDataReady(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?,
        dravaVikType: ComposerActivity.DravaVikType,
        defaultTopicList: Array<TopicData>?,
        canChangeIdentity: Boolean,
        defaultCategory: Category?
    )

    /**
     * saveArticle subscribes to this on the io scheduler; it must emit the stored article and
     * whether it was an edit, which decides the credit lookup.
     */
    abstract fun requestSaveFlow(activity: BaseActivity): Single<ArticleSaveResponseData>

    /**
     * Called on the main thread right after data.flowData.articleId is updated and before
     * articleSaveLiveData is posted.
     */
    abstract fun onArticleIdSet()

    private fun showOptionFragment(activity: ComposerActivity) {
        activity.replaceFragment(
            ComposerOptionsFragment.newInstance(),
            CREATE_POST_OPTIONS_TAG
        )
    }

    /**
     * Loading is switched on here; only the error branch below switches it off and re-enables the
     * next menu item.
     */
    private fun saveArticle(activity: ComposerActivity) {
        activity.setLoading(true)
        disposables.add(
            requestSaveFlow(activity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    val articleSavedData = response.articleFragment

                    // Newly published read articles of a page also need the page's available boost credit
                    if (response.isEditedArticle.not() &&
                        articleSavedData.articleContentFragment.type == ArticleType.read &&
                        articleSavedData.articleContentFragment.articleCoverAndBlocksFragment.articleBlocksFragment.status == ArticleStatus.published &&
                        articleSavedData.articleContentFragment.creator.accountFragment.toAccountModel().type == AuthorType.PAGE
                    ) {
                        // Reached only for a new (not edited), read-type, published article whose
                        // creator is a page; the page id comes from the flow data's authorId,
                        // which must be non-null here.
                        currentUserProvider.fetchBoostSelection(
                            businessId = null,
                            pageId = data.flowData.authorId!!
                        )
                            .map { metaData ->
                                val business = metaData.business

                                // With a business, credit is credit_max minus payable_balance of
                                // the matching business, e.g. 100 and 30 give 70; if no entry
                                // matches or it has no finance, the configured initial credit is
                                // used. Without a business the credit is 0.
                                val availableCredit = if (business != null) {
                                    metaData.availableBusinesses.firstOrNull {
                                        it.businessShortFragment.id == business.id
                                    }?.finance?.run {
                                        credit_max.toFloat() - payable_balance.toFloat()
                                    } ?: configProvider.config.initialCredit.toFloat()
                                } else {
                                    0F
                                }
                                Pair<ArticleFragment, Float?>(articleSavedData, availableCredit)
                            }
                            .onErrorReturnItem(Pair(articleSavedData, 0F))
                    } else {
                        // A null credit marks the case where no lookup was done, distinct from a
                        // looked-up 0.
                        Single.just(Pair<ArticleFragment, Float?>(articleSavedData, null))
                    }
                }
                .subscribe(
                    { article ->
                        val articleSavedData = article.first
                        val creditAmount = article.second
                        val articleContent = articleSavedData.articleContentFragment

                        // Storing the id makes later onFragmentChanged calls treat the article as
                        // existing, so editor screens lead straight to options instead of the
                        // category picker.
                        data.flowData.articleId = articleContent.id
                        onArticleIdSet()
                        articleContent.creator.accountFragment.toAccountModel().let { user ->
                            articleSaveLiveData.value = ArticleSaveData(
                                articleId = articleContent.id,
                                articleStatus = articleContent.articleCoverAndBlocksFragment.articleBlocksFragment.status,
                                authorId = user.id,
                                authorType = user.type,
                                availableCredit = creditAmount
                            )
                        }
                    },
                    { e ->
                        activity.setLoading(false)
                        activity.nextMenuItem?.isEnabled = true
                        if (e is BditCoreError) {
                            // This server code gets a dedicated message that includes the
                            // configured per-article link limit; all other errors use the generic
                            // conversion.
                            if (e.errorCode == "exceed_limit_external_link_block_per_article") {
                                errorDialog.handleError(
                                    activity,
                                    ErrorInfo(
                                        contextProvider.context.getString(
                                            R.string.create_post__external_link_limit_error,
                                            configProvider.config.maxExternalLinkPerArticle.toString()
                                        )
                                    )
                                )
                            } else {
                                errorDialog.handleError(activity, e.toErrorInfo())
                            }
                        } else {
                            errorDialog.handleError(activity, e.toErrorInfo())
                        }
                    }
                )
        )
    }

    fun showTopicFragment(activity: ComposerActivity) {
        InfoSheetFragment.newInstance().show(
            activity.supportFragmentManager,
            TAG_TOPIC_FRAGMENT_TAG
        )
    }

    fun showTopicSummary(activity: ComposerActivity) {
        activity.replaceFragment(
            CommunitySummaryFragment.newInstance(),
            TOPIC_SUMMARY_FRAGMENT_TAG
        )
    }

    /**
     * A SentimentFragment or CategoryMenuContainerFragment on top triggers back navigation; an
     * editor fragment advances to category or options; the options fragment triggers a save; any
     * other fragment is ignored.
     */
    fun onFragmentChanged(activity: ComposerActivity, topFragment: Fragment) {
        when (topFragment) {
            is SentimentFragment -> activity.handleBackNavigation()
            is DravaVikFragment, is PodcastComposerFragment, is BelvoVioFragment -> {
                // Only a new article with no category yet is sent to the category picker; an
                // existing article or one with a category goes to options.
                if (data.flowData.articleId == null) {
                    if (data.flowData.categoryId == null) {
                        showCategoryFragment(activity)
                    } else {
                        showOptionFragment(activity)
                    }
                } else {
                    showOptionFragment(activity)
                }
            }
            is CategoryMenuContainerFragment -> {
                activity.handleBackNavigation()
                // The options screen is added only if it is not already in the fragment manager,
                // so returning from the category picker does not stack a second copy.
                if (activity.findFragmentByTag(CREATE_POST_OPTIONS_TAG) == null) {
                    showOptionFragment(activity)
                }
            }
            is ComposerOptionsFragment -> {
                // Reaching the options fragment counts as the save action: the click is logged,
                // then the save starts.
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        "save",
                        "ComposerFlowViewModel"
                    )
                )
                saveArticle(activity)
            }
            else -> {}
        }
    }

    /**
     * Requires `data` to be initialized; the stored value is what init restores after process
     * recreation.
     */
    fun saveState() {
        savedStateHandle[SAVED_DATA] = data
    }

    /**
     * After this the disposables getter yields a new composite, so the view model can still start
     * work later.
     */
    fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Joins at most three topic names; e.g. five topics A to E give "A, B, C" wrapped in the
     * "selected" string resource, exactly three give the plain "A, B, C", and none give an empty
     * string.
     */
    fun getTopicsLabel(context: Context): String {
        val commaSeparated = data.flowData
            .topicSelectedList.take(3).joinToString(", ") { topic ->
                topic.topicName
            }
        val result: String = if (data.flowData.topicSelectedList.size > 3) {
            context.getString(R.string.create_post__option_community_selected, commaSeparated)
        } else {
            commaSeparated
        }
        return result
    }

    /**
     * Passes the current category id for preselection, and the flag is true only when the composer
     * type is an Answer.
     */
    fun showCategoryFragment(activity: ComposerActivity) {
        activity.replaceFragment(
            CategoryMenuContainerFragment.newInstance(
                data.flowData.categoryId,
                CategoryMenuListFragment.Mode.COMPOSER,
                data.flowData.dravaVikType is ComposerActivity.DravaVikType.Answer
            ),
            CREATE_POST_CATEGORY_TAG
        )
    }

    /**
     * availableCredit is null when no credit lookup applied, and 0 when the author had no business
     * or the lookup failed.
     */
    data class ArticleSaveData(
        val articleId: String,
        val articleStatus: ArticleStatus,
        val authorId: String,
        val authorType: AuthorType,
        val availableCredit: Float?
    )

    /**
     * isEditedArticle true skips the boost credit lookup in saveArticle.
     */
    data class ArticleSaveResponseData(
        val articleFragment: ArticleFragment,
        val isEditedArticle: Boolean
    )

    /**
     * Parcelable so the whole flow state can be kept in SavedStateHandle under SAVED_DATA.
     */
    interface DravaVikFlowDataProtocol : Parcelable {
        fun getAutoSaveData(): ComposerBlocksAutoSavedData?
        fun getSaveData(): ComposerBlocksSavedData?
        val flowData: DravaVikFlowData
        fun shouldSave(): Boolean
    }

    companion object {
        const val TAG_TOPIC_FRAGMENT_TAG = "TAG_TOPIC_FRAGMENT_TAG"
        const val TOPIC_SUMMARY_FRAGMENT_TAG = "TOPIC_SUMMARY_FRAGMENT_TAG"
        /**
         * Also used by findFragmentByTag in onFragmentChanged to detect an options screen already
         * shown.
         */
        private const val CREATE_POST_OPTIONS_TAG = "OPTION_FRAGMENT_TAG"
        private const val CREATE_POST_CATEGORY_TAG = "CATEGORY_FRAGMENT_TAG"
        private const val SAVED_DATA = "SAVED_DATA"
    }
}
