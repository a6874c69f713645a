/*
 * Builds, restores and saves one composed article, keeping its title, cover, blocks and flow
 * settings in a shared data object that every step reads by casting and then rewrites through
 * updateData or direct field assignment. startNewArticle seeds that object first. loadInitBlocks
 * then fills it from the newest auto-save, a per-account draft, an existing article or a fresh
 * start, in that order of priority, and emits an InitBlocks for the screen. updateContent records
 * edits as they arrive, and saveArticle turns the stored state into an update or create call on
 * the article manager. The auto-save methods write or delete the drafts that loadInitBlocks later
 * reads back.
 */
package com.meltatra.longtunman.feature.composer.post.vm

import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import apollo.cache.CachePolicy
import app.analytics.AnalyticsLogger

import article.articleContent
import article.articleData
import article.commentEnabled
import article.monetizeWithAds
import article.primaryCategoryId
import article.primaryCategoryName
import article.scheduledPublishTime

import author.toAuthor

import app.draft.DraftRepository

import app.base2.BaseActivity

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
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager

import app.config5.RemoteConfigRepository as AppConfigProvider

import app.graphql.selections.ArticleFragment
import fragment.ExternalLinkBlockFragment
import fragment.ListingBlockFragment
import app.feed12.OtherBlockFragment
import fragment.ParagraphBlockFragment
import fragment.PhotosBlockFragment
import fragment.QuoteBlockFragment
import fragment.SeparatorBlockFragment

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Optional

import location.LocationManager

import page.pageInfo
import page.pagePhoto

import place.placeId
import place.placeName

import profile.displayName
import profile.profilePhoto
import profile.userPhoto
import profile.username

import context.ContextProvider

import question.QuestionManager

import questions.questionDetail

import app.schema.ArticleStatus
import app.schema.InvestSecurityArticleSentiment as InvestmentSentiment
import app.schema.InvestSecurityArticleInput as InvestmentTagInput

import app.auth.flow.ErrorDispatcher as BditErrorDialog
import app.auth.flow.UploadStatus

import user.UserManager

import app.business.data.BusinessRepository as BusinessUtil
import utils.PageUtil

/**
 * Every method casts data to DravaVikFlowViewModelData, so startNewArticle must have stored
 * that type before any other call, or the cast fails.
 */
class DravaVikFlowViewModelImpl(
    savedStateHandle: SavedStateHandle,
    externalAnalyticsUtil: AnalyticsLogger,
    bditErrorDialog: BditErrorDialog,
    businessUtil: BusinessUtil,
    configProvider: AppConfigProvider,
    contextProvider: ContextProvider,
    private val pageUtil: PageUtil,
    private val articleManager: ArticleManager,
    private val userManager: UserManager,
    private val composerAutoSaveUtil: DraftRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val questionManager: QuestionManager,
    private val locationManager: LocationManager
) : ComposerFlowViewModel(
    savedStateHandle,
    externalAnalyticsUtil,
    bditErrorDialog,
    businessUtil,
    configProvider,
    currentUserProvider,
    contextProvider
), DravaVikFlowViewModel {
    /**
     * Converts each block fragment of a fetched article into its editor block type, keeping the
     * server block id so edits can refer to it. Photos arrive already uploaded, so each one is
     * marked COMPLETE with its id, URL, aspect ratio and size. OtherBlockFragment maps to null and
     * mapNotNull drops it, so an article with five blocks of which one is unknown yields four
     * editor blocks.
     */
    private fun blocksOf(fragment: ArticleFragment): List<Block> = fragment.articleData().articleContent().blockList.items.mapNotNull { node ->
        when (val block = node.block) {
            is ParagraphBlockFragment -> ParagraphBlock(block.paragraph.text, block.id)
            is QuoteBlockFragment -> ParagraphBlockQuote(block.quote.caption, block.quote.text, block.id)
            is ListingBlockFragment -> ParagraphBlockListing(block.listing.style, block.listing.items, block.id)
            is PhotosBlockFragment -> PhotosBlock(
                block.photos.gallery.photoList.items.map { s ->
                    PhotosUploader.PhotoUploadData(
                        PhotoInfo(
                            s.photoId,
                            Uri.parse(s.image.photoFragment.url),
                            s.aspectRatio,
                            s.image.photoFragment.width,
                            s.image.photoFragment.height
                        ),
                        UploadStatus.COMPLETE
                    )
                }, block.photos.caption, block.id
            )

            is SeparatorBlockFragment -> SeparatorBlock(block.id)
            is ExternalLinkBlockFragment -> ExternalLinkBlock(
                ExternalLinkDao.create(CtaCaptionEnum.fromString(block.externalLink.cta), block.externalLink.link.url),
                block.id
            )
            is OtherBlockFragment -> null
        }
    }

    /**
     * Seeds the shared state with status published, two boolean flags set to true, the category id
     * and name from defaultCategory (both null when it is null), and the topic array copied to a
     * list, or an empty list when the array is null. The remaining arguments start as null, null
     * and an empty list, so the content is empty until loadInitBlocks or updateContent fills it.
     */
    override fun startNewArticle(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?,
        dravaVikType: ComposerActivity.DravaVikType,
        defaultTopicList: Array<TopicData>?,
        canChangeIdentity: Boolean,
        defaultCategory: Category?
    ) {
        updateData(
            DravaVikFlowViewModelData(
                DravaVikFlowData(
                    authorId,
                    authorType,
                    null,
                    null,
                    articleId,
                    defaultCategory?.categoryId,
                    defaultCategory?.categoryName,
                    null,
                    true,
                    true,
                    ArticleStatus.published,
                    null,
                    dravaVikType,
                    canChangeIdentity,
                    defaultTopicList?.toList().orEmpty()
                ),
                null,
                null,
                emptyList()
            )
        )
    }

    /**
     * Replaces only title, cover and blocks through copy, so author, category, topics and the
     * other flow settings stored in flowData carry over unchanged.
     */
    override fun updateContent(title: String?, coverBlock: CoverBlock?, blocks: List<Block>, autoSave: Boolean) {
        val updatedViewModelData = (data as DravaVikFlowViewModelData).copy(
            title = title,
            coverBlock = coverBlock,
            blocks = blocks
        )
        updateData(updatedViewModelData)
        // Runs after updateData and passes data as it stands at that point, so the per-account
        // save flow receives the edit made on the line above.
        if (autoSave) composerAutoSaveUtil.saveArticleSaveDataFlow(data)
    }

    /**
     * Reads everything from the stored state rather than from arguments, so updateContent and the
     * settings screens must have run first. Blocks whose toBlockInput returns null are left out of
     * the request.
     */
    override fun saveArticle(activity: BaseActivity): Single<ComposerFlowViewModel.SaveResult> {
        val blocks = (data as DravaVikFlowViewModelData)
            .blocks
            .mapNotNull { it.toBlockInput() }
        // The sentinel "CATEGORY_NONE_ID" is treated like no category. For example "42" becomes
        // listOf("42"), while "CATEGORY_NONE_ID" or null becomes an empty list.
        val categoryId =
            (data as DravaVikFlowViewModelData).flowData.categoryId?.let { id ->
                when (id) {
                    "CATEGORY_NONE_ID" -> null
                    else -> id
                }
            }?.let { listOf(it) }
            ?: emptyList<String>()
        // A non-null article id means the article already exists and is edited. Without one, a new
        // article is created.
        val articleId = (data as DravaVikFlowViewModelData).flowData.articleId
        return (
            if (articleId != null) {
                // Update path. authorId and authorType are force-unwrapped, so both must be set
                // before saving or this throws. The result is wrapped with true as the second
                // SaveResult argument, against false on the create path.
                articleManager.updateArticle(
                    articleId,
                    (data as DravaVikFlowViewModelData).title,
                    (data as DravaVikFlowViewModelData).coverBlock,
                    blocks,
                    (data as DravaVikFlowViewModelData).flowData.canComment,
                    (data as DravaVikFlowViewModelData).flowData.isMonetizeWithAds,
                    categoryId,
                    (data as DravaVikFlowViewModelData).flowData.authorId!!,
                    (data as DravaVikFlowViewModelData).flowData.authorType!!,
                    (data as DravaVikFlowViewModelData).flowData.topicSelectedList.map { data -> data.topicId },
                    (data as DravaVikFlowViewModelData).flowData.locationId,
                    ((data as DravaVikFlowViewModelData).flowData.dravaVikType as? ComposerActivity.DravaVikType.Discussion)
                        ?.takeUnless { it.sentiment == null || (data as DravaVikFlowViewModelData).flowData.saveStatus == ArticleStatus.published }
                        ?.let { type ->
                            type.sentiment?.let { sentiment ->
                                InvestmentTagInput(
                                    type.investId,
                                    when (sentiment) {
                                        // On this update path an investment tag is built only when
                                        // the type is Discussion, a sentiment is chosen and the
                                        // saved status is not published, so editing a published
                                        // discussion sends none. The when covers both Sentiment
                                        // values, so adding a value needs a branch here and in the
                                        // create path.
                                        BaseComposerViewModel.Sentiment.BEARISH -> InvestmentSentiment.bearish
                                        BaseComposerViewModel.Sentiment.BULLISH -> InvestmentSentiment.bullish
                                    }
                                )
                            }
                        }
                ).map { ComposerFlowViewModel.SaveResult(it, true) }
            } else {
                // Create path. It passes the series id, and the question id only when the type is
                // Answer, plus the save status and scheduled time. Only authorId is
                // force-unwrapped here, and authorType is not passed. The investment tag depends
                // only on a Discussion type having a sentiment, whatever the status.
                articleManager.createArticle(
                    (data as DravaVikFlowViewModelData).flowData.addedToSeries?.seriesId,
                    ((data as DravaVikFlowViewModelData).flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)?.questionId,
                    (data as DravaVikFlowViewModelData).flowData.saveStatus,
                    (data as DravaVikFlowViewModelData).flowData.schedulePublishedTime,
                    (data as DravaVikFlowViewModelData).title,
                    (data as DravaVikFlowViewModelData).coverBlock,
                    blocks,
                    (data as DravaVikFlowViewModelData).flowData.canComment,
                    (data as DravaVikFlowViewModelData).flowData.isMonetizeWithAds,
                    categoryId,
                    (data as DravaVikFlowViewModelData).flowData.authorId!!,
                    (data as DravaVikFlowViewModelData).flowData.topicSelectedList.map { data -> data.topicId },
                    (data as DravaVikFlowViewModelData).flowData.locationId,
                    ((data as DravaVikFlowViewModelData).flowData.dravaVikType as? ComposerActivity.DravaVikType.Discussion)
                        ?.let { type ->
                            type.sentiment?.let { sentiment ->
                                InvestmentTagInput(
                                    type.investId,
                                    when (sentiment) {
                                        BaseComposerViewModel.Sentiment.BEARISH -> InvestmentSentiment.bearish
                                        BaseComposerViewModel.Sentiment.BULLISH -> InvestmentSentiment.bullish
                                    }
                                )
                            }
                        }
                ).map { ComposerFlowViewModel.SaveResult(it, false) }
            }
            )
    }

    /**
     * Writes the whole state to the auto-save flow, unlike updateContent, which writes to the
     * per-account save flow.
     */
    override fun autoSaveDraft() {
        composerAutoSaveUtil.saveArticleAutoSaveFlow(data)
    }

    /**
     * Deletes only the per-account saved data for the current author. Nothing happens when no
     * author id is set.
     */
    override fun removeAuthorAutoSave() {
        (data as DravaVikFlowViewModelData)?.flowData?.authorId?.let {
            composerAutoSaveUtil.deleteSaveDataForAccount(it)
        }
    }

    /**
     * Clears only the single auto-save record and leaves per-account data in place.
     */
    override fun clearAutoSave() { composerAutoSaveUtil.clearAutoSaveData() }

    /**
     * Removes both the current author's per-account data and the auto-save record, in that order.
     */
    override fun clearAllAutoSave() {
        (data as DravaVikFlowViewModelData)?.flowData?.authorId?.let {
            composerAutoSaveUtil.deleteSaveDataForAccount(it)
        }
        composerAutoSaveUtil.clearAutoSaveData()
    }

    /**
     * Picks one of four sources by priority: the last auto-save, then the per-account draft, then
     * an existing article id, then a new article. Each branch updates flowData and the content
     * through updateData before emitting an InitBlocks.
     */
    override fun loadInitBlocks(): Single<*> {
        val authorId = (data as DravaVikFlowViewModelData).flowData.authorId
        val currentUserId = currentUserProvider.getCurrentUserId()
        val paramQuestionId =
            ((data as DravaVikFlowViewModelData).flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)?.questionId
        // The per-account draft is read only when the author is the current user, no question is
        // being answered and no topics were preset. For example, author "u1" with current user
        // "u1" reads u1's draft, but opening an Answer with a question id yields null.
        val draft =
            if (authorId != null && authorId == currentUserId && paramQuestionId == null &&
                (data as DravaVikFlowViewModelData).flowData.topicSelectedList.isEmpty()
            ) {
                composerAutoSaveUtil.getSaveDataForAccount(authorId)
            } else {
                null
            }

        // When present, the auto-save wins over the per-account draft even though that draft was
        // already looked up above.
        val lastDraft = composerAutoSaveUtil.getAutoSaveData()
        val paramArticleId = (data as DravaVikFlowViewModelData).flowData.articleId

        // This Single is cold: its map runs only when it is subscribed inside the author step
        // below. By then the draft's category has already been written, so the question's first
        // category overrides it.
        return if (lastDraft != null) {
            // Restore the last saved draft
            val questionSingle = lastDraft.questionId?.let { questionId ->
                questionManager.getQuestion(questionId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { questionResult ->
                        (data as DravaVikFlowViewModelData).flowData.apply {
                            // Takes the first category of the question, or null when it has none,
                            // and writes both id and name so they stay consistent.
                            this.categoryId =
                                questionResult.question.questionDetail().categories.connection.nodes.firstOrNull()
                                    ?.category?.id
                            this.categoryName =
                                questionResult.question.questionDetail().categories.connection.nodes.firstOrNull()
                                    ?.category?.name
                        }

                        // Wrapped in Optional because the branch without a question must emit a
                        // value as well. RxJava Singles cannot emit null.
                        Optional.of(
                            InitBlocks.Question(
                                questionResult.question.questionDetail().id,
                                questionResult.question.questionDetail().title
                            )
                        )
                    }
            } ?: Single.just(Optional.ofNullable<InitBlocks.Question>(null))

            // Uses the cached current user when available, otherwise waits for the first emission
            // of the user observable.
            val userSingle = currentUserProvider.getCurrentUser()?.let { userFragment ->
                Single.just(userFragment)
            } ?: Single.fromObservable(currentUserProvider.currentUserObservable().take(1))

            userSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { userFragment ->
                    val userData = userFragment.profile
                    // The user's own account is built first. It is the result when the draft
                    // belongs to the user, and the fallback when a page cannot be loaded.
                    val composerAccount = ComposerAccountItemView.AccountData(
                        userData.id,
                        AuthorType.USER,
                        userData.name ?: "",
                        userData.profilePhoto(),
                        null,
                        userData.createdAt
                    )

                    // An auto-save authored by someone other than the current user is treated as a
                    // page draft, and its author id is loaded as a page.
                    if (lastDraft.authorId != userData.id) {
                        // If the page lookup fails, onErrorReturnItem falls back to the user
                        // account, so the draft is then restored under the user's id and type.
                        return@flatMap pageUtil.getPage(lastDraft.authorId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { pageFragment ->
                                ComposerAccountItemView.AccountData(
                                    pageFragment.pageInfo().id,
                                    AuthorType.PAGE,
                                    pageFragment.pageInfo().name ?: "",
                                    pageFragment.pagePhoto(),
                                    pageFragment.verification?.status,
                                    pageFragment.createdAt
                                )
                            }
                            .onErrorReturnItem(composerAccount)
                    } else {
                        return@flatMap Single.just(composerAccount)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { author ->
                    (data as DravaVikFlowViewModelData).flowData.apply {
                        // Author, article id and save status come from the resolved account and
                        // the draft. authorId therefore follows the fallback above, not the raw
                        // draft value.
                        this.authorId = author.id
                        this.authorType = author.authorType
                        this.articleId = lastDraft.articleId
                        this.saveStatus = lastDraft.saveStatus
                    }

                    // The draft stores the scheduled time as epoch milliseconds. It is turned back
                    // into a Calendar here, and a missing value stays null.
                    val publishedTime = lastDraft.schedulePublishedTime?.let {
                        Calendar.getInstance().apply { timeInMillis = it }
                    }
                    (data as DravaVikFlowViewModelData).flowData.apply {
                        this.schedulePublishedTime = publishedTime
                        // Draft topics replace any preset topics. A draft without topics leaves an
                        // empty list instead of keeping the old one.
                        this.topicSelectedList = lastDraft.topics?.map { topic ->
                            topic.toTopicData()
                        } ?: emptyList()
                        // Category is set from the draft here. When the draft has a question, the
                        // question's first category replaces it once questionSingle runs.
                        this.categoryId = lastDraft.category?.categoryId
                        this.categoryName = lastDraft.category?.categoryName
                    }

                    // Question and location are fetched one after the other, and the location step
                    // never fails because createLocationSingle maps errors to an empty Optional.
                    questionSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { questionOptional ->
                            createLocationSingle(lastDraft.locationId).map { locationOptional ->
                                if (locationOptional.isPresent) {
                                    (data as DravaVikFlowViewModelData).flowData.apply {
                                        // Location fields are overwritten only when a location was
                                        // found, so a failed lookup keeps whatever flowData
                                        // already held.
                                        this.locationId = locationOptional.get().id
                                        this.locationName = locationOptional.get().name
                                    }
                                }

                                // Both optionals are carried on as a pair so the final map can
                                // build InitBlocks without fetching again.
                                Pair(questionOptional, locationOptional)
                            }
                        }
                        .map { (questionOptional, locationOptional) ->
                            (lastDraft.blocks ?: emptyList()).let { blocks ->
                                val composerCoverBlock = lastDraft.coverBlock
                                // Title and cover may be null and are passed through as stored.
                                val composerTitle = lastDraft.title
                                // Title, cover and blocks are applied together. A draft whose
                                // blocks are null is restored with an empty block list.
                                updateData(
                                    (data as DravaVikFlowViewModelData).copy(
                                        title = composerTitle,
                                        coverBlock = composerCoverBlock,
                                        blocks = blocks
                                    )
                                )

                                // publishedTime reuses the Calendar set into flowData above, so
                                // the screen and the saved state show the same time.
                                InitBlocks(
                                    publishedTime = publishedTime,
                                    account = author,
                                    questionData = if (questionOptional.isPresent) InitBlocks.Question(
                                        questionOptional.get().id,
                                        questionOptional.get().title
                                    ) else null,
                                    location = if (locationOptional.isPresent) locationOptional.get() else null,
                                    title = composerTitle,
                                    coverBlock = composerCoverBlock,
                                    blocks = blocks
                                )
                            }
                        }
                }
        } else if (draft != null) {
            // Restore the current user's auto-saved content
            createLocationSingle(draft.locationId).flatMap { initBlocksLocation ->
                Single.create<InitBlocks> { emitter ->
                    val userData = currentUserProvider.getCurrentProfile()
                    // Without a current profile this fails with an error. A draft whose blocks are
                    // null is restored with an empty block list.
                    if (userData != null) {
                        // This draft always belongs to the current user, so the account is built
                        // as USER with no verification status.
                        val composerAccount = ComposerAccountItemView.AccountData(
                            userData.id,
                            AuthorType.USER,
                            userData.name ?: "",
                            userData.profilePhoto(),
                            null,
                            userData.createdAt
                        )
                        (data as DravaVikFlowViewModelData).flowData.apply {
                            // Author id and type are forced to the current user, whatever
                            // startNewArticle set.
                            this.authorId = composerAccount.id
                            this.authorType = AuthorType.USER
                            // Topics and category come from the draft. Missing topics become an
                            // empty list and a missing category clears both id and name.
                            this.topicSelectedList = draft.topics?.map { topic ->
                                topic.toTopicData()
                            } ?: emptyList()
                            this.categoryId = draft.category?.categoryId
                            this.categoryName = draft.category?.categoryName
                        }
                        (draft.blocks ?: emptyList()).let { blocks ->
                            updateData(
                                (data as DravaVikFlowViewModelData).copy(
                                    title = draft.title,
                                    coverBlock = draft.coverBlock,
                                    blocks = blocks
                                )
                            )
                            // No scheduled time or question is restored from this source, so both
                            // are emitted as null.
                            emitter.onSuccess(
                                InitBlocks(
                                    publishedTime = null,
                                    account = composerAccount,
                                    location = if (initBlocksLocation.isPresent) initBlocksLocation.get() else null,
                                    questionData = null,
                                    title = draft.title,
                                    coverBlock = draft.coverBlock,
                                    blocks = blocks
                                )
                            )
                        }
                    } else {
                        // The InitBlocks is neither emitted nor stored, and the content is left
                        // unchanged.
                        emitter.onError(IllegalStateException("No current profile is loaded"))
                    }
                }
            }
        } else if (paramArticleId != null) {
            // Load an existing article for editing
            Single.fromObservable(articleManager.getArticle(null, null, paramArticleId, true, CachePolicy.NetworkFirst))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { article ->
                    if (article.articleFragment?.articleData()?.articleContent()?.status == ArticleStatus.removed) {
                        // A removed article is rejected with ArticleNotFound, which carries a
                        // localized message from resources. The exception ends the Single with an
                        // error before any state is touched.
                        throw ArticleNotFound(
                            contextProvider.context.getString(R.string.feed__user_profile_empty_article)
                        )
                    }

                    // Author, category, ads and comment flags, status, schedule and location are
                    // copied from the fetched article, so a later saveArticle resends what the
                    // server holds unless the user changes it.
                    article.articleFragment?.let { contentFragment ->
                        (data as DravaVikFlowViewModelData).flowData.apply {
                            this.authorId = contentFragment.articleData().author.authorFragment.toAuthor().id
                            this.authorType = contentFragment.articleData().author.authorFragment.toAuthor().type
                            this.categoryId = contentFragment.articleData().primaryCategoryId()
                            this.categoryName = contentFragment.articleData().primaryCategoryName()
                            this.isMonetizeWithAds = contentFragment.articleData().monetizeWithAds()
                            this.canComment = contentFragment.articleData().commentEnabled()
                            // Keeping the article's own status means the update path in
                            // saveArticle sees it, which decides whether an investment tag is
                            // sent.
                            this.saveStatus = contentFragment.articleData().articleContent().status
                            this.schedulePublishedTime = contentFragment.articleData().scheduledPublishTime()
                            this.locationId = contentFragment.articleData().location?.id
                            this.locationName = contentFragment.articleData().location?.name
                        }

                        // Topics are replaced only when the response includes them. A null topic
                        // list leaves the preset topics untouched.
                        article.topics?.let { list ->
                            (data as DravaVikFlowViewModelData).flowData.topicSelectedList =
                                list.map { topic -> TopicData(topic.id, topic.name, topic.topicType) }
                        }

                        // Converted to a mutable list so a trailing block can be appended.
                        val initialBlocks = blocksOf(contentFragment).toMutableList()
                        // An empty paragraph with no id is always appended, so an article with
                        // three blocks opens with four, giving the editor a blank paragraph after
                        // the last block.
                        initialBlocks.add(ParagraphBlock("", null))
                        // The cover uses the same photo conversion as blocksOf and is marked
                        // COMPLETE. An article without a cover photo block gets a null cover.
                        val coverBlock =
                            contentFragment.node.revision.content.cover?.coverFragment?.photos?.photoBlock?.let { photoBlock ->
                                CoverBlock(
                                    photoBlock.photoList.items.map { s ->
                                        PhotosUploader.PhotoUploadData(
                                            PhotoInfo(
                                                s.photoId,
                                                Uri.parse(s.image.photoFragment.url),
                                                s.aspectRatio,
                                                s.image.photoFragment.width,
                                                s.image.photoFragment.height
                                            ),
                                            UploadStatus.COMPLETE
                                        )
                                    }
                                )
                            }
                        // The stored content and the emitted InitBlocks share the same block list
                        // and cover, including the appended paragraph.
                        updateData(
                            (data as DravaVikFlowViewModelData).copy(
                                title = contentFragment.node.revision.title,
                                coverBlock = coverBlock,
                                blocks = initialBlocks
                            )
                        )
                        // Author fields are read from the same author fragment that set flowData,
                        // so the account row matches the saved author id and type.
                        InitBlocks(
                            publishedTime = contentFragment.articleData().scheduledPublishTime(),
                            account = ComposerAccountItemView.AccountData(
                                contentFragment.articleData().author.authorFragment.toAuthor().id,
                                contentFragment.articleData().author.authorFragment.toAuthor().type,
                                contentFragment.articleData().author.authorFragment.toAuthor().name ?: "",
                                contentFragment.articleData().author.authorFragment.toAuthor().photo,
                                contentFragment.articleData().author.authorFragment.toAuthor().verifiedStatus,
                                contentFragment.articleData().author.authorFragment.toAuthor().createdAt
                            ),
                            title = contentFragment.node.revision.title,
                            questionData = contentFragment.articleData().relation.question?.let {
                                // Present only when the article is related to a question.
                                // Otherwise questionData is null.
                                InitBlocks.Question(
                                    it.questionFragment.id,
                                    it.questionFragment.title
                                )
                            },
                            location = contentFragment.articleData().location?.let {
                                // Built from the article's location, matching the locationId and
                                // locationName copied into flowData above.
                                InitBlocks.Location(
                                    it.id,
                                    it.name
                                )
                            },
                            coverBlock = coverBlock,
                            blocks = initialBlocks
                        )
                    }
                }
        } else {
            // Start a new article
            val questionSingle = (data as DravaVikFlowViewModelData).flowData.dravaVikType.let {
                (it as? ComposerActivity.DravaVikType.Answer)?.questionId
            }?.let { questionId ->
                questionManager.getQuestion(questionId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { questionResult ->
                        (data as DravaVikFlowViewModelData).flowData.apply {
                            // For an answer, category, topics and location come from the question.
                            // Topics always replace the preset list, while location is set only
                            // when the question has one.
                            this.categoryId =
                                questionResult.question.questionDetail().categories.connection.nodes.firstOrNull()
                                    ?.category?.id
                            this.categoryName =
                                questionResult.question.questionDetail().categories.connection.nodes.firstOrNull()
                                    ?.category?.name
                        }

                        (data as DravaVikFlowViewModelData).flowData.apply {
                            // Each question topic becomes a TopicData with id, name and type. A
                            // question without topics leaves an empty list.
                            this.topicSelectedList =
                                questionResult.question.topics.connection.items.map {
                                    TopicData(it.topic.id, it.topic.name, it.topic.topicType)
                                }
                        }

                        // Read once so the same location both updates flowData and is emitted in
                        // the pair.
                        val locationFragment = questionResult.question.location
                        locationFragment?.let { l ->
                            (data as DravaVikFlowViewModelData).flowData.apply {
                                this.locationId = l.id
                                this.locationName = l.name
                            }
                        }

                        // The pair's types are given explicitly so this branch and the no-question
                        // branch below share one type for the zip.
                        Pair<InitBlocks.Question?, InitBlocks.Location?>(
                            InitBlocks.Question(
                                questionResult.question.questionDetail().id,
                                questionResult.question.questionDetail().title
                            ),
                            locationFragment?.let { l ->
                                InitBlocks.Location(
                                    l.id,
                                    l.name
                                )
                            }
                        )
                    }
            } ?: Single.just(Pair<InitBlocks.Question?, InitBlocks.Location?>(null, null))

            // Question data and author account are fetched in parallel, and zipWith waits for
            // both. A failed account lookup falls back to the current user as USER, and the
            // current user id is force-unwrapped there, so it must be loaded.
            questionSingle
                .zipWith(
                    Single.fromObservable(
                        userManager.getAccount(
                            (data as DravaVikFlowViewModelData).flowData.authorId!!,
                            (data as DravaVikFlowViewModelData).flowData.authorType!!
                        )
                    ).onErrorReturnItem(
                        UserManager.Account(
                            currentUserProvider.getCurrentUserId()!!,
                            AuthorType.USER,
                            currentUserProvider.getCurrentUser()?.displayName() ?: "",
                            currentUserProvider.getCurrentUser()?.username(),
                            currentUserProvider.getCurrentUser()?.userPhoto(),
                            null,
                            currentUserProvider.getCurrentUser()?.profile?.createdAt
                        )
                    )
                ) { (initBlocksQuestion, initBlocksLocation), account ->
                    InitNewArticleData(
                        initBlocksQuestion = initBlocksQuestion,
                        initBlocksLocation = initBlocksLocation,
                        account = account
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { initNewArticleData ->
                    InitBlocks(
                        account = initNewArticleData.account.let {
                            // Converts the looked-up account to the row shown in the composer.
                            // Content starts empty, with a new mutable block list and null title,
                            // cover and time.
                            ComposerAccountItemView.AccountData(
                                it.id,
                                it.type,
                                it.name,
                                it.photo,
                                it.verifiedStatus,
                                it.createdAt
                            )
                        },
                        blocks = mutableListOf(),
                        questionData = initNewArticleData.initBlocksQuestion,
                        location = initNewArticleData.initBlocksLocation,
                        coverBlock = null,
                        title = null,
                        publishedTime = null
                    )
                }
        }
    }

    // Emits the location for the given id, or an empty Optional when there is none or the lookup fails
    private fun createLocationSingle(locationId: String?): Single<Optional<InitBlocks.Location>> =
        Single.create { em ->
            if (locationId != null) {
                // Registering the inner subscription with the emitter means disposing the outer
                // Single also disposes the location lookup.
                em.setDisposable(
                    locationManager.getLocation(locationId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { location ->
                                em.onSuccess(
                                    Optional.of(
                                        InitBlocks.Location(
                                            location.placeId(),
                                            location.placeName()
                                        )
                                    )
                                )
                            },
                            { em.onSuccess(Optional.ofNullable(null)) }
                        )
                )
            } else {
                // No id means nothing to look up, so the empty Optional is emitted at once.
                em.onSuccess(Optional.ofNullable(null))
            }
        }

    /**
     * Holds the zipped question, location and account of the new-article branch until they are
     * mapped to InitBlocks.
     */
    data class InitNewArticleData(
        val initBlocksQuestion: InitBlocks.Question?,
        val initBlocksLocation: InitBlocks.Location?,
        val account: UserManager.Account
    )

    /**
     * Each branch of loadInitBlocks emits one of these, and its values match what that branch
     * stored into the shared state just before.
     */
    data class InitBlocks(
        val publishedTime: Calendar?,
        val account: ComposerAccountItemView.AccountData,
        val location: Location?,
        val questionData: Question?,
        val title: String?,
        val coverBlock: CoverBlock?,
        val blocks: List<Block>
    ) {
        /**
         * Question id and title used to show the question being answered.
         */
        data class Question(val id: String, val title: String)

        /**
         * Location id and name, as read from a location lookup, an article or a question.
         */
        data class Location(val id: String, val name: String)
    }

    /**
     * Error raised while loading a removed article. It carries the localized message read from
     * resources.
     */
    data class ArticleNotFound(override val message: String) : Throwable()
}
