/*
 * Drives the article composer: it loads a post to work on from one of four starting points
 * (automatic draft cache, a per-account saved draft, a fresh create request or an existing article
 * fetched for edit), keeps its title, cover and body blocks in saved-state-backed flows, and walks
 * the user through the composer screens until the post is submitted. Each loader fills the shared
 * base-class state (type, author, category, topics, location, options), then navigates to the
 * first screen. loadScreen autosaves and advances one step per call. On the option screen it calls
 * submit, which in the base class ends in the suspend loadDraft override that creates or updates
 * the article. A successful save clears the automatic draft cache.
 */
package com.meltatra.longtunman.feature.newComposer.article.vm

import apollo.cache.CachePolicy
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.draft.DraftRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.DravaVikType
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.AuthorInfo
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.Category
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.ComposerAction
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.Sentiment
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import app.auth.flow.UploadStatus
import app.invest.summary.toPreviousClosePrice
import context.ContextProvider
import java.time.Instant
import java.util.Calendar
import app.graphql3.BuildConfig
import app.schema.ArticleStatus
import app.schema.InvestSecurityArticleInput as InvestInput
import app.schema.InvestSecurityArticleSentiment as SentimentType
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import kotlinx.parcelize.parcelableCreator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.business.data.PageRepository
import app.profile.mapping.getPhotoSmall
import com.branotix.core.authentication.AuthRepository
import app.graphql4.GraphqlClient
import locationprepare.LocationPrepareRepository
import app.analytics2.LocationRepository
import app.dravavik.BaseComposerActivity
import user.session.UserSessionRepository
import app.config5.RemoteConfigRepository
import app.account4.toAccountModel
import app.question.QuestionRepository
import app.lifecycle.listState
import app.lifecycle.parcelableState
import dravavik.options.PostOptionsFragment
import composer.ComposerNavigation.ComposerState
import app.article.preview.getFirstItemId
import app.article.preview.getFirstItemName
import app.feed12.ArticleInvestShortFragment
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.article.mapper.ArticleMappers
import app.feed12.ArticleFragment
import app.feed12.BlockExternalLinkFragment as ExternalLinkBlockFragment
import app.feed12.BlockListingBlockFragment as ListingBlockFragment
import app.feed12.OtherBlockFragment
import app.feed12.PageFragment
import app.feed12.TopicShortFragment
import app.feed12.BlockParagraphBlockFragment as ParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment as PhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment as QuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment as SeparatorBlockFragment
import app.article.preview.getArticleBody
import app.article.preview.getArticleModel

class ComposerArticleActivityViewModel(
    private val photosUploader: PhotosUploader,
    private val questionManager: QuestionRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val autoSaveUtil: DraftRepository,
    private val articleManager: ArticleDataManager,
    private val contextProvider: ContextProvider,
    configProvider: RemoteConfigRepository,
    pageUtil: PageRepository,
    savedStateHandle: SavedStateHandle,
    currentUserAgencyRepository: UserSessionRepository,
    locationPrepareRepository: LocationPrepareRepository,
    locationRepository: LocationRepository
) : BaseComposerViewModel(
    savedStateHandle,
    configProvider,
    locationPrepareRepository,
    currentUserAgencyRepository,
    locationRepository,
    pageUtil
) {
    /**
     * Tells the view model where its starting content comes from; loadDraft(InitData) picks the
     * matching loader for each subtype. Every subtype writes its own fields to a Parcel by hand,
     * so each CREATOR must read the same values in the same order as writeToParcel wrote them.
     */
    sealed class InitData : Parcelable {
        object AutoSaveCache : InitData() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a single marker int so the object takes a fixed slot in the parcel;
                // createFromParcel reads that int back before returning the singleton.
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<AutoSaveCache> {
                override fun createFromParcel(source: Parcel): AutoSaveCache {
                    source.readInt()
                    return AutoSaveCache
                }

                override fun newArray(size: Int) = arrayOfNulls<AutoSaveCache>(size)
            }
        }

        /**
         * Start state for a new post. The type decides the first screen: Discussion opens the
         * sentiment screen, while Article and Answer open the editor. Category is optional and
         * defaultTopic is only applied for plain articles.
         */
        data class Create(
            val dravaVikType: DravaVikType,
            val authorInfo: AuthorInfo,
            val canChangeIdentity: Boolean,
            val defaultTopic: List<TopicData> = emptyList(),
            val category: Category? = null
        ) : InitData() {
            /**
             * Writes in this order: type, author info, the flag as 1 or 0, the topic count
             * followed by each topic, then the nullable category. createFromParcel reads them back
             * in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(dravaVikType, flags)
                authorInfo.writeToParcel(dest, flags)
                dest.writeInt(if (canChangeIdentity) 1 else 0)
                dest.writeInt(defaultTopic.size)
                defaultTopic.forEach { it.writeToParcel(dest, flags) }
                dest.writeParcelable(category, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Create> {
                    override fun createFromParcel(source: Parcel): Create {
                        // The !! makes unparcelling throw if no type was written, so a Create
                        // always carries a composer type.
                        val dravaVikType = source.readParcelable<DravaVikType>(Create::class.java.classLoader)!!
                        val authorInfo = parcelableCreator<AuthorInfo>().createFromParcel(source)
                        val canChangeIdentity = source.readInt() != 0
                        val listSize = source.readInt()
                        // Rebuilds exactly listSize topics. For example, a count of 2 reads two
                        // TopicData records and then moves on to the category.
                        val topics = (0 until listSize).map { TopicData.CREATOR.createFromParcel(source) }
                        val category = source.readParcelable<Category>(Create::class.java.classLoader)
                        return Create(dravaVikType, authorInfo, canChangeIdentity, topics, category)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Create>(size)
                }
            }
        }

        /**
         * Opens an existing article by id; loadEdit fetches it from the server.
         */
        data class Edit(val articleId: String) : InitData() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(articleId)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Edit> {
                    // readString()!! throws if the parcel holds a null string, so an Edit always
                    // has an id.
                    override fun createFromParcel(source: Parcel): Edit =
                        Edit(source.readString()!!)

                    override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Resumes the draft saved for the signed-in account; parcelled the same way as
         * AutoSaveCache, as one marker int.
         */
        object UserSaveCache : InitData() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<UserSaveCache> {
                override fun createFromParcel(source: Parcel): UserSaveCache {
                    source.readInt()
                    return UserSaveCache
                }

                override fun newArray(size: Int) = arrayOfNulls<UserSaveCache>(size)
            }
        }
    }

    /**
     * Composer steps. The override methods cast the incoming state to Screen?, so a state of any
     * other type throws ClassCastException.
     */
    enum class Screen : BaseComposerActivity.ComposerState {
        SENTIMENT,
        CREATE,
        CATEGORY,
        OPTION,
        SENTIMENT_EDIT,
        CATEGORY_EDIT,
        TOPICS_SUMMARY
    }

    /**
     * Builds the account row shown in the composer from the current author and the identity-change
     * flag. A user author is filled from the current user, and missing fields become empty
     * strings. A page author is loaded through pageUtil; if that fails, the author is switched to
     * the current user and null is emitted. Any other or missing type gives null. The flow starts
     * on first collection, stays active afterwards, and begins as null.
     */
    private val accountItemStateFlow = combine(getAuthorInfoFlow(), canChangeIdentityFlow) { info, canChange ->
        when (info?.type) {
            AuthorType.USER -> {
                val user = currentUserProvider.getCurrentUser()?.userFragment
                ComposerAccountItemView.Data(
                    ComposerAccountItemView.Account(
                        user?.id ?: "",
                        AuthorType.USER,
                        user?.name ?: "",
                        user?.let { ArticleMappers.getBannerPhoto(it) },
                        null,
                        user?.verifiedTime
                    ),
                    canChange,
                    "::NoStatTarget::"
                )
            }
            AuthorType.PAGE -> {
                // info!! relies on the when: a PAGE type means info is non-null.
                when (val result = pageUtil.loadPageDetails(info!!.id, false)) {
                    is GraphqlClient.Result.Failure -> {
                        // The page can't be loaded, so fall back to posting as the current user
                        setAuthorInfo(AuthorInfo(currentUserProvider.getCurrentUserId()!!, AuthorType.USER))
                        null
                    }
                    is GraphqlClient.Result.Success -> {
                        // The cast throws ClassCastException if the response is not a
                        // PageFragment.
                        val page = result.response as PageFragment
                        // Side effect on base-class state: whether monetisation is offered follows
                        // the loaded page, and a missing option counts as false.
                        isPageMonetizable = page.options?.show_monetize_ad ?: false
                        ComposerAccountItemView.Data(
                            ComposerAccountItemView.Account(
                                page.id,
                                AuthorType.PAGE,
                                page.name ?: "",
                                page.getPhotoSmall(),
                                page.official_account?.type,
                                page.verified_time
                            ),
                            canChange,
                            "::NoStatTarget::"
                        )
                    }
                }
            }
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Cover, title and body blocks are kept in savedStateHandle under the keys in the companion
     * object, so they outlive process recreation. Each starts empty: no cover, a blank title, an
     * empty block list.
     */
    private val coverBlockCache = savedStateHandle.parcelableState<CoverBlock?>(COVER_CACHE_ID, null)
    private val titleBlockCache = savedStateHandle.parcelableState(TITLE_BLOCK_CACHE_ID, TitleBlock(""))
    private val contextBlockCache = savedStateHandle.listState<Block>(CONTEXT_BLOCK_CACHE_ID, emptyList())

    /**
     * Read-only views of the three caches; every write goes through the caches' value so the flows
     * stay in step.
     */
    private val coverBlockStateFlow = coverBlockCache.flow
    private val titleBlockStateFlow = titleBlockCache.flow
    private val contextBlockStateFlow = contextBlockCache.flow

    fun getAccountItemFlow(): StateFlow<ComposerAccountItemView.Data?> = accountItemStateFlow
    fun getContextBlockFlow(): StateFlow<List<Block>> = contextBlockStateFlow
    fun getCoverBlock(): CoverBlock? = coverBlockCache.value
    fun getCoverFlow(): StateFlow<CoverBlock?> = coverBlockStateFlow
    fun getTitleBlockFlow(): StateFlow<TitleBlock> = titleBlockStateFlow

    /**
     * Entry point for filling the composer; only Create and Edit start coroutines, and the two
     * cache loaders run synchronously.
     */
    fun loadDraft(initData: InitData) {
        when (initData) {
            InitData.AutoSaveCache -> loadAutoSaveCache()
            is InitData.Create -> loadCreate(initData)
            is InitData.Edit -> loadEdit(initData)
            InitData.UserSaveCache -> loadUserSaveCache()
        }
    }

    /**
     * Restores the automatic draft. With no saved draft it only sets a retryable error and does
     * not navigate.
     */
    private fun loadAutoSaveCache() {
        val draftData = autoSaveUtil.getAutoSaveData()
        draftData?.let { localDraft ->
            setCanChangeIdentity(localDraft.canChangeIdentity)
            // The composer type comes from the draft: invest data makes a Discussion, otherwise a
            // question id makes an Answer, otherwise it is a plain Article.
            setComposerType(when {
                localDraft.investData != null -> {
                    val investData = localDraft.investData!!
                    DravaVikType.Discussion(
                        investData.investId,
                        investData.sentiment,
                        investData.symbol,
                        investData.country,
                        investData.previousClosePrice
                    )
                }
                localDraft.questionId != null -> DravaVikType.Answer(localDraft.questionId!!)
                else -> DravaVikType.Article
            })
            // May be null; a null article id makes loadDraft create a new article instead of
            // updating one.
            setArticleId(localDraft.articleId)

            // Keep only fully uploaded photos and drop photo blocks left without any
            val filteredBlocks = localDraft.blocks?.map { block ->
                when (block) {
                    is PhotosBlock -> {
                        // Example: a photos block with three photos, two COMPLETE and one still
                        // LOADING, comes back with the two complete photos. A block with no
                        // complete photos is dropped by the next filter.
                        val filteredPhotos = block.photosSizeM.filter { it.uploadStatus == UploadStatus.COMPLETE }
                        block.copy(photosSizeM = filteredPhotos)
                    }
                    else -> block
                }
            }?.filter { block ->
                when (block) {
                    is PhotosBlock -> block.photosSizeM.isNotEmpty()
                    else -> true
                }
            } ?: arrayListOf()

            // An empty paragraph is always appended, so the restored list ends with a blank
            // paragraph block.
            val workingBlocks = ArrayList(filteredBlocks).apply { add(ParagraphBlock("", null)) }
            contextBlockCache.value = workingBlocks
            titleBlockCache.value = TitleBlock(localDraft.title ?: "")
            // The author is the current user if the draft's creator id matches the signed-in user
            // id; any other id is treated as a page.
            setAuthorInfo(AuthorInfo(
                localDraft.creatorId,
                if (currentUserProvider.getCurrentUserId() == localDraft.creatorId) AuthorType.USER else AuthorType.PAGE
            ))
            // "CATEGORY_NONE_ID" marks an explicit "no category" choice and maps to Category.None;
            // any other id becomes a named item.
            localDraft.category?.let {
                if (it.categoryId == "CATEGORY_NONE_ID") {
                    setCategory(Category.None)
                } else {
                    setCategory(Category.Item(it.categoryId, it.categoryName))
                }
            }
            // The second argument is passed as true on both cache-restore paths.
            localDraft.locationId?.let { loadLocation(it, true) }
            setShowMonetize(localDraft.isMonetizeWithAds)
            setCanComment(localDraft.canComment)
            setSaveOption(localDraft.saveStatus)
            // The saved publish time is read as epoch milliseconds.
            localDraft.publishedTime
                ?.let { setPublishTime(Instant.ofEpochMilli(it.toLong())) }
            localDraft.coverBlock?.let { coverBlock ->
                // Keep only fully uploaded cover photos
                val filteredCoverBlock = coverBlock.copy(
                    photosSizeM = coverBlock.photosSizeM.filter { it.uploadStatus == UploadStatus.COMPLETE }
                )
                // The cover is cleared entirely when none of its photos finished uploading.
                coverBlockCache.value = if (filteredCoverBlock.photosSizeM.isEmpty()) null else filteredCoverBlock
            }
            localDraft.topics?.let { topic -> setTopics(topic.map { it.toTopicData() }) }
            // Restored drafts always reopen on the editor screen, whatever step they were saved
            // from.
            navigateToScreen(Screen.CREATE)
        } ?: run {
            setError(ErrorInfo("Something went wrong", retryable = true))
        }
    }

    private fun loadUserSaveCache() {
        val currentUserId = currentUserProvider.getCurrentUserId()
        // currentUserId!! throws if nobody is signed in. The lookup key is the signed-in user,
        // which matches the author id used by autoSaveUserCache and clearUserCache for user
        // authors.
        val composerSaveData = autoSaveUtil.getSaveDataForAccount(currentUserId!!)
        // With no saved draft for this account, a retryable error is shown and no screen opens.
        composerSaveData?.let { composerDraft ->
            setCanChangeIdentity(false)
            // Account drafts are always plain articles posted as the user, with identity changes
            // locked.
            setComposerType(DravaVikType.Article)
            composerDraft.category?.let { userCategory ->
                if (userCategory.categoryId == "CATEGORY_NONE_ID") {
                    setCategory(Category.None)
                } else {
                    setCategory(Category.Item(userCategory.categoryId, userCategory.categoryName))
                }
            }
            // No article id, so submitting this draft creates a new article.
            setArticleId(null)
            // Copies the saved blocks into a mutable list (empty if none) and appends a blank
            // paragraph, as the automatic-cache loader does.
            val blockList: MutableList<Block> = composerDraft.blocks?.toMutableList() ?: ArrayList()
            blockList.add(ParagraphBlock("", null))
            contextBlockCache.value = blockList
            titleBlockCache.value = TitleBlock(composerDraft.title ?: "")
            setAuthorInfo(AuthorInfo(composerDraft.creatorId, AuthorType.USER))
            if (composerDraft.category != null && composerDraft.category!!.categoryId != "CATEGORY_NONE_ID") {
                setCategory(Category.Item(
                    composerDraft.category!!.categoryId,
                    composerDraft.category!!.categoryName
                ))
            }
            composerDraft.locationId?.let { loadLocation(it, true) }
            setCanComment(composerDraft.canComment)
            // The save option is set from ArticleStatus.prototype rather than from the draft.
            setSaveOption(ArticleStatus.prototype)
            // Unlike the automatic cache, the account draft's cover is restored without filtering
            // photos by upload status.
            composerDraft.coverBlock?.let { coverBlock -> coverBlockCache.value = coverBlock }
            composerDraft.topics?.let { topics -> setTopics(topics.map { it.toTopicData() }) }
            navigateToScreen(Screen.CREATE)
        } ?: run {
            setError(ErrorInfo("Something went wrong", retryable = true))
        }
    }

    /**
     * Runs in viewModelScope because the Answer path must suspend on a network fetch; the returned
     * Job is not used by loadDraft.
     */
    private fun loadCreate(data: InitData.Create) = viewModelScope.launch {
        setCanChangeIdentity(data.canChangeIdentity)
        setComposerType(data.dravaVikType)
        setAuthorInfo(AuthorInfo(data.authorInfo.id, data.authorInfo.type))
        // Only Answer fetches remote data; Article and Discussion navigate straight away using
        // what the request carries.
        when (data.dravaVikType) {
            is DravaVikType.Answer -> {
                // Fetches the question network-only so the answer inherits the question's current
                // category, topics and location.
                val result =
                    questionManager.fetchQuestion(data.dravaVikType.questionId, true, false, CachePolicy.NetworkOnly)
                when (result) {
                    is GraphqlClient.Result.Failure -> {
                        setError(ErrorInfo(result.error.message, result.error.reason, retryable = true))
                    }
                    is GraphqlClient.Result.Success -> {
                        val question = result.response.questionFragment
                        // Takes the question's first category. With none, the answer gets
                        // Category.None.
                        val categoryFragment =
                            question.questionTeaserFragment.article_categories.range.data
                                .firstOrNull()?.articleCategoryFragment
                        if (categoryFragment != null) {
                            setCategory(Category.Item(categoryFragment.id, categoryFragment.name))
                        } else {
                            setCategory(Category.None)
                        }
                        setTopics(
                            question.topics.range.data.map { edge ->
                                TopicData(edge.topicMenuFragment.id, edge.topicMenuFragment.name, edge.topicMenuFragment.status)
                            })
                        question.location?.let { setLocation(it.id, it.name) }
                        navigateToScreen(Screen.CREATE)
                    }
                }
            }
            // A plain article starts with the caller's default topics and optional category.
            DravaVikType.Article -> {
                setTopics(data.defaultTopic)
                data.category?.let { setCategory(it) }
                navigateToScreen(Screen.CREATE)
            }
            is DravaVikType.Discussion -> {
                // A discussion opens on the sentiment screen first; loadScreen then moves
                // SENTIMENT to CREATE.
                data.category?.let { setCategory(it) }
                navigateToScreen(Screen.SENTIMENT)
            }
        }
    }

    /**
     * Fetches the article and fills every piece of composer state from it. The author cannot be
     * changed while editing.
     */
    private fun loadEdit(editData: InitData.Edit) = viewModelScope.launch {
        setCanChangeIdentity(false)
        // On failure a retryable error carrying the server message and reason is shown, and
        // nothing else changes.
        val result = articleManager.getArticle(
            null, null, editData.articleId, true, true
        )
        when (result) {
            is GraphqlClient.Result.Failure -> {
                setError(ErrorInfo(result.error.message, result.error.reason, retryable = true))
            }
            is GraphqlClient.Result.Success -> {
                val articleData = result.response
                // If the response carries no article fragment, the coroutine ends silently: no
                // error is shown and no screen opens.
                val articleResponse = articleData.articleFragment ?: return@launch
                val articleQuery = articleResponse
                setArticleId(editData.articleId)
                // Invest data on the article body means the article is a discussion about a
                // security.
                val investData = articleResponse.getArticleModel().getArticleBody().invest?.articleInvestShortFragment
                setComposerType(investData?.let {
                    // Maps the server sentiment to the composer's; an unknown value is treated as
                    // BULLISH.
                    val sentiment = when (investData.investSentiment) {
                        SentimentType.bullish -> Sentiment.BULLISH
                        SentimentType.bearish -> Sentiment.BEARISH
                        SentimentType.UNKNOWN__ -> Sentiment.BULLISH
                    }
                    // Country is only read for stock and ETF securities; other security types give
                    // null.
                    DravaVikType.Discussion(
                        investData.investSecurity.id,
                        sentiment,
                        investData.investSecurity.symbol,
                        when (val security = investData.investSecurity) {
                            is ArticleInvestShortFragment.InvestSecurityStock -> security.onInvestSecurityStock.country
                            is ArticleInvestShortFragment.InvestSecurityETF -> security.onInvestSecurityETF.country
                            else -> null
                        },
                        investData.investFinancialsFragment.toPreviousClosePrice()
                    )
                } ?: run {
                    // Without invest data, an attached question makes the article an Answer;
                    // otherwise it is a plain Article.
                    val questionId = articleQuery.getArticleModel().articleCoverAndBlocksFragment.question?.questionShortFragment?.id
                    if (questionId != null) {
                        DravaVikType.Answer(
                            questionId
                        )
                    } else {
                        DravaVikType.Article
                    }
                })
                // Server blocks are converted by mapBlocks, then a blank paragraph is appended, as
                // the other loaders do.
                val initBlocks = mapBlocks(articleQuery).toMutableList()
                initBlocks.add(ParagraphBlock("", null))
                titleBlockCache.value = TitleBlock(articleQuery.getArticleModel().getArticleBody().teaser.title ?: "")
                contextBlockCache.value = initBlocks
                val articleAuthorInfo = articleQuery.getArticleModel().creator.accountFragment.toAccountModel()
                setAuthorInfo(AuthorInfo(articleAuthorInfo.id, articleAuthorInfo.type))
                // Both the first category id and name must be present to select a category; if
                // either is missing, Category.None is used.
                val currentCategoryId = articleQuery.getArticleModel().getFirstItemId()
                val currentCategoryName = articleQuery.getArticleModel().getFirstItemName()
                if (currentCategoryId != null && currentCategoryName != null) {
                    setCategory(Category.Item(currentCategoryId, currentCategoryName))
                } else {
                    setCategory(Category.None)
                }
                articleQuery.getArticleModel().location
                    ?.let { setLocation(it.id, it.name) }
                setShowMonetize(articleQuery.getArticleModel().is_monetize_ad)
                setCanComment(articleQuery.getArticleModel().articleCoverAndBlocksFragment.options.can_comment)
                setSaveOption(articleQuery.getArticleModel().getArticleBody().status)
                // published_time exposes timeInMillis, which is converted to an Instant for the
                // base class.
                articleQuery.getArticleModel().published_time
                    ?.let { setPublishTime(Instant.ofEpochMilli(it.timeInMillis)) }
                // Cover photos already on the server are marked COMPLETE, so autosave and the
                // cover filters keep them.
                articleQuery.getArticleModel().getArticleBody().attachment?.articleAttachmentFragment?.covers?.covers?.let { coverBlock ->
                    val convertedPhotos = coverBlock.range.data.map { photoItem ->
                        val photo = photoItem.sizeFullscreen.photoFragment
                        PhotosUploader.PhotoUploadData(
                            PhotoInfo(
                                photoItem.id,
                                Uri.parse(photo.src),
                                photoItem.pixelate,
                                photo.width,
                                photo.height
                            ),
                            UploadStatus.COMPLETE
                        )
                    }
                    coverBlockCache.value = CoverBlock(convertedPhotos)
                }
                // Only topic entries of the TopicShortFragment type are kept; a null list leaves
                // the topics untouched.
                articleData.topicSelectedList?.filterIsInstance<TopicShortFragment>()?.let { topics ->
                    setTopics(topics.map { topic -> TopicData(topic.id, topic.name, topic.status) })
                }
                navigateToScreen(Screen.CREATE)
            }
        }
    }

    /**
     * Converts the article's server blocks into composer blocks in their original order, and keeps
     * each block's id so edits can refer to it. OtherBlockFragment entries are skipped, so the
     * result can be shorter than the input.
     */
    private fun mapBlocks(query: ArticleFragment): List<Block> {
        val newBlocks = ArrayList<Block>()
        // Reads the full block list from the article body.
        val blocksFragment = query.getArticleModel().getArticleBody().allBlocks.data
        blocksFragment.forEach { blockItem ->
            when (val blockFragment = blockItem.blockFragment) {
                is ExternalLinkBlockFragment -> {
                    // Turns the link's call-to-action into a caption enum, then builds the link
                    // model from it and the link fragment.
                    val externalLink =
                        ExternalLinkDao.fromData(
                            CtaCaptionEnum.fromCta(
                                blockFragment.onBlockExternalLink.cta
                            ),
                            blockFragment.onBlockExternalLink.externalLink.externalLinkFragment
                        )
                    newBlocks.add(
                        ExternalLinkBlock(externalLink, blockFragment.id)
                    )
                }
                is ListingBlockFragment -> {
                    newBlocks.add(
                        ParagraphBlockListing(
                            blockFragment.onBlockListing.prefix,
                            blockFragment.onBlockListing.contents,
                            blockFragment.id
                        )
                    )
                }
                is ParagraphBlockFragment -> {
                    newBlocks.add(
                        ParagraphBlock(blockFragment.onBlockParagraph.content, blockFragment.id)
                    )
                }
                is PhotosBlockFragment -> {
                    // Each server photo becomes upload data with the fullscreen size and its
                    // pixelate flag, already marked COMPLETE since no upload is pending.
                    val uploadPhotosData = ArrayList<PhotosUploader.PhotoUploadData>()
                    blockFragment.onBlockPhotos.photos.range.data.forEach { photoItem ->
                        val photoData = photoItem.sizeFullscreen.photoFragment
                        uploadPhotosData.add(
                            PhotosUploader.PhotoUploadData(
                                PhotoInfo(
                                    photoItem.id,
                                    Uri.parse(photoData.src),
                                    photoItem.pixelate,
                                    photoData.width,
                                    photoData.height
                                ),
                                UploadStatus.COMPLETE
                            )
                        )
                    }
                    newBlocks.add(
                        PhotosBlock(
                            uploadPhotosData,
                            blockFragment.onBlockPhotos.caption,
                            blockFragment.id
                        )
                    )
                }
                is QuoteBlockFragment -> {
                    newBlocks.add(
                        ParagraphBlockQuote(
                            blockFragment.onBlockQuote.content,
                            blockFragment.onBlockQuote.speaker,
                            blockFragment.id
                        )
                    )
                }
                is SeparatorBlockFragment -> {
                    newBlocks.add(
                        SeparatorBlock(blockFragment.id)
                    )
                }
                is OtherBlockFragment -> {}
            }
        }
        // May be empty if the article has no supported blocks; callers still append a trailing
        // blank paragraph.
        return newBlocks
    }

    /**
     * Called to move on from the current step. The draft is autosaved first, so every step change
     * saves progress. Edit screens return to null, which appears to close the sub-screen; the null
     * state does nothing.
     */
    override fun loadScreen(currentScreen: ComposerState?) {
        autoSaveDraft()
        when (currentScreen as Screen?) {
            // For two-argument calls the second argument is the screen being left.
            Screen.SENTIMENT -> navigateToScreen(Screen.CREATE, Screen.SENTIMENT)
            Screen.CREATE -> {
                // The category step is skipped when a category id is already set, for example one
                // inherited from a question or passed in the Create request.
                if (getCategoryId2() != null) {
                    navigateToScreen(Screen.OPTION)
                } else {
                    navigateToScreen(Screen.CATEGORY)
                }
            }
            Screen.CATEGORY -> navigateToScreen(Screen.OPTION, Screen.CATEGORY)
            // The option screen is the last step: advancing from it submits the post.
            Screen.OPTION -> {
                viewModelScope.launch {
                    // This is launched in a coroutine because submit suspends.
                    submit()
                }
            }
            Screen.SENTIMENT_EDIT -> navigateToScreen(null, Screen.SENTIMENT_EDIT)
            Screen.CATEGORY_EDIT -> navigateToScreen(null, Screen.CATEGORY_EDIT)
            Screen.TOPICS_SUMMARY -> navigateToScreen(null, Screen.TOPICS_SUMMARY)
            null -> {}
        }
    }

    /**
     * Titles depend on the screen and, for the editor, on both the composer type and whether an
     * article id exists. For example, an Answer with a non-null articleId gets the answer-edit
     * title, and with a null id the answer-create title.
     */
    override fun getScreenTitle(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?
    ): String = when (screen as Screen?) {
        Screen.SENTIMENT -> contextProvider.getContext().getString(R.string.create_post__discussion_title_create)
        Screen.CREATE -> when (composerType) {
            is DravaVikType.Answer -> if (articleId != null) contextProvider.getContext()
                .getString(R.string.create_post__answer_title_edit) else contextProvider.getContext()
                .getString(R.string.create_post__answer_title_create)
            DravaVikType.Article -> if (articleId != null) contextProvider.getContext()
                .getString(R.string.create_post__title_edit) else contextProvider.getContext()
                .getString(R.string.create_post__title_create)
            is DravaVikType.Discussion -> if (articleId != null) contextProvider.getContext()
                .getString(R.string.create_post__discussion_title_edit) else contextProvider.getContext()
                .getString(
                    R.string.create_post__discussion_title_create
                )
        }
        Screen.CATEGORY -> contextProvider.getContext()
            .getString(R.string.create_post__category_title)
        Screen.OPTION -> contextProvider.getContext()
            .getString(R.string.create_post__option_title)
        Screen.SENTIMENT_EDIT -> contextProvider.getContext()
            .getString(R.string.create_post__discussion_title_edit)
        Screen.CATEGORY_EDIT -> contextProvider.getContext()
            .getString(R.string.create_post__category_title)
        Screen.TOPICS_SUMMARY -> contextProvider.getContext()
            .getString(R.string.community_summary__title)
        // No screen gives an empty title.
        null -> ""
    }

    /**
     * Builds the toolbar action. Only the editor and option screens get a button; every other
     * screen gets ComposerAction.None.
     */
    override fun createAction(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?
    ): ComposerAction = when (screen as Screen?) {
        // The editor always shows Next, whose "nav:next" action id advances the flow.
        Screen.CREATE -> ComposerAction.Button(
            contextProvider.getContext().getString(R.string.all__next),
            "nav:next"
        )
        // Editing an existing article always shows Save. For new posts the label follows the save
        // option, and a missing option counts as POST. All labels share the "nav:save" id.
        Screen.OPTION -> {
            if (articleId != null) {
                ComposerAction.Button(
                    contextProvider.getContext().getString(R.string.all__save),
                    "nav:save"
                )
            } else {
                when (saveOption ?: PostOptionsFragment.SaveOption.POST) {
                    PostOptionsFragment.SaveOption.POST -> ComposerAction.Button(
                        contextProvider.getContext().getString(R.string.create_post__article_submit_post),
                        "nav:save"
                    )
                    PostOptionsFragment.SaveOption.DRAFT -> ComposerAction.Button(
                        contextProvider.getContext().getString(R.string.create_post__option_draft),
                        "nav:save"
                    )
                    PostOptionsFragment.SaveOption.SCHEDULE -> ComposerAction.Button(
                        contextProvider.getContext().getString(R.string.create_post__article_submit_schedule),
                        "nav:save"
                    )
                }
            }
        }
        else -> ComposerAction.None
    }

    /**
     * Writes the current composer state to the automatic draft cache that loadAutoSaveCache reads.
     * If there is nothing worth keeping (a blank title, no block flagged shouldAutoSave, and no
     * cover photos), it clears the existing cache instead.
     */
    fun autoSaveDraft() {
        if (titleBlockCache.value.content.isBlank() &&
            contextBlockCache.value.none { it.shouldAutoSave } &&
            coverBlockCache.value?.photosSizeM.isNullOrEmpty()
        ) {
            discardAutoSave()
            return
        }
        // The cache only stores published or draft status, so a scheduled post is stored as
        // published.
        val status = when (getSaveOption()) {
            PostOptionsFragment.SaveOption.POST -> ArticleStatus.published
            PostOptionsFragment.SaveOption.DRAFT -> ArticleStatus.draft
            PostOptionsFragment.SaveOption.SCHEDULE -> ArticleStatus.published
        }
        // authorInfo!! and getCategoryId2()!! require the author and, when a category is set, its
        // id to be present; either missing throws. The optional fields are then stored as follows:
        // a question id only for answers, a category only when one is selected, and invest data
        // only for discussions.
        val draftSaveData = ComposerBlocksAutoSavedData(
            "DummyIdForComposerAutoSave",
            status,
            authorInfo!!.id,
            article,
            Calendar.getInstance(),
            titleBlockCache.value.content,
            coverBlockCache.value,
            contextBlockCache.value,
            topicSelectedList.map { it.toSaveTopicData() },
            "43.0.5",
            getPublishTimeFlow().value,
            (composerType as? DravaVikType.Answer)?.questionId,
            canChangeIdentity(),
            isMonetizeShown,
            isCanComment,
            getLocationId(),
            if (getCategoryFlow().value != null) com.meltatra.longtunman.feature.composer.post.util.Category(
                getCategoryId2()!!,
                getCategoryFlow().value!!.getCategoryName(contextProvider.getContext())
            ) else null,
            (composerType as? DravaVikType.Discussion)?.let { discussion ->
                InvestData(
                    discussion.investId,
                    discussion.sentiment,
                    discussion.symbol,
                    discussion.country,
                    discussion.previousClosePrice
                )
            }
        )
        // Overwrites whatever automatic draft was stored before.
        autoSaveUtil.saveAutoSaveData(draftSaveData)
    }

    /**
     * Sends the post to the server and is called from the base class's submit. With no article id
     * it creates the post through saveArticle; with an id it updates that article through
     * publishArticle. Block conversions that return null are dropped.
     */
    override suspend fun loadDraft(): GraphqlClient.Result<ComposerFlowViewModel.ArticleSaveResponseData> {
        val blocks = contextBlockCache.value.mapNotNull { block -> block.toBlockInput() }
        // The "no category" entry is filtered out, so the server receives an empty category list
        // rather than the placeholder id.
        val categories = getCategoryFlow().value
            ?.takeIf { it.id != "CATEGORY_NONE_ID" }
            ?.let { listOf(it) }
            ?: emptyList()
        val currentArticleId = article
        val result = if (currentArticleId == null) {
            // For a new post, a blank title is sent as null, and so is a cover without photos.
            articleManager.saveArticle(
                null,
                (composerType as? DravaVikType.Answer)?.questionId,
                when (getSaveOption()) {
                    PostOptionsFragment.SaveOption.POST -> ArticleStatus.published
                    PostOptionsFragment.SaveOption.DRAFT -> ArticleStatus.draft
                    PostOptionsFragment.SaveOption.SCHEDULE -> ArticleStatus.scheduled
                },
                when (getSaveOption()) {
                    // A publish time is only sent for SCHEDULE; POST and DRAFT send null.
                    PostOptionsFragment.SaveOption.POST, PostOptionsFragment.SaveOption.DRAFT -> null
                    PostOptionsFragment.SaveOption.SCHEDULE -> getPublishTime()
                },
                titleBlockCache.value.content.let { if (it.isBlank()) null else it },
                coverBlockCache.value.let { if (it?.photosSizeM.isNullOrEmpty()) null else it },
                blocks,
                isCanComment,
                isMonetizeShown,
                categories.map { it.id },
                authorInfo?.id!!,
                topicSelectedList.map { it.topicId },
                getSeriesData()?.seriesId,
                (composerType as? DravaVikType.Discussion)
                    ?.takeIf { it.sentiment != null }
                    ?.let { discussion ->
                        InvestInput(
                            discussion.investId,
                            when (discussion.sentiment!!) {
                                Sentiment.BEARISH -> SentimentType.bearish
                                Sentiment.BULLISH -> SentimentType.bullish
                            }
                        )
                    },
                locationId = getLocationId(),
            )
        } else {
            // For updates the author type is sent as well as the id. Invest data is only attached
            // when a sentiment is set and the save option is not POST.
            articleManager.publishArticle(
                currentArticleId,
                titleBlockCache.value.content.let { if (it.isBlank()) null else it },
                coverBlockCache.value.let { if (it?.photosSizeM.isNullOrEmpty()) null else it },
                blocks,
                isCanComment,
                isMonetizeShown,
                categories.map { it.id },
                authorInfo?.id!!,
                authorInfo?.type!!,
                topicSelectedList.map { it.topicId },
                getSeriesData()?.seriesId,
                (composerType as? DravaVikType.Discussion)
                    ?.takeIf { it.sentiment != null && getSaveOption() != PostOptionsFragment.SaveOption.POST }
                    ?.let { discussion ->
                        InvestInput(
                            discussion.investId,
                            when (discussion.sentiment!!) {
                                Sentiment.BEARISH -> SentimentType.bearish
                                Sentiment.BULLISH -> SentimentType.bullish
                            }
                        )
                    }
            )
        }
        // A failure is passed on with its source and error. A success is only reported once the
        // response casts to ArticleFragment.
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> try {
                // If the cast fails, the catch block below turns the exception into a Failure.
                val article = result.response as ArticleFragment
                // The automatic draft is cleared only after a successful save, so a failed
                // submission keeps the local copy.
                discardAutoSave()
                // The flag tells whether an existing article was updated
                GraphqlClient.Result.Success(
                    result.source,
                    ComposerFlowViewModel.ArticleSaveResponseData(article, currentArticleId != null)
                )
            } catch (e: Throwable) {
                // In debug builds the exception is also rethrown on the main thread, which crashes
                // the app; the caller still gets a Failure.
                if (BuildConfig.DEBUG) {
                    Handler(Looper.getMainLooper()).post { throw e }
                }
                GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
            }
        }
    }

    /**
     * Removes the automatic draft; the per-account draft is not touched.
     */
    fun discardAutoSave() {
        autoSaveUtil.clearAutoSaveData()
    }

    /**
     * Deletes the per-account draft stored under the current author's id; authorInfo!! throws if
     * no author is set.
     */
    fun clearUserCache() {
        autoSaveUtil.deleteSaveDataForAccount(authorInfo!!.id)
    }

    /**
     * Clears the cover in the saved-state cache, which also updates the cover flow.
     */
    fun removeCover() {
        coverBlockCache.value = null
    }

    /**
     * Reports whether there is anything to lose. Unlike the autosave check, a chosen location
     * alone also counts as content.
     */
    fun hasContent(): Boolean {
        return contextBlockCache.value.any { it.shouldAutoSave } ||
            !coverBlockStateFlow.value?.photosSizeM.isNullOrEmpty() ||
            !titleBlockCache.value.content.isBlank() || getLocationId() != null
    }

    /**
     * Replaces the whole block list; callers pass the full list each time, including any trailing
     * blank paragraph they want to keep.
     */
    fun setBlocks(blocks: List<Block>) {
        contextBlockCache.value = blocks
    }

    fun setTitleBlock(titleBlock: TitleBlock) {
        titleBlockCache.value = titleBlock
    }

    /**
     * Shows the chosen cover photos at once, then uploads them and stores the result.
     */
    fun uploadCoverPhotos(photos: List<PhotosUploader.PhotoUploadData>) {
        viewModelScope.launch {
            // The cover is set before the upload so the new photos appear at once with their
            // current status.
            coverBlockCache.value = CoverBlock(photos)
            // Suspends until the uploader returns the photos with their updated statuses.
            val updatedPhotos = photosUploader.uploadPhotosSuspend(
                photos,
                photosUploader.getProviderName(),
                null
            )
            // If any photo is still LOADING, the cache keeps the pre-upload cover and autosave is
            // skipped.
            if (updatedPhotos.any { data -> data.uploadStatus == UploadStatus.LOADING }) {
                return@launch
            }
            // Stores the uploaded photos and autosaves, so a restored draft keeps them because
            // they are marked COMPLETE.
            coverBlockCache.value = CoverBlock(updatedPhotos.toList())
            autoSaveDraft()
        }
    }

    /**
     * Discussions cannot change category; articles and answers can.
     */
    override fun isCategorySelectable(): Boolean {
        return when (composerType) {
            is DravaVikType.Answer -> true
            DravaVikType.Article -> true
            is DravaVikType.Discussion -> false
        }
    }

    /**
     * Saves the current composer state as the per-account draft under the author id, which
     * loadUserSaveCache later reads for the signed-in user. authorInfo!! throws if no author is
     * set.
     */
    fun autoSaveUserCache() {
        val authId = authorInfo!!.id
        val timestamp = Calendar.getInstance()
        val title = titleBlockCache.value.content
        val coverBlock = coverBlockCache.value
        val saveTopics = topicSelectedList.map { it.toSaveTopicData() }
        val contextBlocks = contextBlockCache.value
        val currentLocationId = getLocationId()
        val currentCanComment = isCanComment
        // Unlike autoSaveDraft, the category is saved by its own id, so an explicit "no category"
        // choice is stored under "CATEGORY_NONE_ID".
        val saveCategory = getCategoryFlow().value?.let { c ->
            com.meltatra.longtunman.feature.composer.post.util.Category(
                c.id,
                c.getCategoryName(contextProvider.getContext())
            )
        }
        // Stores no type, question or invest data, which matches loadUserSaveCache always
        // restoring a plain user article.
        autoSaveUtil.saveSaveData(
            ComposerBlocksSavedData(
                authId,
                timestamp,
                title,
                coverBlock,
                contextBlocks,
                saveTopics,
                currentLocationId,
                currentCanComment,
                saveCategory
            )
        )
    }

    /**
     * Keys for the three saved-state entries; changing a key loses the values kept under the old
     * one.
     */
    private companion object {
        const val CONTEXT_BLOCK_CACHE_ID = "CONTEXT_BLOCK_CACHE_ID"
        const val TITLE_BLOCK_CACHE_ID = "TITLE_BLOCK_CACHE_ID"
        const val COVER_CACHE_ID = "COVER_CACHE_ID"
    }
}
