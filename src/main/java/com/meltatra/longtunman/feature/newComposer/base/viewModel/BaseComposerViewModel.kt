/*
 * Keeps the state of a post composer in a SavedStateHandle and exposes it to the UI as StateFlows,
 * leaving screen actions, titles, screen loading and the actual save to subclasses. Setters write
 * the handle-backed states, and derived flows recompute whenever their inputs change. submit()
 * calls the subclass's loadDraft, optionally fetches the page's revenue share, and publishes the
 * saved article as a one-shot Event on the save result flow. Failures go out as Events on the
 * error flow, and navigation requests go out on the navigation flow.
 */
package com.meltatra.longtunman.feature.newComposer.base.viewModel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppConfig
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.account4.toAccountModel
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import composer.ComposerNavigation.ComposerState
import app.config5.RemoteConfigRepository
import event.Event
import event.toEvent
import app.feed12.ArticleFragment
import app.schema.ArticleStatus
import app.schema.ArticleType
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.parcelize.Parcelize
import app.analytics2.LocationRepository
import locationprepare.LocationPrepareRepository
import app.business.data.PageRepository
import dravavik.options.PostOptionsFragment
import app.graphql4.GraphqlClient
import app.lifecycle.booleanState
import app.lifecycle.enumState
import app.lifecycle.listState
import app.lifecycle.longState
import app.lifecycle.parcelableState
import app.lifecycle.stringState
import user.session.UserSessionRepository
import app.topic.selection.TopicSelection
import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * Subclasses implement createAction, getScreenTitle, loadScreen and loadDraft. The base class
 * calls them from screenFlow, titleFlow, loadScreenFromState and submit. It also serves as the
 * host for the post options sheet and as the topic selection holder.
 */
abstract class BaseComposerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val configProvider: RemoteConfigRepository,
    private val locationPrepareRepository: LocationPrepareRepository,
    private val currentUserAgencyRepository: UserSessionRepository,
    private val locationRepository: LocationRepository,
    private val pageUtil: PageRepository,
) : ViewModel(),
    PostOptionsFragment.Host,
    TopicSelection {
    /**
     * Value produced by createAction and exposed through screenFlow. None is also the flow's value
     * until a collector starts it.
     */
    sealed class ComposerAction {
        data class Button(
            val title: String,
            val viewTag: String?,
        ) : ComposerAction()

        data object None : ComposerAction()
    }

    /**
     * Parcelable so it can live inside a Discussion type stored in saved state.
     */
    @Parcelize
    enum class Sentiment : Parcelable {
        BEARISH,
        BULLISH,
    }

    /**
     * Kind of post being composed, kept in saved state so it survives process recreation. It
     * defaults to Article. Only Discussion carries a sentiment, symbol and price data, so the
     * sentiment and symbol getters return null or "" for the other two kinds.
     */
    sealed class DravaVikType : Parcelable {
        @Parcelize
        data class Answer(val questionId: String) : DravaVikType()

        @Parcelize
        data object Article : DravaVikType()

        @Parcelize
        data class Discussion(
            val investId: String,
            val sentiment: Sentiment?,
            val symbol: String,
            val country: String?,
            val previousClosePrice: PreviousClosePrice?,
        ) : DravaVikType()
    }

    // Guards against starting a second save while one is running
    private var isSubmittingFlag = false

    /**
     * Each state below is stored under its own key in the handle, with the second argument as its
     * initial value.
     */
    private val canChangeIdentityState = savedStateHandle.booleanState("CAN_CHANGE_IDENTITY_CACHE_ID", false)
    private val canCommentState = savedStateHandle.booleanState("CAN_COMMENT_CACHE_ID", true)
    private val showMonetizeState = savedStateHandle.booleanState("SHOW_MONETIZE_CACHE_ID", true)
    private val monetizeAdEnableState = savedStateHandle.booleanState("MONETIZE_AD_ENABLE_CACHE_ID", false)
    private val articleIdCache = savedStateHandle.stringState("ARTICLE_ID_CACHE_ID", null)
    private val saveOptionState =
        savedStateHandle.enumState("SAVE_OPTION_CACHE_ID", PostOptionsFragment.SaveOption.POST)
    private val authorInfoCache = savedStateHandle.parcelableState<AuthorInfo?>("AUTHOR_INFO_SAVE_ID", null)
    private val composerTypeState =
        savedStateHandle.parcelableState<DravaVikType>(
            "COMPOSER_TYPE_CACHE_ID",
            DravaVikType.Article,
        )
    private val locationState = savedStateHandle.parcelableState<Location?>("LOCATION_SAVE_ID", null)
    private val seriesDataCache = savedStateHandle.parcelableState<SeriesData?>("SERIES_DATA_CACHE_ID", null)
    private val categoryCache = savedStateHandle.parcelableState<Category?>("CATEGORY_SAVE_ID", null)
    private val topicsState = savedStateHandle.listState("TOPICS_CACHE_ID", emptyList<TopicData>())
    /**
     * The default is the construction time in epoch milliseconds, so an unscheduled post starts at
     * "now".
     */
    private val publishTimeState =
        savedStateHandle.longState("PUBLISH_TIME_CACHE_ID", Instant.now().toEpochMilli())

    private val publishTimeFlow: StateFlow<Long> = publishTimeState.flow
    val canChangeIdentityFlow: StateFlow<Boolean> = canChangeIdentityState.flow
    private val authorInfoFlow: StateFlow<AuthorInfo?> = authorInfoCache.flow
    private val articleIdFlow: StateFlow<String?> = articleIdCache.flow

    // Save options offered to the author; an existing article gets none
    private val allowedActionsFlow: StateFlow<List<PostOptionsFragment.SaveOption>> =
        combine(authorInfoFlow, articleIdFlow, composerTypeState.flow) { authorInfo, articleId, composerType ->
            when {
                articleId != null -> emptyList()
                // Example: a new article by a USER author gets only POST. A new page Discussion
                // gets POST and DRAFT. A null author falls to the else branch and gets nothing.
                authorInfo?.type == AuthorType.USER -> listOf(PostOptionsFragment.SaveOption.POST)
                authorInfo?.type == AuthorType.PAGE ->
                    if (composerType == DravaVikType.Article) {
                        listOf(
                            PostOptionsFragment.SaveOption.POST,
                            PostOptionsFragment.SaveOption.DRAFT,
                            PostOptionsFragment.SaveOption.SCHEDULE,
                        )
                    } else {
                        listOf(
                            PostOptionsFragment.SaveOption.POST,
                            PostOptionsFragment.SaveOption.DRAFT,
                        )
                    }
                else -> emptyList()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    private val composerTypeFlow: StateFlow<DravaVikType> = composerTypeState.flow
    private val saveOptionFlow: StateFlow<PostOptionsFragment.SaveOption> = saveOptionState.flow
    private val locationFlow: StateFlow<Location?> = locationState.flow
    private val seriesFlow: StateFlow<SeriesData?> = seriesDataCache.flow
    private val categoryFlow: StateFlow<Category?> = categoryCache.flow
    /**
     * Mirrors sentiment2 as a flow: it is null unless the composer type is a Discussion with a
     * sentiment set.
     */
    private val sentimentFlow: StateFlow<Sentiment?> =
        composerTypeState.flow.map { composerType ->
            when (composerType) {
                is DravaVikType.Answer -> null
                DravaVikType.Article -> null
                is DravaVikType.Discussion -> composerType.sentiment
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    private val topicsFlow: StateFlow<List<TopicData>> = topicsState.flow
    val canCommentFlow: StateFlow<Boolean> = canCommentState.flow
    private val monetizeFlow: StateFlow<Boolean> = showMonetizeState.flow
    private val monetizeAdEnabledFlow: StateFlow<Boolean> = monetizeAdEnableState.flow
    /**
     * True only for a new article (no id yet) whose author is a page.
     */
    private val newPagePostFlow: StateFlow<Boolean> =
        combine(articleIdFlow, authorInfoFlow) { articleId, authorInfo ->
            articleId == null && authorInfo?.type == AuthorType.PAGE
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    private val locationEnabledFlow: StateFlow<Boolean> =
        authorInfoFlow.map { authorInfo -> authorInfo?.type == AuthorType.PAGE }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * True only for a new Discussion. Subclasses can override getSubmitEnabledFlow to use another
     * rule.
     */
    private val submitEnabledFlow: StateFlow<Boolean> =
        combine(composerTypeState.flow, articleIdFlow) { composerType, articleId ->
            composerType is DravaVikType.Discussion && articleId == null
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * Holds the last saved article paired with its revenue share. The share is null when none was
     * looked up, 0 when the lookup failed, and the loaded value otherwise. It is wrapped in an
     * Event so a collector can handle each save once.
     */
    private val pendingSaveState: MutableStateFlow<Event<Pair<ArticleFragment, Float?>>?> = MutableStateFlow(null)
    private val saveResultFlow: StateFlow<Event<Pair<ArticleFragment, Float?>>?> = pendingSaveState.asStateFlow()
    /**
     * True only while loadDraft is running in submit. The revenue share request runs after it has
     * been cleared.
     */
    private val isSubmittingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isLoadingState: StateFlow<Boolean> = isSubmittingState.asStateFlow()
    /**
     * Starts null until setScreen is called, so createAction, getScreenTitle and loadScreen must
     * accept a null screen.
     */
    private val screenState: MutableStateFlow<ComposerState?> = MutableStateFlow(null)
    /**
     * Recomputed through the subclass's createAction whenever the article id, screen or save
     * option changes.
     */
    private val screenFlow: StateFlow<ComposerAction> =
        combine(articleIdFlow, screenState, saveOptionFlow) { articleId, screen, saveOption ->
            createAction(articleId, screen, saveOption)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ComposerAction.None)
    private val titleFlow: StateFlow<String> =
        combine(articleIdFlow, screenState, saveOptionFlow) { articleId, screen, saveOption ->
            getScreenTitle(articleId, screen, saveOption)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    private val errorState: MutableStateFlow<Event<ErrorInfo>?> = MutableStateFlow(null)
    private val navigationState: MutableStateFlow<Event<NavigationData<ComposerState?>>?> = MutableStateFlow(null)
    private val navigationFlow: StateFlow<Event<NavigationData<ComposerState?>>?> = navigationState.asStateFlow()

    /**
     * Reads and writes the same saved list as setTopics and topicsFlow, so changes made through
     * the topic selection UI show up in the composer.
     */
    override var topicSelectedList: List<TopicData>
        get() = topicsState.value
        set(value) {
            topicsState.value = value
        }

    // Share of the revenue that goes to the current business of the page author
    private suspend fun loadRevenueShare(): GraphqlClient.Result<Float> {
        // authorInfoCache must be set before this runs. The !! and the loadAccount call sit
        // outside the try, so a missing author or a thrown load error escapes instead of becoming
        // a Failure.
        val result = currentUserAgencyRepository.loadAccount(null, authorInfoCache.value!!.id)
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success ->
                try {
                    val agency = result.response
                    val currentBusiness = agency.business
                    val share =
                        if (currentBusiness != null) {
                            // The account's current business is matched by id against its
                            // available businesses, and only that match's finance data is used.
                            val business = agency.availableBusinesses.firstOrNull { it.businessShortFragment.id == currentBusiness.id }
                            val revenueShare = business?.finance
                            if (business != null && revenueShare != null) {
                                // Example: credit_max 100 and payable_balance 30 give a share of
                                // 70. A matched business without finance data, or no match at all,
                                // falls back to the remote config's initialCredit. An account with
                                // no current business gives 0.
                                revenueShare.credit_max.toFloat() - revenueShare.payable_balance.toFloat()
                            } else {
                                configProvider.config.initialCredit.toFloat()
                            }
                        } else {
                            0.0f
                        }
                    GraphqlClient.Result.Success(result.source, share)
                } catch (e: Throwable) {
                    // In debug builds the caught exception is rethrown on the main looper, so it
                    // escapes on the main thread. The caller still receives the Failure returned
                    // below.
                    if (AppConfig.isDebug) {
                        Handler(Looper.getMainLooper()).post { throw e }
                    }
                    GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
                }
        }
    }

    /**
     * True only for a newly created, published, read-type article whose creator account maps to a
     * PAGE author. Edited articles, drafts and user posts skip the revenue lookup.
     */
    private fun shouldLoadRevenueShare(response: ComposerFlowViewModel.ArticleSaveResponseData): Boolean {
        val article = response.articleFragment.articleContentFragment
        val type = article.creator.accountFragment.toAccountModel().type
        val access = article.type
        val status = article.articleCoverAndBlocksFragment.articleBlocksFragment.status
        return !response.isEditedArticle && access == ArticleType.read && status == ArticleStatus.published &&
            type == AuthorType.PAGE
    }

    /**
     * Only a Discussion is changed, by copying it with the new sentiment. Answer and Article keep
     * their current value.
     */
    fun setSentiment(sentiment: Sentiment) {
        val state = composerTypeState
        state.value =
            when (val type = state.value) {
                is DravaVikType.Answer -> composerTypeState.value
                DravaVikType.Article -> composerTypeState.value
                is DravaVikType.Discussion -> type.copy(sentiment = sentiment)
            }
    }

    fun getPublishTimeFlow(): StateFlow<Long> = publishTimeFlow

    fun getSaveOptionFlow(): StateFlow<PostOptionsFragment.SaveOption> = saveOptionFlow

    /**
     * Converts the stored epoch milliseconds back to an Instant. Example: 0 becomes
     * 1970-01-01T00:00:00Z.
     */
    open fun getPublishTime(): Instant = Instant.ofEpochMilli(publishTimeState.value)

    open fun setSeriesData(data: SeriesData?) {
        seriesDataCache.value = data
    }

    fun setTopics(topics: List<TopicData>) {
        topicsState.value = topics
    }

    fun getTitleFlow(): StateFlow<String> = titleFlow

    /**
     * Returns "CATEGORY_NONE_ID" when Category.None is selected. It returns null only when no
     * category was ever set.
     */
    open fun getCategoryId2(): String? {
        val category = categoryCache.value
        return category?.id
    }

    fun getLocationId(): String? {
        val location = locationState.value
        return location?.id
    }

    val sentiment2: Sentiment?
        get() = when (val current = composerTypeState.value) {
            is DravaVikType.Answer -> null
            DravaVikType.Article -> null
            is DravaVikType.Discussion -> current.sentiment
        }

    fun getSeriesData(): SeriesData? = seriesDataCache.value

    fun getSentimentFlow(): StateFlow<Sentiment?> = sentimentFlow

    fun getSeriesFlow(): StateFlow<SeriesData?> = seriesFlow

    open fun getLocationEnabledFlow(): StateFlow<Boolean> = locationEnabledFlow

    fun getNewPagePostFlow(): StateFlow<Boolean> = newPagePostFlow

    fun getAllowedActionsFlow(): StateFlow<List<PostOptionsFragment.SaveOption>> = allowedActionsFlow

    fun getTopicsFlow(): StateFlow<List<TopicData>> = topicsFlow

    fun getLoadingStateFlow(): StateFlow<Boolean> = isLoadingState

    fun getMonetizeFlow(): StateFlow<Boolean> = monetizeFlow

    fun getSaveResultFlow(): StateFlow<Event<Pair<ArticleFragment, Float?>>?> = saveResultFlow

    /**
     * Both targets are wrapped together in one Event so a collector acts on each navigation
     * request once. A null screen is passed through as is.
     */
    fun navigateToScreen(screen: ComposerState?, popFragmentTag: ComposerState? = null) {
        navigationState.update { Event(NavigationData(screen, popFragmentTag)) }
    }

    val authorInfo: AuthorInfo?
        get() = authorInfoCache.value

    /**
     * Hands the subclass the last screen given to setScreen, which may be null.
     */
    fun loadScreenFromState() = loadScreen(screenState.value)

    val isCanComment: Boolean
        get() = canCommentState.value

    val composerType: DravaVikType
        get() = composerTypeState.value

    open fun clearLocation() {
        locationState.value = null
    }

    val isMonetizeShown: Boolean
        get() = showMonetizeState.value

    // Saves the article, then for published page posts also loads the revenue share
    protected suspend fun submit() {
        // A call made while an earlier submit holds the flag returns at once without saving.
        if (isSubmittingFlag) {
            return
        }
        isSubmittingFlag = true
        isSubmittingState.value = true
        // The save itself is delegated to the subclass's loadDraft. It runs in the caller's
        // coroutine, since submit is suspend and launches nothing.
        when (val result = loadDraft()) {
            is GraphqlClient.Result.Failure -> {
                // On failure both the guard and the loading flag are cleared, so the author can
                // retry, and the error goes to errorState.
                isSubmittingFlag = false
                isSubmittingState.value = false
                setError(result.error)
                return
            }
            is GraphqlClient.Result.Success -> {
                isSubmittingState.value = false
                if (!shouldLoadRevenueShare(result.response)) {
                    pendingSaveState.update {
                        Pair<ArticleFragment, Float?>(result.response.articleFragment, null).toEvent()
                    }
                    return
                }
                // A failed revenue lookup still delivers the saved article, with a share of 0
                // instead of an error.
                when (val revenueShare = loadRevenueShare()) {
                    is GraphqlClient.Result.Failure ->
                        pendingSaveState.update {
                            Pair<ArticleFragment, Float?>(result.response.articleFragment, 0.0f).toEvent()
                        }
                    is GraphqlClient.Result.Success ->
                        pendingSaveState.update {
                            Pair<ArticleFragment, Float?>(result.response.articleFragment, revenueShare.response).toEvent()
                        }
                }
            }
        }
    }

    fun getErrorFlow(): StateFlow<Event<ErrorInfo>?> = errorState

    fun getSaveOption(): PostOptionsFragment.SaveOption = saveOptionState.value

    fun getAuthorInfoFlow(): StateFlow<AuthorInfo?> = authorInfoFlow

    open fun setCategory(category: Category) {
        categoryCache.value = category
    }

    val article: String?
        get() = articleIdCache.value

    fun setError(error: ErrorInfo) {
        // Each call replaces the previous error Event, so only the latest error is kept if none
        // was collected in between.
        errorState.update { error.toEvent() }
    }

    fun setArticleId(articleId: String?) {
        articleIdCache.value = articleId
    }

    fun setAuthorInfo(authorInfo: AuthorInfo) {
        authorInfoCache.value = authorInfo
    }

    fun canChangeIdentity(): Boolean = canChangeIdentityState.value

    fun setCanChangeIdentity(canChange: Boolean) {
        canChangeIdentityState.value = canChange
    }

    open fun setCanComment(canComment: Boolean) {
        canCommentState.value = canComment
    }

    fun setComposerType(composerType: DravaVikType) {
        composerTypeState.value = composerType
    }

    open fun getSubmitEnabledFlow(): StateFlow<Boolean> = submitEnabledFlow

    fun getCategoryFlow(): StateFlow<Category?> = categoryFlow

    /**
     * Feeds screenFlow and titleFlow, which recompute through the subclass methods.
     */
    fun setScreen(screen: ComposerState) {
        screenState.update { screen }
    }

    /**
     * Returns an empty string for Answer and Article composers, so callers cannot tell "no symbol"
     * from an empty Discussion symbol.
     */
    fun getSymbol(): String =
        when (val type = composerTypeState.value) {
            is DravaVikType.Answer, DravaVikType.Article -> ""
            is DravaVikType.Discussion -> type.symbol
        }

    open fun setShowMonetize(show: Boolean) {
        showMonetizeState.value = show
    }

    fun getLocationFlow(): StateFlow<Location?> = locationFlow

    fun setLocation(id: String, name: String) {
        locationState.value = Location(id, name)
    }

    fun getMonetizeAdEnabledFlow(): StateFlow<Boolean> = monetizeAdEnabledFlow

    /** Whether the posting page may monetize its posts with ads (the article composer sets it from the page). */
    var isPageMonetizable: Boolean
        get() = monetizeAdEnableState.value
        set(value) {
            monetizeAdEnableState.value = value
        }

    /**
     * Draft types already hold a location id. Otherwise the id is first resolved through the
     * prepare repository, and a missing location in that response keeps the current location. Any
     * load failure leaves the current location unchanged.
     */
    open fun loadLocation(locationId: String, isDraftType: Boolean) {
        viewModelScope.launch {
            val loadId =
                if (isDraftType) {
                    locationId
                } else {
                    // A failed prepare call or a response without a location id ends the
                    // coroutine, and the current location is kept.
                    when (val outcome = locationPrepareRepository.execute(locationId, false)) {
                        is GraphqlClient.Result.Failure -> return@launch
                        is GraphqlClient.Result.Success ->
                            outcome.response.data?.data?.locationFragment?.locationShortFragment?.id ?: return@launch
                    }
                }

            // Any exception from the load, or a null fragment, ends the coroutine without touching
            // locationState.
            val fragment = runCatching { locationRepository.loadLocation(loadId, false).await() }.getOrNull() ?: return@launch
            // Both the stored id and the name come from the loaded fragment, not from the
            // locationId argument.
            locationState.value = Location(fragment.locationShortFragment.id, fragment.locationShortFragment.name)
        }
    }

    fun getNavigationFlow(): StateFlow<Event<NavigationData<ComposerState?>>?> = navigationFlow

    /**
     * Writes the same state as the isPageMonetizable setter and feeds monetizeAdEnabledFlow.
     */
    fun setMonetizeAdEnabled(value: Boolean) {
        monetizeAdEnableState.value = value
    }

    /**
     * Maps an article status onto a save option. Only draft and scheduled differ from POST. Every
     * other status, including UNKNOWN__, becomes POST.
     */
    open fun setSaveOption(option: ArticleStatus) {
        saveOptionState.value =
            when (option) {
                ArticleStatus.draft -> PostOptionsFragment.SaveOption.DRAFT
                ArticleStatus.published -> PostOptionsFragment.SaveOption.POST
                ArticleStatus.scheduled -> PostOptionsFragment.SaveOption.SCHEDULE
                ArticleStatus.prototype,
                ArticleStatus.removed,
                ArticleStatus.orphan,
                ArticleStatus.quarantined,
                ArticleStatus.qualified,
                ArticleStatus.UNKNOWN__,
                -> PostOptionsFragment.SaveOption.POST
            }
    }

    fun getScreenFlow(): StateFlow<ComposerAction> = screenFlow

    open fun setPublishTime(instant: Instant) {
        publishTimeState.value = instant.toEpochMilli()
    }

    /**
     * Called on each change of article id, screen or save option to build the screenFlow value. It
     * must not block, since it runs inside the combine.
     */
    abstract fun createAction(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?,
    ): ComposerAction

    abstract fun getScreenTitle(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?,
    ): String

    abstract fun loadScreen(screen: ComposerState?)

    /**
     * Performs the actual save for submit. A Failure is shown as an error, and a Success carries
     * the response that shouldLoadRevenueShare inspects.
     */
    abstract suspend fun loadDraft(): GraphqlClient.Result<ComposerFlowViewModel.ArticleSaveResponseData>

    /**
     * Parcelable so the author survives in saved state. Its type decides the allowed save options,
     * the location switch and the revenue lookup.
     */
    @Parcelize
    data class AuthorInfo(
        val id: String,
        val type: AuthorType,
    ) : Parcelable

    /**
     * Sealed so getCategoryName can cover every case. None uses a fixed id instead of null, so "no
     * category chosen on purpose" differs from "not set".
     */
    sealed class Category(
        open val id: String,
    ) : Parcelable {
        @Parcelize
        data class Item(override val id: String, val name: String) : Category(id)

        @Parcelize
        data object None : Category("CATEGORY_NONE_ID")

        /**
         * Item uses its stored name. None reads a localized string resource, which is why a
         * Context is needed.
         */
        fun getCategoryName(context: Context): String = when (this) {
            is Item -> name
            None -> context.getString(R.string.all__none)
        }
    }

    @Parcelize
    data class Location(
        val id: String,
        val name: String,
    ) : Parcelable

    /**
     * The fields are var, so an instance can be changed in place, unlike the other saved-state
     * classes here.
     */
    @Parcelize
    data class SeriesData(var seriesId: String, var seriesName: String) : Parcelable

    /**
     * Both fields share one type parameter, so the pop target has the same type as the screen
     * target.
     */
    data class NavigationData<T>(
        val screen: T,
        val popFragmentTag: T,
    )

    companion object
}
