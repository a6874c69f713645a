/*
 * Loads the user's question subscriptions page by page and posts one-shot view events.
 * createSource asks the repository for up to 20 subscriptions after the stored cursor on the IO
 * scheduler, then maps the response on the main thread. Each response's lastId becomes the cursor
 * for the next call, and onReset clears it so loading restarts from the first page.
 * dismissQuestion and subscribe post state objects to LiveData for the view to observe, and a
 * fixed empty-state item is supplied as the placeholder.
 */
package question.view

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.base.PagingViewModel.LoadNextResult
import app.feed.dao.SyteVanItemContent
import app.feed12.QuestionSubscribeFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.paging.RangeResult
import app.question.QuestionRepository
import app.question.view.QuestionItemView
import app.schema.QuestionSubscribeAction
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single
import question.contract.QuestionDetailContract
import question.list.QuestionListAdapter.ViewType

class QuestionDetailPresenter(
    private val questionManager: QuestionRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), QuestionDetailContract {
    /**
     * Null requests the first page; it is set from each response and cleared by onReset.
     */
    private var cursor: String? = null
    private var pageSize: Int = 0
    private val fetchLimit: Int = 20

    private val detailState = MutableLiveData<QuestionDetailViewState>()
    fun getDetailState(): MutableLiveData<QuestionDetailViewState> = detailState

    private val subscribeState = MutableLiveData<SubscribeViewState>()
    fun getSubscribeState(): MutableLiveData<SubscribeViewState> = subscribeState

    override fun getPageSize(): Int = pageSize

    protected fun getFetchLimit(): Int = fetchLimit

    override fun onReset() {
        cursor = null
    }

    override fun detach() {}

    /**
     * The map runs after observeOn, so mapResponse and its cursor write happen on the main thread.
     */
    override fun createSource(): Single<LoadNextResult> {
        return questionManager.fetchSubscriptions(cursor, getFetchLimit())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapResponse(it) }
    }

    private fun mapResponse(data: RangeResult<QuestionSubscribeFragment>?): LoadNextResult {
        val result = mutableListOf<SyteVanItemContent>()
        // A null response sets the cursor back to null, so the next fetch starts again from the
        // first page.
        this.cursor = data?.lastId
        // Each subscription becomes its own group holding one item row, and both take the
        // subscription id as their id.
        data?.result?.forEach { sub ->
            val question = sub.question.questionTeaserWithSubscriptionFragment
            result.add(
                MenuSection(
                    sub.id, listOf(
                        ComposerItem(
                            sub.id, ViewType.ITEM,
                            QuestionItemView.Data(
                                question.id, question.title, question.answer_count,
                                question.upvote_count, question.downvote_count, sub.action,
                                sub.acknowledged_time, sub.last_answered_time, question.status, "::NoStatTarget::"
                            )
                        )
                    )
                )
            )
        }
        // A null response or null hasMore gives an empty page with no more data; three
        // subscriptions with hasMore true give three groups and true.
        return LoadNextResult(result.toTypedArray(), data?.hasMore ?: false)
    }

    /**
     * setValue must run on the main thread; isHandle starts false and is mutable, so an observer
     * can mark the event handled.
     */
    override fun dismissQuestion(questionId: String) = detailState.setValue(QuestionDetailViewState(questionId = questionId))

    override fun subscribe(questionId: String, action: QuestionSubscribeAction, statTarget: String) {
        subscribeState.setValue(
            SubscribeViewState(
                questionId = questionId,
                action = action,
                statTarget = statTarget
            )
        )
    }

    /**
     * Built once per presenter, so every getPlaceholderItem call returns the same instance.
     */
    private val emptyItem = ComposerItem(
        "EMPTY",
        ViewType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.img_question_footer,
            R.string.question__empty_alert_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )
    override fun getPlaceholderItem(): ComposerItem? = emptyItem
}
