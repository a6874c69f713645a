/*
 * Loads and saves an article composer's state: shared flow data (author, category, topics,
 * location, status, schedule) plus this composer's title, cover and blocks. onArticleDataReady
 * seeds both parts, and content assumes data already holds a DravaVikFlowViewModelData.
 * getCoverPresenter then picks one restore source: the autosaved draft, the account's saved data,
 * the existing article, or a blank new article. Each path writes into data.flowData and returns an
 * InitBlocks snapshot for the screen. publishArticle stores the editor's latest title, cover and
 * blocks. requestSaveFlow turns that state into inputs and either updates the existing article or
 * schedules/saves a new one, depending on whether an article id is set.
 */
package app.article.composer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import apollo.cache.CachePolicy
import app.account4.toAccountModel
import app.analytics.AnalyticsLogger
import app.analytics2.LocationRepository
import app.article.mapper.ArticleMappers
import app.article.mapper.UserInfoMappers
import app.article.preview.getArticleBody
import app.article.preview.getArticleModel
import app.article.preview.getCreatedAt
import app.article.preview.getFirstItemId
import app.article.preview.getFirstItemName
import app.article.preview.isAllowed
import app.article.preview.isFavorite
import app.auth.flow.ErrorDispatcher
import app.auth.flow.UploadStatus
import app.base2.BaseActivity
import app.business.data.BusinessRepository as BusinessUtil
import app.business.data.PageRepository
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.draft.DraftRepository
import app.feed.question.QuestionFeedMapper
import app.feed12.ArticleFragment
import app.feed12.BlockExternalLinkFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment
import app.feed12.OtherBlockFragment
import app.feed12.TopicShortFragment
import app.feed12.UserPersonalInfoFragment
import app.location.LocationMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pageprofile.PageMapper
import app.question.QuestionDataSource
import app.question.QuestionRepository
import app.repository.AccountRepository
import app.schema.ArticleStatus
import app.schema.InvestSecurityArticleInput
import app.schema.InvestSecurityArticleSentiment
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import com.meltatra.longtunman.feature.composer.post.vm.DravaVikFlowViewModelData
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import java.util.Calendar
import java.util.Optional

/**
 * Constructor parameters without val are passed only to ComposerFlowViewModel. The private vals
 * are the stores this class reads and writes directly: pages, articles, accounts, drafts, the
 * current user, questions and locations.
 */
class DravaVikViewModel2(
    savedStateHandle: SavedStateHandle,
    externalAnalyticsUtil: AnalyticsLogger,
    bditErrorDialog: ErrorDispatcher,
    businessUtil: BusinessUtil,
    configProvider: RemoteConfigRepository,
    contextProvider: ContextProvider,
    private val pageUtil: PageRepository,
    private val articleManager: ArticleDataManager,
    private val userManager: AccountRepository,
    private val composerAutoSaveUtil: DraftRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val questionManager: QuestionRepository,
    private val locationManager: LocationRepository
) : ComposerFlowViewModel(
    savedStateHandle,
    externalAnalyticsUtil,
    bditErrorDialog,
    businessUtil,
    configProvider,
    currentUserProvider,
    contextProvider
), DravaVikView {

    /** The flow data in this composer's own form: the title, cover and blocks beside the flow data. */
    private val content: DravaVikFlowViewModelData get() = data as DravaVikFlowViewModelData

    /**
     * Replaces the whole data object held by the base view model. Title, cover and blocks change
     * only through content.copy plus this setter, while flowData fields are mutated in place on
     * the shared object.
     */
    private fun setData(value: DravaVikFlowViewModelData) {
        data = value
    }

    /**
     * Converts the server article body into editor blocks in the same order, and each editor block
     * keeps the server block's id. Fragment kinds not handled here, such as OtherBlockFragment,
     * fall to else and are dropped by mapNotNull. The result can therefore be shorter than the
     * source list.
     */
    private fun toBlocks(articleFragment: ArticleFragment): List<Block> {
        val blocks = articleFragment.getArticleModel().getArticleBody().allBlocks.data

        return blocks.mapNotNull {
            when (val blockFragment = it.blockFragment) {
                is BlockExternalLinkFragment -> {
                    // The server CTA is mapped to a caption enum and paired with the link fragment
                    // in one dao.
                    val dao = ExternalLinkDao.fromData(
                        CtaCaptionEnum.fromCta(blockFragment.onBlockExternalLink.cta),
                        blockFragment.onBlockExternalLink.externalLink.externalLinkFragment
                    )
                    ExternalLinkBlock(dao, blockFragment.id)
                }
                is BlockListingBlockFragment -> {
                    // A listing keeps its prefix and contents exactly as received.
                    ParagraphBlockListing(
                        blockFragment.onBlockListing.prefix,
                        blockFragment.onBlockListing.contents,
                        blockFragment.id
                    )
                }
                is BlockParagraphBlockFragment -> {
                    ParagraphBlock(blockFragment.onBlockParagraph.content, blockFragment.id)
                }
                is BlockPhotosBlockFragment -> {
                    // Every photo is taken at its fullscreen size and marked COMPLETE, so the
                    // editor treats it as already uploaded. The pixelate flag and the width and
                    // height are carried over.
                    PhotosBlock(
                        blockFragment.onBlockPhotos.photos.range.data.map {
                            val photo = it.sizeFullscreen.photoFragment
                            // The photo's Uri is parsed from the remote src rather than pointing
                            // at a local file.
                            PhotosUploader.PhotoUploadData(
                                PhotoInfo(
                                    it.id,
                                    Uri.parse(photo.src),
                                    it.pixelate,
                                    photo.width,
                                    photo.height
                                ),
                                UploadStatus.COMPLETE
                            )
                        },
                        blockFragment.onBlockPhotos.caption,
                        blockFragment.id
                    )
                }
                is BlockQuoteBlockFragment -> {
                    // A quote keeps both its content and its speaker.
                    ParagraphBlockQuote(
                        blockFragment.onBlockQuote.content,
                        blockFragment.onBlockQuote.speaker,
                        blockFragment.id
                    )
                }
                is BlockSeparatorBlockFragment -> {
                    // A separator carries nothing but its id.
                    SeparatorBlock(
                        blockFragment.id
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Used only when restoring an autosaved draft that names a question. The mapped question is
     * subscribed inside applyAuthorAndSchedule after that method copies the draft's category. So
     * the question's first category overwrites the draft's, and a question with no categories
     * clears both id and name to null. The Optional returned is always present.
     */
    private fun resolveCategoryFromQuestion(questionResult: QuestionDataSource.QuestionResult): Optional<InitBlocks.Question> {
        data.flowData.categoryId = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).article_categories.range.data.firstOrNull()?.articleCategoryFragment?.id
        data.flowData.categoryName = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name
        return Optional.of(QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).let {
            InitBlocks.Question(it.id, it.title)
        })
    }

    /**
     * Used for a new answer. Category, topics and location are copied from the question into flow
     * data. The topic list is replaced outright, even by an empty one. Location fields are written
     * only when the question has a location, so earlier values survive otherwise.
     */
    private fun questionToBlocksAndLocation(questionResult: QuestionDataSource.QuestionResult): Pair<InitBlocks.Question?, InitBlocks.Location?> {

        data.flowData.categoryId = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).article_categories.range.data.firstOrNull()?.articleCategoryFragment?.id
        data.flowData.categoryName = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name

        data.flowData.topicSelectedList = questionResult.questionFragment.topics.range.data.map {
            TopicData(it.topicMenuFragment.id, it.topicMenuFragment.name, it.topicMenuFragment.status)
        }

        val location = questionResult.questionFragment.location

        // With no location, the pair's second value is null and the flow data's location is left
        // unchanged.
        if (location != null) {
            data.flowData.locationId = location.id
            data.flowData.locationName = location.name
        }

        // The teaser question is mapped again here to get its id and title for the screen.
        return Pair(
            QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).let {
                InitBlocks.Question(it.id, it.title)
            },
            if (location != null) InitBlocks.Location(location.id, location.name) else null
        )
    }

    /**
     * Combiner for the zip in getCoverPresenter; it only regroups the question/location pair and
     * the account into one value.
     */
    private fun combineNewArticleData(
        questionAndLocation: Pair<InitBlocks.Question?, InitBlocks.Location?>,
        account: AccountRepository.AccountInfo
    ): InitNewArticleData = InitNewArticleData(
        initBlocksQuestion = questionAndLocation.first,
        initBlocksLocation = questionAndLocation.second,
        account = account
    )

    /**
     * Builds the snapshot for a blank new article: no schedule, title or cover, and an empty block
     * list. Account fields are copied from AccountInfo. This path does not call setData, so
     * content keeps the empty title, cover and blocks set by onArticleDataReady.
     */
    private fun toInitBlocks(initNewArticleData: InitNewArticleData): InitBlocks {
        val blocks = mutableListOf<Block>()

        return InitBlocks(
            null,
            ComposerAccountItemView.Account(
                initNewArticleData.account.id,
                initNewArticleData.account.type,
                initNewArticleData.account.name,
                initNewArticleData.account.photoInfo,
                initNewArticleData.account.pageOfficialAccount,
                initNewArticleData.account.verifiedTime
            ),
            initNewArticleData.initBlocksLocation,
            initNewArticleData.initBlocksQuestion,
            null,
            null,
            blocks
        )
    }

    /**
     * The fallback account is built from the user profile, with an empty name when the profile has
     * none.
     */
    private fun buildAuthorAccount(
        autoSavedData: ComposerBlocksAutoSavedData,
        userFragment: UserPersonalInfoFragment
    ): Single<ComposerAccountItemView.Account> {
        val user = userFragment.userFragment
        val fallbackAccount = ComposerAccountItemView.Account(
            user.id,
            AuthorType.USER,
            user.name ?: "",
            ArticleMappers.getBannerPhoto(user),
            null,
            user.verifiedTime
        )
        // The autosaved draft belongs to a page when its creator is not the current user
        return if (autoSavedData.creatorId != user.id) {
            // When the creator id differs, the page is fetched. A null page and a failed fetch
            // both resolve to the user fallback, so the draft is then restored under the current
            // user.
            pageUtil.fetchPage(autoSavedData.creatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { page ->
                    if (page == null) fallbackAccount else ComposerAccountItemView.Account(
                        page.id,
                        AuthorType.PAGE,
                        page.name ?: "",
                        PageMapper.getPhotoS(page),
                        page.official_account?.type,
                        page.verified_time
                    )
                }
                .onErrorReturnItem(fallbackAccount)
        } else {
            Single.just(fallbackAccount)
        }
    }

    /**
     * Restores flow data from the autosaved draft. Author, article id, save status, schedule,
     * topics and category are written synchronously before the question and location are loaded.
     */
    private fun applyAuthorAndSchedule(
        autoSavedData: ComposerBlocksAutoSavedData,
        questionSingle: Single<Optional<InitBlocks.Question>>,
        account: ComposerAccountItemView.Account
    ): Single<InitBlocks?> {

        data.flowData.authorId = account.id
        data.flowData.authorType = account.type
        data.flowData.articleId = autoSavedData.articleId
        data.flowData.saveStatus = autoSavedData.saveStatus
        val publishedTime = autoSavedData.publishedTime
        // publishedTime is read as epoch milliseconds through toLong. A null value leaves the
        // schedule null and the InitBlocks publishedTime null.
        val publishedCalendar = publishedTime?.let { Calendar.getInstance().apply { timeInMillis = it.toLong() } }
        data.flowData.schedulePublishedTime = publishedCalendar
        // Topics from the draft replace any default topics from onArticleDataReady, and null
        // becomes an empty list.
        data.flowData.topicSelectedList = autoSavedData.topics?.map { it.toTopicData() } ?: listOf()

        data.flowData.categoryId = autoSavedData.category?.categoryId
        data.flowData.categoryName = autoSavedData.category?.categoryName

        // The question is awaited first, then the location is loaded by the draft's location id.
        // Location fields are overwritten only when a location is found; loadLocation never fails.
        return questionSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { questionOptional ->
                loadLocation(autoSavedData.locationId).map { locationOptional ->
                    if (locationOptional.isPresent) {
                        data.flowData.locationId = locationOptional.get().id
                        data.flowData.locationName = locationOptional.get().name
                    }
                    Pair(questionOptional, locationOptional)
                }
            }.map<InitBlocks?> { questionAndLocation ->
                val questionOptional = questionAndLocation.first
                val locationOptional = questionAndLocation.second

                // When the draft has no blocks, it is restored with an empty block list.
                (autoSavedData.blocks ?: emptyList()).let { blocks ->
                    val coverBlock = autoSavedData.coverBlock
                    val title = autoSavedData.title
                    // Only title, cover and blocks are replaced; the flowData written above is
                    // kept by copy.
                    setData(
                        content.copy(
                            title = title,
                            coverBlock = coverBlock,
                            blocks = blocks
                        )
                    )
                    // Rebuilt from the resolved question's id and title, giving equal values to
                    // the Optional's content.
                    val question = if (questionOptional.isPresent) {
                        InitBlocks.Question(questionOptional.get().id, questionOptional.get().title)
                    } else {
                        null
                    }
                    val location = if (locationOptional.isPresent) locationOptional.get() else null
                    InitBlocks(
                        publishedCalendar,
                        account,
                        location,
                        question,
                        title,
                        coverBlock,
                        blocks
                    )
                }
            }
    }

    private fun loadInitBlocksFromUser(
        savedData: ComposerBlocksSavedData,
        initBlocksLocation: Optional<InitBlocks.Location>
    ): Single<InitBlocks?> {
        // A result is emitted only when a user profile exists and the saved data has blocks, and an
        // error otherwise. The author is always the current user, and the question is always null.
        return Single.create<InitBlocks?> { emitter ->
            val user = currentUserProvider.getCurrentUser()?.userFragment
            // Without a current user in memory the Single fails at once and no flow data is
            // written.
            if (user != null) {

                val fallbackAccount = ComposerAccountItemView.Account(
                    user.id,
                    AuthorType.USER,
                    user.name ?: "",
                    ArticleMappers.getBannerPhoto(user),
                    null,
                    user.verifiedTime
                )

                // The author is always forced to the current user as USER, whatever account saved
                // the data.
                data.flowData.authorId = fallbackAccount.id
                data.flowData.authorType = fallbackAccount.type
                // Topics and category are written before blocks are checked. A saved entry without
                // blocks still changes flow data even though the Single then fails.
                data.flowData.topicSelectedList = savedData.topics?.map { it.toTopicData() } ?: listOf()

                data.flowData.categoryId = savedData.category?.categoryId
                data.flowData.categoryName = savedData.category?.categoryName

                // Blocks are the gate: a null list emits the error below, while an empty list
                // succeeds with no blocks.
                savedData.blocks?.let { blocks ->

                    setData(
                        content.copy(
                            title = savedData.title,
                            coverBlock = savedData.coverBlock,
                            blocks = blocks
                        )
                    )
                    // The location comes from the earlier loadLocation call and is null when that
                    // lookup found nothing.
                    emitter.onSuccess(
                        InitBlocks(
                            null,
                            fallbackAccount,
                            if (initBlocksLocation.isPresent) initBlocksLocation.get() else null,
                            null,
                            savedData.title,
                            savedData.coverBlock,
                            blocks
                        )
                    )
                } ?: emitter.onError(IllegalStateException("The saved data has no blocks"))

            } else emitter.onError(IllegalStateException("No current user is loaded"))
        }
    }

    /**
     * Restores an article that already exists on the server. It runs inside a map, so the
     * ArticleNotFound thrown for a removed article becomes the Single's error. The message comes
     * from the app's string resources.
     */
    private fun loadArticleBlocks(article: ArticleCommentRepository.ArticleData): InitBlocks? {

        // The removed check runs before the null check. A null fragment skips it and returns null
        // below without touching data.
        if (article.articleFragment?.getArticleModel()?.getArticleBody()?.status == ArticleStatus.removed) {
            throw ArticleNotFound(contextProvider.context.getString(R.string.feed__user_profile_empty_article))
        }

        val articleFragment = article.articleFragment ?: return null

        // Author id and type come from the creator account model. Category, the two boolean flags,
        // status, schedule and location each come from the article model helpers named on each
        // line.
        data.flowData.authorId = articleFragment.getArticleModel().creator.accountFragment.toAccountModel().id
        data.flowData.authorType = articleFragment.getArticleModel().creator.accountFragment.toAccountModel().type
        data.flowData.categoryId = articleFragment.getArticleModel().getFirstItemId()
        data.flowData.categoryName = articleFragment.getArticleModel().getFirstItemName()
        data.flowData.isMonetizeWithAds = articleFragment.getArticleModel().isFavorite()
        data.flowData.canComment = articleFragment.getArticleModel().isAllowed()
        data.flowData.saveStatus = articleFragment.getArticleModel().getArticleBody().status
        data.flowData.schedulePublishedTime = articleFragment.getArticleModel().getCreatedAt()
        data.flowData.locationId = articleFragment.getArticleModel().location?.id
        data.flowData.locationName = articleFragment.getArticleModel().location?.name

        // Topics are replaced only when the article carries a topic list. Entries that are not
        // TopicShortFragment are dropped, so a list of only other kinds yields an empty selection.
        article.topicSelectedList?.let { topics ->
            data.flowData.topicSelectedList = topics.filterIsInstance<TopicShortFragment>().map {
                TopicData(it.id, it.name, it.status)
            }
        }

        // The list is made mutable so a trailing block can be added.
        val blocks = toBlocks(articleFragment).toMutableList()

        // An empty paragraph with no id is always appended. For example, three server blocks
        // become four editor blocks, the last one blank.
        blocks.add(
            ParagraphBlock("", null)
        )
        // The cover exists only when attachment, its fragment and covers are all present. Any null
        // along that chain gives no cover, and the photos are mapped like those in toBlocks.
        val coverBlock = articleFragment.articleContentFragment.articleCoverAndBlocksFragment.articleBlocksFragment.attachment
            ?.articleAttachmentFragment?.covers?.covers?.let { covers ->
                CoverBlock(covers.range.data.map {
                    val photo = it.sizeFullscreen.photoFragment
                    PhotosUploader.PhotoUploadData(
                        PhotoInfo(
                            it.id,
                            Uri.parse(photo.src),
                            it.pixelate,
                            photo.width,
                            photo.height
                        ),
                        UploadStatus.COMPLETE
                    )
                })
            }

        val title = articleFragment.articleContentFragment.articleCoverAndBlocksFragment.title

        // The editor state now matches the server article, including the appended blank paragraph.
        setData(content.copy(title = title, coverBlock = coverBlock, blocks = blocks))

        // The question is read from the article's cover-and-blocks part and is null when the
        // article answers none.
        val question = articleFragment.getArticleModel().articleCoverAndBlocksFragment.question?.let { questionData ->
            InitBlocks.Question(questionData.questionShortFragment.id, questionData.questionShortFragment.title)
        }

        val currentLocation = articleFragment.getArticleModel().location?.let { location ->
            InitBlocks.Location(
                location.id,
                location.name
            )
        }
        // publishedTime uses the same created-at value written to schedulePublishedTime above. The
        // account uses the creator's small profile photo, and a null name becomes "".
        return InitBlocks(
            articleFragment.getArticleModel().getCreatedAt(),
            ComposerAccountItemView.Account(
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().id,
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().type,
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().name ?: "",
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().photoProfileS,
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().pageOfficialAccount,
                articleFragment.getArticleModel().creator.accountFragment.toAccountModel().verifiedTime
            ),
            currentLocation,
            question,
            title,
            coverBlock,

            blocks
        )
    }

    /**
     * Resolves a location id to an id and name. A null id succeeds at once with an empty Optional
     * and makes no request. As coded, this Single only ever succeeds, never errors.
     */
    private fun loadLocation(locationId: String?): Single<Optional<InitBlocks.Location>> =
        Single.create<Optional<InitBlocks.Location>> { emitter ->
            if (locationId != null) {
                val disposable = locationManager
                    .loadLocationDetails(locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The emitted id comes from the loaded details through LocationMapper,
                            // not from the id that was passed in.
                            val id = LocationMapper.toLocationId(it)
                            val name = LocationMapper.locationName(it)

                            emitter.onSuccess(Optional.of(InitBlocks.Location(id, name)))

                        },
                        {
                            // A failed lookup is treated as no location
                            emitter.onSuccess(Optional.ofNullable(null))

                        }
                    )
                // Ties the inner subscription to the emitter, so disposing the returned Single
                // also disposes the lookup.
                emitter.setDisposable(disposable)
            } else {
                emitter.onSuccess(Optional.ofNullable(null))
            }
        }

    /**
     * Starts a fresh state for the composer. The flow data gets the given author, article id,
     * type, identity flag and topics. Fixed values are the two true flags, published status and
     * nulls in the other slots. Content is reset to no title, no cover and no blocks.
     */
    override fun onArticleDataReady(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?,
        dravaVikType: ComposerActivity.DravaVikType,
        defaultTopicList: Array<TopicData>?,
        canChangeIdentity: Boolean,
        defaultCategory: Category?
    ) {
        // A null default category leaves both category id and name null.
        val category = defaultCategory
        val categoryId = category?.categoryId
        val categoryName = category?.categoryName

        val flowData = DravaVikFlowData(
            authorId,
            authorType,
            null,
            null,
            articleId,
            categoryId,
            categoryName,
            null,
            true,
            true,
            ArticleStatus.published,
            null,
            dravaVikType,
            canChangeIdentity,
            defaultTopicList?.asList() ?: listOf()
        )

        // This sets data to the composer's own type, which the content getter's cast relies on.
        setData(
            DravaVikFlowViewModelData(flowData = flowData, title = null, coverBlock = null, blocks = listOf())
        )
    }

    /**
     * Stores the editor's current title, cover and blocks while keeping the existing flowData
     * object. The autosave copy is written only when updateAutoSave is true, after the new data is
     * set, so it saves the latest content.
     */
    override fun publishArticle(
        title: String?,
        coverBlock: CoverBlock?,
        blocks: List<Block>,
        updateAutoSave: Boolean
    ) {
        setData(
            DravaVikFlowViewModelData(
                flowData = data.flowData,
                title = title,
                coverBlock = coverBlock,
                blocks = blocks
            )
        )
        if (updateAutoSave)
            composerAutoSaveUtil.saveArticleAutoSaveFlow(data)
    }

    /**
     * Writes the full data into the per-account saved store, which getCoverPresenter reads back
     * through getSaveDataForAccount.
     */
    override fun showDraftSaved() {
        composerAutoSaveUtil.saveArticleSaveDataFlow(data)
    }

    /**
     * Deletes the author's saved entry; with no author id nothing is deleted. The autosave copy is
     * left as is.
     */
    override fun showPublishing() {
        data.flowData.authorId?.let { id ->
            composerAutoSaveUtil.deleteSaveDataForAccount(id)
        }
    }

    /**
     * Builds the save request from the current content. Blocks whose toBlockInput gives null are
     * left out. authorId must be set on both paths, and authorType must also be set when updating.
     */
    override fun requestSaveFlow(activity: BaseActivity): Single<ComposerFlowViewModel.ArticleSaveResponseData> {

        val protoBlocks = content.blocks.mapNotNull { block ->
            block.toBlockInput()
        }
        // Category becomes a list of at most one id. For example, "abc" gives ["abc"], while null
        // or the "CATEGORY_NONE_ID" marker gives an empty list.
        val categoryIds = data.flowData.categoryId?.let { categoryId ->
            val cat = if (categoryId == "CATEGORY_NONE_ID") null else categoryId
            cat?.let {
                listOf(it)
            } ?: listOf()
        } ?: listOf()

        // With an article id the article is updated and the response flag is true. Otherwise a new
        // article is scheduled or saved and the flag is false.
        return data.flowData.articleId?.let { articleId ->

            articleManager.updateArticle(
                articleId,
                content.title,
                content.coverBlock,
                protoBlocks,
                data.flowData.canComment,
                data.flowData.isMonetizeWithAds,
                categoryIds,
                data.flowData.authorId!!,
                data.flowData.authorType!!,
                data.flowData.topicSelectedList.map {
                    it.topicId
                },
                data.flowData.locationId,
                when (val discussion = data.flowData.dravaVikType) {
                    is ComposerActivity.DravaVikType.Discussion -> {
                        // When updating, the sentiment input is sent only if a sentiment is set
                        // and the status is not published. For example, a BULLISH discussion gives
                        // a bullish input with any other status but null once published.
                        discussion.takeIf {
                            discussion.sentiment != null && data.flowData.saveStatus != ArticleStatus.published
                        }?.let {
                            InvestSecurityArticleInput(
                                it.investId,
                                when (it.sentiment!!) {
                                    BaseComposerViewModel.Sentiment.BEARISH -> InvestSecurityArticleSentiment.bearish
                                    BaseComposerViewModel.Sentiment.BULLISH -> InvestSecurityArticleSentiment.bullish
                                }
                            )
                        }
                    }
                    else -> {
                        null
                    }
                }
            )
                .map {
                    // The update result must be non-null here; it is wrapped with true to mark an
                    // update.
                    ComposerFlowViewModel.ArticleSaveResponseData(
                        it!!,
                        true
                    )
                }
        } ?: articleManager.scheduleOrSaveArticle(
            data.flowData.addedToSeries?.seriesId,
            (data.flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)?.questionId,
            data.flowData.saveStatus,
            data.flowData.schedulePublishedTime,
            content.title,
            content.coverBlock,
            protoBlocks,
            data.flowData.canComment,
            data.flowData.isMonetizeWithAds,
            categoryIds,
            data.flowData.authorId!!,
            data.flowData.topicSelectedList.map {
                it.topicId
            },
            data.flowData.locationId,
            when (val discussion = data.flowData.dravaVikType) {
                is ComposerActivity.DravaVikType.Discussion -> {
                    // For a new article the sentiment input depends only on the sentiment being
                    // set, whatever the save status.
                    discussion.takeIf { discussion.sentiment != null }?.let {
                        InvestSecurityArticleInput(
                            it.investId,
                            when (it.sentiment!!) {
                                BaseComposerViewModel.Sentiment.BEARISH -> InvestSecurityArticleSentiment.bearish
                                BaseComposerViewModel.Sentiment.BULLISH -> InvestSecurityArticleSentiment.bullish
                            }
                        )
                    }
                }
                else -> {
                    null
                }
            }
        ).map {
            // The save result must be non-null; false marks that a new article was created.
            ComposerFlowViewModel.ArticleSaveResponseData(
                it!!,
                false
            )
        }
    }

    /** A post's photos go up with its blocks, so nothing waits on its id. */
    override fun onArticleIdSet() {}

    /**
     * Only the autosave copy is cleared; the account's saved entry stays.
     */
    override fun showComposerError() {
        composerAutoSaveUtil.clearAutoSaveData()
    }

    /**
     * Returns the initial composer snapshot and fills flow data along the way. The first matching
     * source returns, so an autosaved draft wins even when saved data or an article id also
     * exists.
     */
    override fun getCoverPresenter(): Single<InitBlocks?> {
        val authorId = data.flowData.authorId

        val currentUserId = currentUserProvider.getCurrentUserId()
        val questionIdFromCaller = (data.flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)?.questionId
        val topics = data.flowData.topicSelectedList

        val savedData = when {
            // Account saved data is considered only for the current user's own composer with no
            // question and no preset topics. For example, the current user with topics [t1] skips
            // it and falls through to the article or a new one.
            authorId != null && authorId == currentUserId && questionIdFromCaller == null && topics.isEmpty() -> {
                composerAutoSaveUtil.getSaveDataForAccount(authorId)
            }
            else -> {
                null
            }
        }

        val autoSavedData = composerAutoSaveUtil.getAutoSaveData()
        val articleId = data.flowData.articleId

        // Sources in order: autosaved draft, saved data of the account, existing article, new article
        if (autoSavedData != null) {
            // Only built here; it is first subscribed inside applyAuthorAndSchedule, after the
            // draft's author, category and topics are written.
            val questionSingle = autoSavedData.questionId?.let { questionId ->
                questionManager.observeQuestion(questionId, true, CachePolicy.NetworkFirst).map { it!! }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { resolveCategoryFromQuestion(it) }
            } ?: Single.just(Optional.ofNullable<InitBlocks.Question>(null))

            // Uses the in-memory user when present, otherwise the first emission of fetchUserInfo.
            val userSingle = currentUserProvider.getCurrentUser()?.let { Single.just(it) }
                ?: Single.fromObservable(currentUserProvider.fetchUserInfo().take(1L).map { it!! })

            // The draft's author account is resolved first, then flow data and content are
            // restored with that account.
            return userSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { buildAuthorAccount(autoSavedData, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { applyAuthorAndSchedule(autoSavedData, questionSingle, it) }
        }

        if (savedData != null) {
            // The location is looked up first; loadInitBlocksFromUser then fails when there is no
            // current user or no saved blocks.
            return loadLocation(savedData.locationId)
                .flatMap { loadInitBlocksFromUser(savedData, it) }
        }

        if (articleId != null) {
            // Takes the first emission of the article query, network first, and maps it on the
            // main thread.
            return Single.fromObservable(articleManager.getArticle(null, null, articleId, true, CachePolicy.NetworkFirst))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { loadArticleBlocks(it) }
        }

        // Only an answer loads a question; any other type starts with no question and no location.
        val questionAndLocation = (data.flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)
            ?.questionId?.let { questionId ->
                questionManager.observeQuestion(questionId, true, CachePolicy.NetworkFirst).map { it!! }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { questionToBlocksAndLocation(it) }
            } ?: Single.just(Pair<InitBlocks.Question?, InitBlocks.Location?>(null, null))

        // authorId, authorType and the current user id must all be set. If loading the author's
        // account fails, it falls back to the current user as USER, with display name, username,
        // photo and verified time taken from the in-memory profile.
        val accountSingle = Single.fromObservable(
            userManager.getAccountInfo(data.flowData.authorId!!, data.flowData.authorType!!)
        ).onErrorReturnItem(
            AccountRepository.AccountInfo(
                currentUserProvider.getCurrentUserId()!!,
                AuthorType.USER,
                currentUserProvider.getCurrentUser()?.let { UserInfoMappers.getDisplayName(it) } ?: "",
                currentUserProvider.getCurrentUser()?.let { UserInfoMappers.getUsername(it) },
                currentUserProvider.getCurrentUser()?.let { UserInfoMappers.getProfilePhoto(it) },
                null,
                currentUserProvider.getCurrentUser()?.userFragment?.verifiedTime
            )
        )

        // Both Singles are needed; the zip fails if the question load fails, because only the
        // account has a fallback.
        return questionAndLocation
            .zipWith(accountSingle) { pair, account -> combineNewArticleData(pair, account) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<InitBlocks?> { toInitBlocks(it) }
    }

    /**
     * Clears both stores: the author's saved entry when an author is set, then the autosave copy.
     */
    override fun discardSavedData() {
        data.flowData.authorId?.let { id ->
            composerAutoSaveUtil.deleteSaveDataForAccount(id)
        }
        composerAutoSaveUtil.clearAutoSaveData()
    }

    /**
     * Raised when the article to edit has removed status; the message is the localized
     * empty-article text.
     */
    data class ArticleNotFound(override val message: String) : Throwable()

    /**
     * Intermediate value for the new-article zip: the question and location from the answered
     * question, plus the author's account info.
     */
    data class InitNewArticleData(
        val initBlocksQuestion: InitBlocks.Question?,
        val initBlocksLocation: InitBlocks.Location?,
        val account: AccountRepository.AccountInfo
    )

    /**
     * The snapshot the composer screen starts from. publishedTime is set only from a draft's
     * schedule or an existing article's created-at. Title and cover are null for a new article.
     */
    data class InitBlocks(
        val publishedTime: Calendar?,
        val account: ComposerAccountItemView.Account,
        val location: Location?,
        val questionData: Question?,
        val title: String?,
        val coverBlock: CoverBlock?,

        val blocks: List<Block>
    ) {
        /**
         * The question being answered, kept as id and title only.
         */
        data class Question(
            val id: String,
            val title: String
        )

        /**
         * A location as id and display name.
         */
        data class Location(
            val id: String,
            val name: String
        )
    }
}
