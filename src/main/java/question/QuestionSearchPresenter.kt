/*
 * Pages question search results through PagingViewModel. createSource asks the repository for the
 * next page with the current text, cursor and page size on the io scheduler, then maps the page on
 * the main thread into rows. Those rows are a header before a non-empty first page, then one
 * section per question holding a teaser built from its question fragment. setSearchText refreshes
 * only when the text changes, and onReset clears the cursor so the next load starts again at the
 * first page. onQuestionSelected publishes the chosen id through results.
 */
package question

import app.feed.dao.SyteVanItemContent as AdapterItem
import app.analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import app.error.ErrorInfo
import app.feed12.SearchItemQuestionFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.base.PagingViewModel
import feature.card.BindableCardView
import app.question.list.QuestionItemAdapter
import app.feed.question.asTeaserQuestion
import app.question.QuestionRepository
import app.question.model.QuestionSource
import app.paging.RangeResult
import app.stat2.SinkManager

class QuestionSearchPresenter(
    private val questionManager: QuestionRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(
    sinkManager,
    externalAnalyticsUtil,
),
    QuestionSearchView,
    QuestionSource {

    private var offset = 0
    /**
     * Cursor after the last loaded page, where null means the next load is the first page;
     * mapQuestions and onFailure both check this.
     */
    private var nextCursor: String? = null
    protected val pageSize2 = 10
    val results = MutableLiveData<QuestionSearchView.QuestionDetailViewState?>()
    private var searchText = ""
    /**
     * Row handed out by getPlaceholderItem, built once and reused for every call.
     */
    private val placeholderItem = ComposerItem(
        "EMPTY",
        QuestionItemAdapter.ItemType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.ill_empty,
            R.string.question__similar_question_empty,
            null,
            null,
            "::NoStatTarget::",
        ),
    )

    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        // A null page becomes an empty RangeResult with hasMore set to false, so mapQuestions
        // still runs and produces an empty list.
        return questionManager.fetchTopics(
            searchText,
            nextCursor,
            pageSize2,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapQuestions(it ?: RangeResult(emptyList(), false, null, null)) }
    }

    override fun setSearchText(text: String) {
        // Identical text is ignored, so repeated calls don't restart paging.
        if (searchText != text) {
            searchText = text
            refresh()
        }
    }

    fun getOffset(): Int = offset

    override fun getPageSize(): Int = pageSize2

    override fun onFailure(error: ErrorInfo) {
        super.onFailure(error)
        // A failure on the first page clears the search text, so calling setSearchText again with
        // the same text triggers a fresh refresh, while failures during load-more keep the text.
        if (nextCursor == null) {
            // not loading more
            searchText = ""
        }
    }

    fun onDetach() {
    }

    private fun mapQuestions(response: RangeResult<SearchItemQuestionFragment>): PagingViewModel.LoadNextResult {
        val list = mutableListOf<AdapterItem>()
        // The header appears only before the first page and only when that page has results; an
        // empty first page yields no rows at all.
        if (nextCursor == null && response.result.isNotEmpty()) {
            list.add(
                ComposerItem(
                    "QUESTION_HEADER",
                    QuestionItemAdapter.ItemType.QUESTION_HEADER,
                    BindableCardView.Data("::NoStatTarget::"),
                ),
            )
        }

        // Must come after the header check, which depends on the old null value, and lets the next
        // createSource call continue after this page.
        nextCursor = response.lastId

        response.result
            .forEach {
                val teaserFragment = it.onSearchItemQuestion.question
                val item = ComposerItem(
                    id = it.id,
                    type = QuestionItemAdapter.ItemType.QUESTION_TEASER,
                    data = teaserFragment.questionFragment
                        .asTeaserQuestion()
                        .run {
                            // The photo comes from the first entry in the photo range at size M
                            // and the category from the first category; each stays null when its
                            // range is absent or empty.
                            QuestionTeaserView.Data(
                                questionId = id,
                                _title = title,
                                _teaserPhoto = photos?.range?.data?.firstOrNull()?.run {
                                    PhotoInfo(
                                        photoId = id,
                                        photoUri = Uri.parse(sizeM.photoFragment.src),
                                        photoPixelateString = pixelate,
                                        photoW = sizeM.photoFragment.width,
                                        photoH = sizeM.photoFragment.height,
                                    )
                                },
                                _answerCount = answer_count,
                                _upVoteCount = upvote_count,
                                _downVoteCount = downvote_count,
                                _category = article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
                                _createdTime = created_time,
                                _status = status,
                                cursor = null,
                                statTarget = it.stat_target,
                            )
                        },
                )
                // Each question is wrapped in its own single-item section keyed by the row id.
                list.add(MenuSection(item.id, listOf(item)))
            }

        return PagingViewModel.LoadNextResult(
            list.toTypedArray(),
            response.hasMore,
        )
    }

    override fun getPlaceholderItem(): ComposerItem {
        return placeholderItem
    }

    /**
     * Clearing the cursor makes the next page count as the first, so the header is added again.
     */
    override fun onReset() {
        nextCursor = null
    }

    override fun onQuestionSelected(questionId: String) {
        // LiveData.setValue must run on the main thread, and the new state starts with isHandle
        // set to false.
        results.setValue(
            QuestionSearchView.QuestionDetailViewState(
                questionId = questionId,
            ),
        )
    }
}
