/*
 * Builds the feed for one question's detail screen: the question header, a separator, an attached
 * sponsored section and an answer-count header, followed by pages of answers. Once initFeed has
 * stored the id, the base class's prependLoadedItems call triggers a one-shot Rx load. A
 * successful load fills the header items, starts a coroutine that rebuilds the header group on
 * every cached change, and then requests the first answer page through createStream. The loaded
 * QuestionFragment is kept in a field and read by later calls such as trackAnswerAction.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.injection2.ApplicationHolder
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailPhotosListView
import apollo.cache.CachePolicy
import app.error.ErrorMapper
import app.feed9.FeedGroupDao
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed7.FeedRepository
import app.feed.view.FeedStatTargetView
import io.reactivex.rxjava3.core.Single
import app.feed12.QuestionFragment
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import format.formatNumber
import app.paging.RangeResult
import app.business.data.ImageSizes
import context.ContextProvider
import app.question.option.QuestionOptionView
import questiondetail.QuestionTopicListView
import app.question.QuestionDataSource
import app.question.QuestionRepository
import app.feed.question.QuestionFeedMapper
import app.feed.question.QuestionTeaserMapper
import app.schema.QuestionStatus
import app.schema.QuestionVoteAction
import app.schema.SponsorItemUnit
import app.feed5.MonetizedArticleSection
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import app.feed.util.LinkifyTransformationMethod
import app.feed.util.TextTruncator
import app.topic.menu.BaseTopicMenu

/**
 * Plugs question-specific loading into FeedListViewModel. Most constructor arguments only pass
 * through to the base class; only the two repositories are kept as fields.
 */
class FeedQuestionDetailViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,

    private val feedManager: FeedRepository,
    private val questionManager: QuestionRepository
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * Set only by initFeed from Data. If initFeed got another FeedInitVMData type, this stays
     * unset, and the first load throws on reading it.
     */
    lateinit var questionId: String
    /**
     * Assigned in onQuestionLoaded from the mapped teaser. It is not refreshed by later observed
     * changes.
     */
    lateinit var questionStatTarget: String
    /**
     * Set on the first load and again by every observed change, so it holds the latest version.
     * Reading it before the first load throws.
     */
    lateinit var questionFragment: QuestionFragment
    /**
     * Holds the coroutine started by observeQuestion so that refresh can cancel it before the
     * items are reset.
     */
    private var loadJob: Job? = null

    /**
     * Only ever set to true, when a loaded or observed question has quarantined status. It never
     * goes back to false.
     */
    val quarantinedLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true on each successful Rx load. It is not set on error.
     */
    val loadedLiveData = MutableLiveData<Boolean>()
    /**
     * Updated from the watching coroutine with the latest stat target of the question.
     */
    val statTargetLiveData = MutableLiveData<String>()

    /**
     * The base class calls this to fill the top of the feed, so here it starts the question load
     * instead of adding items directly.
     */
    override fun prependLoadedItems() {
        loadQuestion()
    }

    /**
     * Returns null when no feed item matches the id. Otherwise the matching feed builds the menu
     * data itself through createRequest.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        val feed = findFeedByDao(id) ?: return null

        val teaserBase = feed.createRequest(id, true, false, false)
        return teaserBase
    }

    /**
     * Inputs of any type other than Data are ignored silently.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        val initData = data as? Data ?: return

        questionId = initData.questionId
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * Treats a response as the first page only when its result list is empty.
     */
    override fun isFirstPage(response: RangeResult<*>): Boolean {
        return response.result.isEmpty()
    }

    /**
     * Returns a one-item list so the caller can add it with addAll like the other builders.
     */
    private fun buildSectionHeader(question: QuestionFragment): List<FeedItem> {
        val viewType = FeedItemType.SECTION_HEADER
        val questionDetail = QuestionFeedMapper.asTeaserQuestion(question)
        // Picks the singular string only for exactly one answer. For example, 1 uses the
        // one-answer title, while 0 or 12 use the plural title, with the count formatted into the
        // text.
        val title = contextProvider.getContext()
            .getString(
                if (questionDetail.answer_count == 1) R.string.question__answer_title_one else R.string.question__answer_title,
                questionDetail.answer_count.formatNumber()
            )
        val rightIcon = R.drawable.ic_expand_chevron_b
        return listOf(
            FeedSingleDao(
                "SECTION_HEADER",
                viewType,
                SectionHeaderView.Data(
                    SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = title,
                        icon = rightIcon
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::"
                ),
                "::NoFeedId::"
            )
        )
    }

    /**
     * Builds a section in which the ad is attached to this question rather than to a feed item.
     * All four margins use the zero spacing resource.
     */
    private fun buildMonetizedAd(): List<SyteVanItemContent> {
        val returnItems = mutableListOf<SyteVanItemContent>()

        // The feed id is derived from the question id. For example, question "q7" gives
        // "q7||MONETIZED".
        val monetized = MonetizedArticleSection(
            FeedAdViewData.AdSource.QuestionSource(
                feedId = "$questionId||MONETIZED",
                monetizedSectionId = "QUESTION_ATTACH_MONETIZED_ID",
                sourceId = questionId,
                sourceUnit = SponsorItemUnit.attach
            ),
            paddings = FeedAdViewData.ViewUIData(
                marginStart = R.dimen.default_spacing_0,
                marginEnd = R.dimen.default_spacing_0,
                marginTop = R.dimen.default_spacing_0,
                marginBottom = R.dimen.default_spacing_0
            )
        )
        // The section object itself is registered in the base feedItems list. Only the items it
        // builds are returned for insertion into items.
        feedItems.add(monetized)
        val reContent = monetized.buildItems()
        returnItems.addAll(reContent)

        return returnItems
    }

    /**
     * Produces the header group in a fixed order: an optional topic list, the option and title
     * row, then the main header.
     */
    private fun buildQuestionItems(question: QuestionFragment): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        val questionDetail = QuestionFeedMapper.asTeaserQuestion(question)
        // Each topic carries the question's stat target instead of its own, so interactions with
        // topics are attributed to the question.
        val topicListData = question.topics.range.data.map { item ->
            val topic = item.topicMenuFragment
            BaseTopicMenu.TopicMenuData(
                topic.id,
                topic.name,
                topic.status,
                questionDetail.stat_target
            )
        }

        // The topic row is added only when the question has at least one topic. With no topics,
        // the group starts at the title row.
        if (topicListData.isNotEmpty()) {
            val topics = question.topics.range
            items.add(
                FeedSingleDao(
                    "QUESTION_DETAIL_TOPIC_LIST",
                    FeedItemType.QUESTION_DETAIL_TOPIC_LIST,
                    QuestionTopicListView.TopicListData(
                        questionDetail.id,
                        topics.before,
                        topicListData,
                        question.modified_time,
                        "::NoStatTarget::"
                    ),
                    "::NoFeedId::"
                )
            )
        }

        // Missing auth data means every permission is false, so a question without auth info shows
        // no edit, delete or feedback options.
        val optionData = QuestionOptionView.OptionData(
            questionId = questionDetail.id,
            questionTitle = questionDetail.title,
            canEdit = question.auth?.can_edit ?: false,
            canDelete = question.auth?.can_delete ?: false,
            canFeedback = question.auth?.can_feedback ?: false,
            shareUrl = question.share?.url,
            statTarget = questionDetail.stat_target
        )

        items.add(
            FeedSingleDao(
                "QUESTION_DETAIL_HEADER_TITLE",
                FeedItemType.QUESTION_DETAIL_HEADER_TITLE,
                optionData,
                "::NoFeedId::"
            )
        )

        // The creator is always shown as a user account. A missing name becomes an empty string.
        val creator = question.creator
        val accountType = AuthorType.USER
        val accountName = creator.name ?: ""
        // A profile photo is built only when the creator has one. It uses the M size rendition and
        // keeps its pixelate string for placeholders.
        val profilePhoto = creator.profile?.photo?.let { mediaInfo ->
            val sizeM = mediaInfo.sizeM.photoFragment
            PhotoInfo(
                photoId = mediaInfo.id,
                photoUri = Uri.parse(sizeM.src),
                photoPixelateString = mediaInfo.pixelate,
                photoW = sizeM.width,
                photoH = sizeM.height
            )
        }
        val datePublished = questionDetail.created_time
        // Only the first article category is shown. It is null when there are none.
        val topic =
            questionDetail.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name

        // Absent optional values fall back to neutral defaults: an empty description, 0 shares,
        // vote action none, no engagement permission and empty photo lists. Missing share URL and
        // location stay null.
        items.add(
            FeedSingleDao(
                "QUESTION_DETAIL_HEADER",
                FeedItemType.QUESTION_DETAIL_HEADER,
                QuestionDetailHeaderView.Data(
                    questionId = questionDetail.id,
                    accountId = creator.id,
                    accountType = accountType,
                    _accountName = accountName,
                    _accountProfilePhotoS = profilePhoto,
                    publishedDate = datePublished,
                    _categoryName = topic,
                    _descriptionTextData = ExpandableTextView.ExpandableTextData(
                        text = question.description ?: "",
                        maxLine = 2,
                        appendText = ApplicationHolder.application.getLocalizedString(R.string.all__dot_see_more),
                        lineConfig = TextTruncator.TruncationType.Paragraph,
                        linkTransformationMethodData = LinkifyTransformationMethod.Data(question.description ?: ""),
                        statTarget = questionDetail.stat_target
                    ),
                    _photosListData = QuestionDetailPhotosListView.Data(
                        QuestionTeaserMapper.toPhotoInfoList(questionDetail) ?: emptyList(),
                        QuestionFeedMapper.toPhotoInfoList(question) ?: emptyList(),
                        questionDetail.stat_target
                    ),
                    _subscribersCount = question.subscribers.count,
                    _subscribeAction = question.subscribe?.action,
                    _shareCount = question.stat?.click?.share ?: 0,
                    _upVoteCount = questionDetail.upvote_count,
                    _downVoteCount = questionDetail.downvote_count,
                    _voteAction = question.vote?.action ?: QuestionVoteAction.none,
                    _canEngage = question.auth?.can_engage ?: false,
                    _shareUrl = question.share?.url,
                    _locationInfo = question.location?.let {
                        QuestionDetailHeaderView.Data.LocationInfo(
                            locationId = it.id,
                            locationName = it.name
                        )
                    },
                    statTarget = questionDetail.stat_target
                ),
                "::NoFeedId::"
            )
        )
        return items
    }

    /**
     * Enables paging before subscribing, so that loadNextPage in onQuestionLoaded is allowed to
     * run.
     */
    private fun loadQuestion() {
        setCanLoad(true)
        // Reads from the network first, without watching. Work runs on the io scheduler, results
        // are delivered on the main thread (needed for setValue), and null results are dropped
        // without any callback.
        val disposable = questionManager.observeQuestion(questionId, false, CachePolicy.NetworkFirst)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it?.let(::onQuestionLoaded) },
                { onLoadError(it) }
            )
        // Registered in the shared disposables so the subscription is disposed together with the
        // rest of the view model's Rx work.
        disposables.add(disposable)
    }

    /**
     * The order matters here. questionFragment is stored before loadedLiveData fires, so observers
     * can read it. The items are then appended as header group, separator, ad items and section
     * header, before the feed is notified and the answer pages are appended after them.
     */
    private fun onQuestionLoaded(questionResult: QuestionDataSource.QuestionResult) {
        questionFragment = questionResult.questionFragment
        loadedLiveData.setValue(true)

        val question = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment)

        if (question.status == QuestionStatus.quarantined) {
            quarantinedLiveData.setValue(true)
        }
        questionStatTarget = question.stat_target

        val questionItems = buildQuestionItems(questionResult.questionFragment)

        // The header is wrapped in a group with the fixed id "QUESTION_HEADER_VIEW_ID".
        // observeQuestion looks up that id to replace the group in place.
        items.add(
            FeedGroupDao(
                "::NoFeedId::",
                questionItems,
                "QUESTION_HEADER_VIEW_ID"
            )
        )
        items.add(
            FeedSingleDao(
                "QUESTION_HEADER||SEPARATOR",
                FeedItemType.SEPARATOR,
                FeedStatTargetView.Data(),
                "::NoFeedId::"
            )
        )

        items.addAll(buildMonetizedAd())

        val sectionHeader = buildSectionHeader(questionResult.questionFragment)
        items.addAll(sectionHeader)

        // Watching starts only after the group exists. Otherwise the first observed change would
        // find index -1 and skip the rebuild.
        observeQuestion()
        notifyFeedChanged(null)

        // Starts the answer paging, which goes through createStream.
        loadNextPage()
    }

    /**
     * Disables further paging and passes the mapped error to the feed. No items are added.
     */
    private fun onLoadError(error: Throwable) {
        setCanLoad(false)
        notifyFeedChanged(
            ErrorMapper.toErrorInfo(error)
        )
    }

    // Rebuilds the question header group whenever the question changes.
    private fun observeQuestion() {
        // Reads from the cache first and watches for updates. collectLatest cancels an unfinished
        // rebuild when a newer value arrives, so only the latest question version is rendered.
        loadJob = viewModelScope.launch {
            questionManager.observeQuestionFlow(
                id = questionId,
                isWatch = true,
                cachePolicy = CachePolicy.CacheFirst
            ).collectLatest { questionResult ->
                if (!isActive || questionResult == null) return@collectLatest

                questionFragment = questionResult.questionFragment
                // This posts the question stat target.
                statTargetLiveData.setValue(
                    QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment).stat_target
                )

                // Quarantine is checked on every observed version, so a question that becomes
                // quarantined after the first load still raises the flag.
                val question = QuestionFeedMapper.asTeaserQuestion(questionResult.questionFragment)
                if (question.status == QuestionStatus.quarantined) {
                    quarantinedLiveData.setValue(true)
                }

                // The group is found by its id rather than a fixed position. If it is gone (index
                // -1), nothing is rebuilt but the feed is still notified.
                val index = items.indexOfFirst { it.id == "QUESTION_HEADER_VIEW_ID" }
                // The whole group is rebuilt rather than patched, so topic, title and header rows
                // always come from the same fragment.
                if (index > -1) {
                    val questionItems = buildQuestionItems(questionResult.questionFragment)
                    items[index] = FeedGroupDao(
                        "::NoFeedId::",
                        questionItems,
                        "QUESTION_HEADER_VIEW_ID"
                    )
                }
                // Runs even when no group was found, so the feed is notified on every non-null
                // emission.
                notifyFeedChanged(null)
            }
        }
    }

    /**
     * Must only be called after a question has loaded, since it reads questionFragment. The action
     * is attributed to the current question's stat target.
     */
    fun trackAnswerAction() {
        val teaserQuestion =
            QuestionFeedMapper.asTeaserQuestion(questionFragment)
        statCollector.trackAction(
            teaserQuestion.stat_target,
            StatActionDto.ActionType.ACTION_ANSWER
        )
    }

    /**
     * Cancelling the watching coroutine first stops it from writing into items that reset is about
     * to clear. Before the feed has started, the base retry path is used instead of a full reload.
     */
    override fun refresh() {
        loadJob?.cancel()
        if (isStarted()) {
            reset()
            loadQuestion()
        } else {
            retry()
        }
    }

    /**
     * Answers are paged by the base cursor and page size. Each call fetches the page after the
     * last cursor.
     */
    override fun createStream(): Single<RangeResult<*>> {
        return feedManager.getQuestionArticles(
            questionId,
            getNextCursor(),
            getPageSize(),
            null,
            null
        )
    }

    /**
     * Shown when the question has no answers. It uses only a title, with no description or button.
     */
    override fun createEmptyFeedItem(): FeedItem {
        // The id combines the placeholder feed id and the type. For example, it becomes
        // "::NoFeedId::||" followed by the EMPTY_TEMPLATE name.
        val source = "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}"
        return FeedSingleDao(
            source,
            FeedItemType.EMPTY_TEMPLATE,
            EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = R.drawable.question_icon,
                titleResId = R.string.question__empty_answer_title,
                descriptionResId = null,
                emptyButtonTextResId = null,
                statTarget = "::NoStatTarget::"
            ),
            "::NoFeedId::"
        )
    }

    /**
     * A fixed analytics screen name, the same for every question.
     */
    override fun getScreenName(): String {
        return "question:detail"
    }

    /**
     * Parcelable so it can be passed into initFeed through saved or bundled arguments.
     */
    @Parcelize
    data class Data(val questionId: String) : FeedInitVMData

    companion object {
        /**
         * The only input is the question id, which initFeed copies into questionId.
         */
        fun create(questionId: String): Data {
            return Data(questionId = questionId)
        }
    }
}
