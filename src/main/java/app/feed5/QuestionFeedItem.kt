/*
 * Shows a preview of user questions as a header, one teaser per published question and a see-all
 * link, and keeps those teasers current. `loadSubItems` opens one subscription per question, and
 * its results land on the main thread in `questionCache`. `createItems` then reads that cache, so
 * a question whose status has moved away from published drops out on the next build. The listener
 * is called when a cached question changes status, and the caller owns the returned disposables.
 * If no question is published, no rows are built at all.
 */
package app.feed5

import android.net.Uri
import context.ContextProvider
import app.feed.question.asTeaserQuestion
import app.feed.question.toTeaserModel
import apollo.cache.CachePolicy
import app.feed.view.FeedPopularSeeAllView
import app.feed12.FeedItemQuestionPreviewFeedItemFragment
import app.feed12.QuestionFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.question.QuestionDataSource
import app.schema.QuestionStatus
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class QuestionFeedItem(
    private val fragment: FeedItemQuestionPreviewFeedItemFragment,
    private val questionManager: QuestionDataSource,
    private val contextProvider: ContextProvider,
) : FeedItemSection() {
    override val itemId: String = fragment.id
    override val targetId: String get() = fragment.stat_target
    private val typename: String = fragment.stat_target
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true

    // keep latest question data for each questionId
    private var questionCache = hashMapOf<String, QuestionFragment>()

    /**
     * Null edges are skipped, and a question id that appears in two edges gets two subscriptions.
     */
    override fun loadSubItems(): List<Disposable> = mutableListOf<Disposable>().apply {
        fragment.onFeedItemQuestionPreview.questions.filterNotNull().forEach { edge ->
            val questionId = edge.question.questionFragment.asTeaserQuestion().id
            // subscribe to question data changes
            add(subscribeToQuestion(questionId))
        }
    }

    /**
     * Reads cache-first; null results are ignored, and errors are passed to `handleLoadError`.
     */
    private fun subscribeToQuestion(questionId: String): Disposable =
        questionManager.observeQuestion(questionId, true, CachePolicy.CacheFirst).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result -> result?.let { storeQuestionAndNotify(questionId, it.questionFragment) } },
            { handleLoadError(it) }
        )

    /**
     * The first result for an id only fills the cache, since there is no earlier status to
     * compare. After that, a switch such as published to another status calls the listener's
     * `onError` with this section's `itemId`. A result with the same status only replaces the
     * cached fragment.
     */
    private fun storeQuestionAndNotify(questionId: String, question: QuestionFragment) {
        val prevQuestionStatus = questionCache[questionId]?.asTeaserQuestion()?.status
        questionCache[questionId] = question

        // notify the listener when the status of a known question has changed
        if (prevQuestionStatus != null && prevQuestionStatus != question.asTeaserQuestion().status) {
            listener?.onError(itemId)
        }
    }

    private fun handleLoadError(error: Throwable) {
        // do nothing
    }

    override fun createItems(): List<FeedItem> = mutableListOf<FeedItem>().apply {
        // build question teaser items
        val questionTeaserItems = fragment.onFeedItemQuestionPreview.questions.filterNotNull().mapNotNull { edge ->
            val questionPreview = edge.question.questionFragment
            val questionId = questionPreview.asTeaserQuestion().id
            val data = questionCache[questionId]
            // Get from the latest data if exists
            val status = data?.asTeaserQuestion()?.status ?: questionPreview.asTeaserQuestion().status
            // Only the status comes from the cache; the teaser data itself is still built from the
            // preview and its edge's stat target. For section `s` and question `q7`, the row id is
            // `s||FEED_QUESTION_TEASER||q7`.
            if (status == QuestionStatus.published) {
                FeedSingleDao(
                    id = "$itemId||FEED_QUESTION_TEASER||$questionId",
                    type = FeedItemType.FEED_QUESTION_TEASER,
                    data = questionPreview.toTeaserModel(teaserStatTarget = edge.stat_target),
                    feedId = itemId
                )
            } else null
        }
        // check if any of the question teaser item remains
        if (questionTeaserItems.isNotEmpty()) {
            // add header
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.FEED_QUESTION_GROUP_HEADER}",
                    type = FeedItemType.FEED_QUESTION_GROUP_HEADER,
                    data = SectionHeaderView.Data(
                        title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = contextProvider.get().getString(R.string.feed__user_question),
                            icon = R.drawable.ic_highlight
                        ),
                        actionButton = null,
                        statTarget = "::NoStatTarget::"
                    ),
                    feedId = itemId
                )
            )

            // Teasers keep the order of the preview edges and sit between the header and the
            // see-all row. If the first edge is null or lacks a creator id, the see-all row gets
            // no question data.
            addAll(questionTeaserItems)

            // The see-all opens the questions of the first preview's author, even when that
            // teaser was filtered out.
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.FEED_QUESTION_PREVIEW_SEE_ALL}",
                    type = FeedItemType.FEED_QUESTION_PREVIEW_SEE_ALL,
                    data = FeedPopularSeeAllView.Data(
                        mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_USER_QUESTION_PREVIEW,
                        questionPreviewData = fragment.onFeedItemQuestionPreview.questions.firstOrNull()
                            ?.question?.questionFragment?.creator?.id?.let { FeedPopularSeeAllView.Data.QuestionPreviewData(it) },
                        statTarget = "::NoStatTarget::"
                    ),
                    feedId = itemId
                )
            )
        }
    }
}
