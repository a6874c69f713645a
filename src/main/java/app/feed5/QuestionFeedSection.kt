/*
 * Builds the feed entry for a question posted under a topic and keeps it in step with later
 * question and topic data. loadSubItems starts two main-thread subscriptions whose results replace
 * questionState and authorInfo. When one of them changes in a way that matters,
 * listener?.onError(itemId) is called so the owner rebuilds the section through createItems. For a
 * published question, createItems picks one of three outputs: a hidden-account item, an
 * author-topic item followed by the question content, or a leave message. An unpublished question
 * gives nothing. onToggle and onReport only set flags read by the next createItems call, and
 * createSearchRequest assembles menu data from the freshest values held.
 */
package app.feed5

import android.net.Uri
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feature.contract.ReportListener
import app.feature.contract.SearchRequestFactory
import app.feature.contract.ToggleListener
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed.view.HiddenUserView
import app.feed.view.TextStatView
import app.feed12.FeedItemQuestionTopicFragment
import app.feed12.QuestionFeedItemFragment
import app.feed12.TopicAuthorFragment
import app.menu.QuestionMenuProvider2 as QuestionMenuProvider
import app.question.QuestionDataSource
import app.feed.question.QuestionFeedMapper
import app.schema.FollowAction
import app.schema.HideAction
import app.schema.QuestionStatus
import app.schema.QuestionSubscribeAction
import app.schema.TopicStatusEnum
import app.repository.TopicManager
import app.feed.question.TopicAuthorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class QuestionFeedSection(
    private val fragment: FeedItemQuestionTopicFragment,
    private val questionManager: QuestionDataSource,
    private val topicManager: TopicManager
) : FeedItemSection(),
    SearchRequestFactory<QuestionMenuProvider.QuestionData>,
    ToggleListener,
    ReportListener {

    override val itemId: String get() = fragment.id

    override val targetId: String get() = fragment.stat_target

    override val isGrouped: Boolean get() = true

    override val hasSeparator: Boolean get() = true

    override val isHighlighted: Boolean get() = false

    /**
     * Both disposables go back to the caller, who must dispose them to stop updates. Until this
     * runs, createItems uses only the constructor fragment.
     */
    override fun loadSubItems(): List<Disposable> = mutableListOf<Disposable>().apply {
        val questionId = fragment.onFeedItemQuestionTopic.question.questionFragment.questionTeaserFragment.id
        val topicId = fragment.onFeedItemQuestionTopic.topic.topicAuthorFragment.id
        add(subscribeQuestion(questionId))
        add(subscribeAuthor(topicId))
    }

    override fun createItems(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        val questionFragment = fragment.onFeedItemQuestionTopic.question.questionFragment
        val questionTeaser = QuestionFeedMapper.asTeaserQuestion(questionFragment)
        // The fetched question status overrides the teaser's once the first fetch has arrived.
        val questionStatus = questionState?.status ?: questionTeaser.status
        val authorStatus = authorInfo.status
        // Falls back from the live topic to the constructor topic and then to UNKNOWN__, which
        // counts as not followed.
        val followAction = authorInfo.follow?.action
            ?: fragment.onFeedItemQuestionTopic.topic.topicAuthorFragment.follow?.action
            ?: FollowAction.UNKNOWN__
        val isPublished = questionStatus == QuestionStatus.published
        val isFollowed = followAction == FollowAction.follow

        // Example: a published question from a visible creator, with the topic followed and
        // published and no report, gives two items. Unfollowing after that yields the leave item
        // instead.
        if (isPublished) {
            // case 1 - has hidden author
            if (isHiddenAuthor() == true) {
                items.add(buildHiddenAccountItem())
                return items
            }
            // case 2 - followed, published topic and not reported
            if (isFollowed && authorStatus == TopicStatusEnum.published && !reported) {
                items.add(buildAuthorTopicItem())
                items.add(buildQuestionContentItem())
                return items
            }
            // case 3 - has left
            items.add(buildLeaveItem())
        }
        return items
    }

    // region - sub views on section
    private var authorInfo: TopicAuthorFragment = fragment.onFeedItemQuestionTopic.topic.topicAuthorFragment
    /**
     * Stays null until the first non-null question emission arrives.
     */
    private var questionState: QuestionFeedItemFragment? = null

    /**
     * Null emissions are skipped and errors are swallowed, so the section keeps its last known
     * question data.
     */
    private fun subscribeQuestion(questionId: String): Disposable = questionManager
        .fetchQuestionFragment(questionId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            it?.let { question -> applyQuestion(question) }
        }, {
            ignoreQuestionError(it)
        })

    private fun applyQuestion(nextQuestion: QuestionFeedItemFragment) {
        val nextStatus = nextQuestion.status
        val currentStatus = questionState?.status
        questionState = nextQuestion
        // The first emission only stores the question, because there is no earlier status to
        // compare. After that, only a status change, such as published to another status, requests
        // a rebuild; changes to other fields are kept silently.
        if (currentStatus != null && currentStatus != nextStatus) {
            // the question status changed, let the listener rebuild this section
            listener?.onError(itemId)
        }
    }

    private fun ignoreQuestionError(throwable: Throwable) {
        // errors are ignored
    }

    private fun subscribeAuthor(topicId: String): Disposable = topicManager
        .observeTopicInfo(topicId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            applyAuthor(it)
        }, {
            ignoreError(it)
        })

    private fun applyAuthor(topic: TopicAuthorFragment?) {
        // Null topics are ignored. The first emission is compared with the constructor topic, so
        // an equal value triggers no rebuild.
        if (topic != null) {
            val current = authorInfo
            authorInfo = topic
            if (current != authorInfo) {
                // the topic changed, let the listener rebuild this section
                listener?.onError(itemId)
            }
        }
    }

    /**
     * The topic side comes from the live authorInfo, but the question author always comes from the
     * constructor fragment.
     */
    fun buildAuthorTopicItem(): FeedItem {
        val topic = authorInfo
        val question = fragment.onFeedItemQuestionTopic.question.questionFragment

        val type = FeedItemType.QUESTION_TOPIC_AUTHOR
        return FeedSingleDao(
            id = "${itemId}||$type",
            type = type,
            data = FeedQuestionTopicAuthorView.FeedData(
                itemId,
                TopicAuthorMapper.toTopicModel(topic),
                QuestionFeedMapper.toAuthorModel(question),
                targetId
            ),
            feedId = itemId
        )
    }
    // endregion

    fun getAuthorData(): QuestionMenuProvider.QuestionData.Topic {
        // Reads authorInfo, so the follow action reflects the latest topic emission.
        return QuestionMenuProvider.QuestionData.Topic(
            authorInfo.id,
            authorInfo.name,
            authorInfo.follow?.action
        )
    }

    /**
     * Each question field prefers questionState, then the constructor fragment, then a fixed
     * default. The author type is always USER.
     */
    override fun createSearchRequest(id: String): QuestionMenuProvider.QuestionData {
        val qs = fragment.onFeedItemQuestionTopic.question.questionFragment
        return QuestionMenuProvider.QuestionData(
            statTarget = targetId,
            question = QuestionMenuProvider.QuestionData.Question2(
                id = qs.questionTeaserFragment.id,
                author = QuestionMenuProvider.QuestionData.Question2.Author(
                    id = qs.creator.id,
                    type = AuthorType.USER,
                    name = questionState?.creator?.name ?: qs.creator.name ?: ""
                ),
                canEdit = questionState?.auth?.can_edit ?: qs.auth?.can_edit ?: false,
                canDelete = questionState?.auth?.can_delete ?: qs.auth?.can_delete ?: false,
                questionSubscribeActionEnum = questionState?.subscribe?.action ?: qs.subscribe?.action
                    ?: QuestionSubscribeAction.UNKNOWN__
            ),
            feed = QuestionMenuProvider.QuestionData.Feed(
                id = itemId
            ),
            topic = getAuthorData()
        )
    }

    private fun buildQuestionContentItem(): FeedItem {
        // Content always comes from the constructor fragment, not from questionState; the teaser
        // id is added to the item id.
        val teaser = QuestionFeedMapper.asTeaserQuestion(fragment.onFeedItemQuestionTopic.question.questionFragment)
        return FeedSingleDao(
            id = "${itemId}||${FeedItemType.FEED_QUESTION_CONTENT}||${teaser.id}",
            type = FeedItemType.FEED_QUESTION_CONTENT,
            data = QuestionFeedMapper.toTeaserModel(fragment.onFeedItemQuestionTopic.question.questionFragment, teaserStatTarget = fragment.stat_target),
            feedId = itemId
        )
    }

    // region - sub views on question
    private var cachedHidden: Boolean? = null

    private fun isHiddenAuthor(): Boolean? {
        // evaluated once, afterwards only onToggle changes the cached value
        if (cachedHidden == null) {
            val hideAction = questionState?.creator?.hide?.action
                ?: fragment.onFeedItemQuestionTopic.question.questionFragment.creator.hide?.action
            // A missing hide action counts as not hidden, and questionState is consulted first
            // when it has already been fetched.
            cachedHidden = hideAction == HideAction.hide
        }
        return cachedHidden
    }

    private fun buildHiddenAccountItem(): FeedItem {
        // The account id and name come from the constructor fragment, with a null name becoming an
        // empty string.
        return FeedSingleDao(
            id = "${itemId}||${FeedItemType.ACCOUNT_HIDDEN}",
            type = FeedItemType.ACCOUNT_HIDDEN,
            data = HiddenUserView.HiddenUserData(
                feedId = itemId,
                accountId = fragment.onFeedItemQuestionTopic.question.questionFragment.creator.id,
                accountType = AuthorType.USER,
                accountName = fragment.onFeedItemQuestionTopic.question.questionFragment.creator.name ?: "",
                statTarget = targetId
            ),
            feedId = itemId
        )
    }

    /**
     * Once set by onReport, it stays true for this section's lifetime, so a later createItems no
     * longer shows the author-topic pair.
     */
    private var reported = false

    override fun onReport(feedId: String, contentId: String, message: String) {
        // The feed, content and message arguments do not affect the flag.
        reported = true
    }

    private fun buildLeaveItem(): FeedItem {
        // Shows the leave-community text from a string resource, with no literal text.
        return FeedSingleDao(
            id = "${itemId}||${FeedItemType.LESS}",
            type = FeedItemType.LESS,
            data = TextStatView.TextData(
                text = null,
                textRes = R.string.feed__leave_community,
                statTarget = targetId
            ),
            feedId = itemId
        )
    }
    // endregion

    override fun onToggle(value: Boolean) {
        // Overrides the cached hidden state; true makes the next createItems for a published
        // question show only the hidden-account item.
        cachedHidden = value
    }

    private fun ignoreError(tr: Throwable) {
        // errors are ignored
    }
}
