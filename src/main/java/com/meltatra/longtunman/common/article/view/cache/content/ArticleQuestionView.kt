/*
 * Shows a question card inside an article and keeps its title and status current while the view is
 * on screen. QuestionDataLoader is the DataWatcher. It subscribes to a GraphQL watcher query for
 * the question's id. Each response changes the held QuestionData in place and then triggers a
 * rebind through its callback. Window visibility changes are passed to that watcher through
 * attachView. The data property only stores the value, and updateData is what redraws the card. A
 * click records a stat and only opens the question when its status is published.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ArticleQuestionBinding
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder
import app.graphql3.QuestionShortWatcherQuery
import app.injection2.ApplicationHolder
import app.schema.QuestionStatus
import app.stat.StatViews
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class ArticleQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleQuestionView.QuestionData, ArticleQuestionView.OnQuestionClickListener>,
    DataView {

    override var daoId = ""

    private var clickListener: OnQuestionClickListener? = null

    var viewTag: ViewTag = ViewTag()

    override var brareNix: DataWatcher? = QuestionDataLoader()

    private var questionData: QuestionData? = null

    /**
     * Inflating with attachToParent set to true adds the layout as children of this LinearLayout.
     */
    private val binding = ArticleQuestionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The debounce key is passed as a lambda, so the current viewTag is read when the listener
        // asks for it, not when init runs.
        binding.vContainer.setDebouncedClickListener({ viewTag.read }) {
            questionData?.apply {
                // The stat is recorded on every click, including clicks on questions that are not
                // published.
                StatViews.recordStat(this@ArticleQuestionView, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                // only published questions can be opened
                if (questionStatus == QuestionStatus.published) {
                    clickListener?.onQuestionClick(questionId)
                }
            }
        }
    }

    /**
     * The title and status are private vars so that updateFrom can change them in place. All other
     * fields stay fixed once the object is built.
     */
    data class QuestionData(
        val questionId: String,
        private var _questionTitle: String,
        private var _questionStatus: QuestionStatus,
        override val statTarget: String,
        private val feedId: String?,
        private val readingProgress: Int,
    ) : ViewData, ContentSource {
        val questionTitle: String
            get() = _questionTitle

        val questionStatus: QuestionStatus
            get() = _questionStatus

        /**
         * Copies only the title and status from the given data. The questionId, statTarget, feedId
         * and readingProgress of this instance are kept.
         */
        fun updateFrom(data: QuestionData) {
            _questionTitle = data.questionTitle
            _questionStatus = data.questionStatus
        }

        override fun getContentText(): String? = feedId
        /**
         * Returns a copy whose readingProgress is the given index. For example, getContentItem(3)
         * gives a copy that reports getContentCount() as 3.
         */
        override fun getContentItem(index: Int): ViewData =
            this.copy(readingProgress = index)

        override fun getContentCount(): Int = readingProgress
    }

    class QuestionDataLoader : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val new = newData as? QuestionData
            val old = oldData as? QuestionData
            // Returns true when the new value is not QuestionData, or when its questionId differs
            // from the old one's. A null old value, or one that is not QuestionData, also counts
            // as a different id.
            return new == null || new.questionId != old?.questionId
        }

        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // A value that is not QuestionData gets no subscription, signalled by null.
            val data = viewData as? QuestionData ?: return null
            // Results are moved to the main thread before the view data is changed. The returned
            // Disposable is the subscription's only handle.
            return ApplicationHolder.application.graphqlClient().queryFlow(
                QuestionShortWatcherQuery(data.questionId)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    (response.c as? QuestionShortWatcherQuery.Data)?.question?.questionShortFragment?.apply {
                        // Updates the same QuestionData instance the view holds instead of replacing it.
                        // The callback then asks for a rebind with the new title and status.
                        data.updateFrom(data.copy(_questionTitle = title, _questionStatus = status))
                        updateCallback()
                    }
                }, {
                    // errors are ignored
                })
        }
    }

    data class ViewTag(
        val read: String = "default_${ArticleQuestionView::class.java.simpleName}:read"
    )

    override fun onViewRecycled() {
    }

    fun bindViewData(id: String, data: QuestionData) {
        // Published gives GONE for both the disable overlay and the deleted label. Any other
        // status shows both.
        binding.viewDisable.visibility = if (data.questionStatus == QuestionStatus.published)
            GONE else VISIBLE
        binding.tvQuestionDelete.visibility = if (data.questionStatus == QuestionStatus.published)
            GONE else VISIBLE
        binding.tvQuestion.text = data.questionTitle
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * Setting this stores the value but does not redraw. The views only change through updateData
     * or bindViewData.
     */
    override var data: QuestionData?
        get() = questionData
        set(value) {
            questionData = value
        }

    override var listener: OnQuestionClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    override fun updateData(id: String, data: QuestionData) {
        bindViewData(id, data)
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(questionId: String)
    }
}
