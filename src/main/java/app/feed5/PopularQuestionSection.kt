/*
 * Builds the popular-question block and refreshes question status in the background. loadSubItems
 * starts one fetch on the io scheduler per non-null question and returns the disposables. Each
 * fetch result lands in questionCache under its question id. createItems reads that cache, so only
 * questions whose latest known status is published become teaser rows. The header and see-all rows
 * are emitted only when at least one teaser remains. When a later fetch changes a cached status,
 * the listener is called with this section's id.
 */
package app.feed5

import android.net.Uri
import app.feed.question.QuestionFeedMapper
import app.feed.view.FeedPopularSeeAllView
import app.feed12.FeedItemPopularQuestionFragment
import app.feed12.QuestionFeedItemFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.question.QuestionDataSource
import app.schema.FeedMode
import app.schema.QuestionStatus
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import context.ContextProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable

class PopularQuestionSection (
    private val fragment: FeedItemPopularQuestionFragment,
    private val feedType: FeedMode?,
    private val questionManager: QuestionDataSource,
    private val contextProvider: ContextProvider
) : FeedItemSection() {
    override val isGrouped: Boolean = true
    override val hasSeparator: Boolean = true
    private var loaded = false
    override val isHighlighted: Boolean get() = loaded
    /**
     * Written only by fetch results from subscribeQuestion. Keys are the question ids from the
     * teaser mapping, and each entry is overwritten by the newest fetch.
     */
    private val questionCache = HashMap<String, QuestionFeedItemFragment>()
    override val itemId: String = fragment.id
    override val targetId: String get() = fragment.stat_target
    private val sectionTitle: String = fragment.__typename
    override fun createItems(): List<FeedItem> {
        val items = arrayListOf<FeedItem>()
        var questionItems = arrayListOf<FeedItem>()

        fragment.onFeedItemPopularQuestion.questions.filterNotNull().forEach {
            // The same mapping runs in loadSubItems, so both paths derive the same question id,
            // which is the cache key.
            val question = QuestionFeedMapper.asTeaserQuestion(it.question.questionFragment)
            // A freshly fetched status takes precedence over the one in the feed payload
            val item = when (questionCache[question.id]?.status ?: question.status) {
                // Any other status drops the question from the list, including a non-published
                // status that arrives later through the cache.
                QuestionStatus.published -> {
                    FeedSingleDao(
                        id = "$itemId||FEED_QUESTION_TEASER||${it.id}",
                        type = FeedItemType.FEED_QUESTION_TEASER,
                        data = QuestionTeaserView.Data(
                            questionId = question.id,
                            _title = question.title,
                            _teaserPhoto = question.photos?.range?.data?.firstOrNull()?.let {
                                // Only the first photo is used, built from its M size. A question
                                // without photos gets a null teaser photo.
                                PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
                            },
                            _createdTime = question.created_time,
                            _category = question.article_categories.range.data.firstOrNull()
                                ?.articleCategoryFragment?.name,
                            _answerCount = question.answer_count,
                            _upVoteCount = question.upvote_count,
                            _downVoteCount = question.downvote_count,
                            _status = question.status,
                            null,
                            statTarget = it.stat_target,
                        ),
                        feedId = itemId
                    )
                }
                else -> null
            }
            // Row ids use the feed entry's id, not the question id.
            item?.let { questionItems.add(it) }
        }
        // If every question is filtered out, createItems returns an empty list with no header and
        // no see-all row.
        if (questionItems.isNotEmpty()) {
            items.add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.GROUP_HEADER}",
                    type = FeedItemType.FEED_QUESTION_GROUP_HEADER,
                    data = SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = contextProvider.context.getString(R.string.feed__question_title_popular),
                            icon = R.drawable.ic_menu20_trophy,
                        ),
                        actionButton = null,
                        statTarget = "::NoStatTarget::",
                    ),
                    feedId = itemId
                )
            )
            items += questionItems
            items += FeedSingleDao(
                id = "$itemId||${FeedItemType.FEED_QUESTION_PREVIEW_SEE_ALL}",
                type = FeedItemType.FEED_QUESTION_PREVIEW_SEE_ALL,
                data = FeedPopularSeeAllView.Data(
                    mode = when(feedType) {
                        // Only v6_popular selects the popular-feed see-all mode. Every other mode,
                        // and a null feedType, falls back to the question-feed mode.
                        FeedMode.v6_popular -> FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_POPULAR_QUESTION
                        else -> FeedPopularSeeAllView.Data.SeeAllMode.FEED_QUESTION_POPULAR_QUESTION
                    },
                    statTarget = "::NoStatTarget::",
                ),
                feedId = itemId
            )
        }
        return items
    }
    override fun loadSubItems(): List<Disposable> {
        // Returns one disposable per non-null question, in payload order. Disposing a disposable
        // cancels its pending fetch.
        return fragment.onFeedItemPopularQuestion.questions.filterNotNull()
            .map {  QuestionFeedMapper.asTeaserQuestion(it.question.questionFragment) }
            .map { item -> subscribeQuestion(item.id) }
            .toList()
    }
    private fun subscribeQuestion(questionId: String): Disposable {
        // The empty error handler swallows failures and leaves the cache unchanged. A null result
        // is likewise ignored by the let in the success handler.
        return questionManager.fetchQuestionFragment(questionId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { question -> question?.let { questionCache.updateQuestionCache(questionId, it) } },
                {},
            )
    }
    private fun HashMap<String, QuestionFeedItemFragment>.updateQuestionCache(key: String, question: QuestionFeedItemFragment) {
        // The first fetch for a key finds no previous status, so it only stores the result. A
        // later fetch with a different status also calls listener?.onError with itemId. For
        // example, if published is cached and the new fetch reports another status, the listener
        // fires and the next createItems drops that teaser.
        val previousStatus = this[key]?.status
        this[key] = question
        if (previousStatus != null && previousStatus != question.status) {
            listener?.onError(itemId)
        }
    }
}
