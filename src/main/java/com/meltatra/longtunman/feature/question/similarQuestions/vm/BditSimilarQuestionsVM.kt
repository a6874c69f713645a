/*
 * Runs a paged search for questions similar to the current search text and builds list items for
 * the similar-question adapter: an optional header followed by one single-item section per
 * question teaser. The search text and the cursor are the shared state. A changed text triggers a
 * reload, each loadPage sends both values, and each response replaces the cursor. resetState
 * clears only the cursor, so the header logic treats the next page as a first page again. An error
 * on a first page also clears the remembered text so the same query can be retried, and open
 * requests go out as LiveData events.
 */
package com.meltatra.longtunman.feature.question.similarQuestions.vm

import app.analytics.ExternalAnalyticsUtil
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import apierror.BaseError
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import io.reactivex.Single
import app.feed.dao.SyteVanItemContent as EmptyState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListItemModel
import pm.ListGroupModel as ListSection
import listvm.BaseListVM
import question.QuestionManager
import questionutil.QuestionFragmentUtil
import search.SearchTextHandler
import similaradapter.SimilarQuestionAdapter
import similarheader.SimilarQuestionHeaderView
import app.stat2.SinkManager

class BditSimilarQuestionsVM(
    private val questionManager: QuestionManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListVM(sinkManager, externalAnalyticsUtil),
    SimilarQuestionsActions, SearchTextHandler {

    val actionEvents = MutableLiveData<SimilarQuestionsActions.OpenEvent>()

    private val emptyItem = ListItemModel(
        "EMPTY",
        SimilarQuestionAdapter.ViewType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_question,
            R.string.question__similar_question_empty,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    /**
     * Starts empty, so the first search call with any non-empty text triggers a reload.
     */
    private var searchText = ""
    private var cursor: String? = null

    protected val pageSize : Int = 10
    private var currentPage : Int = 0

    override fun getEmptyItem(): ListItemModel {
        return emptyItem
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * Repeating the current text is ignored: with searchText already "abc", a second call with
     * "abc" fetches nothing, while "abcd" replaces it and reloads.
     */
    override fun onSearchTextChanged(text: String) {
        if (searchText != text) {
            searchText = text
            reload()
        }
    }

    override fun loadPage(): Single<BaseListVM.ListResult> {
        return questionManager.fetchSimilarQuestions(searchText, cursor, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val items : MutableList<EmptyState> = mutableListOf()

                // The header only goes on the first page, and only when there are results
                if (cursor == null && response.items.isNotEmpty()) {
                    items.add(ListItemModel(
                        "QUESTION_HEADER",
                        SimilarQuestionAdapter.ViewType.QUESTION_HEADER,
                        SimilarQuestionHeaderView.Data("::NoStatTarget::")
                    ))
                }

                // This must stay after the header check above, because that check relies on the
                // cursor still holding the value sent with this request.
                cursor = response.cursor
                response.items.forEach {
                    val teaser = it.question.fragments.questionFragment
                    val item = ListItemModel(
                        it.id,
                        SimilarQuestionAdapter.ViewType.QUESTION_TEASER,
                        QuestionTeaserView.Data(
                            QuestionFragmentUtil.toDetail(teaser).id,
                            QuestionFragmentUtil.toDetail(teaser).title,
                            QuestionFragmentUtil.toDetail(teaser).attachment?.gallery?.photos?.firstOrNull()?.let { photo ->
                                val image = photo.image.imageFragment
                                // The teaser image comes from the first gallery photo. If the
                                // attachment, gallery or photo list is missing or empty, the image
                                // argument is null.
                                PhotoInfo(
                                    photo.id,
                                    Uri.parse(image.url),
                                    photo.caption,
                                    image.width,
                                    image.height
                                )
                            },
                            QuestionFragmentUtil.toDetail(teaser).createdAt,
                            QuestionFragmentUtil.toDetail(teaser).tags.data.items.firstOrNull()?.tag?.name,
                            QuestionFragmentUtil.toDetail(teaser).answerCount,
                            QuestionFragmentUtil.toDetail(teaser).viewCount,
                            QuestionFragmentUtil.toDetail(teaser).commentCount,
                            QuestionFragmentUtil.toDetail(teaser).alertStatus,
                            null,
                            statTarget = it.statTarget
                        )
                    )
                    // Each teaser is wrapped in a section of its own, keyed by the item id, which
                    // is the result entry's id rather than the question id.
                    items.add(
                        ListSection(
                            item.id,
                            listOf(item)
                        )
                    )
                }

                BaseListVM.ListResult(items.toTypedArray(), response.hasNext)
            }
    }

    public override fun onCleared() {
    }

    override fun resetState() {
        cursor = null
    }

    /**
     * The cursor only changes after a successful response, so a null cursor here means the first
     * page failed, and clearing searchText then lets the same text reload. For example, after a
     * failed search for "kotlin" searchText is empty, so entering "kotlin" again passes the
     * inequality check in onSearchTextChanged.
     */
    override fun onError(error: BaseError) {
        super.onError(error)
        if (cursor == null) searchText = ""
    }

    /**
     * This uses setValue, so it has to run on the main thread.
     */
    override fun openQuestion(questionId: String) {
        actionEvents.setValue(SimilarQuestionsActions.OpenEvent(questionId = questionId))
    }

}
