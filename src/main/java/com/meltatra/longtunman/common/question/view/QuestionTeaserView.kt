/*
 * Renders a question teaser card: title with optional search-term highlighting, first photo,
 * relative creation time, category and answer and vote counts. The card also keeps the question's
 * data current. `updateData` fills the views from a `Data` instance. Window-visibility changes go
 * to `brareNix`, a `QuestionDataLoader` that subscribes to a GraphQL query for the question.
 * Server results are copied into that same `Data` object through `copyFrom`, after which the
 * watcher's callback is invoked. Clicks go through a debounced listener that records a stat and
 * then reports the question id, while touches on unpublished or missing data are intercepted
 * before reaching children.
 */
package com.meltatra.longtunman.common.question.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.QuestionTeaserBinding
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCount
import format.formatNumber
import app.graphql3.QuestionTeaserWatcherQuery
import graphqlclient.queryFlow
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import app.feed.question.toPhotoInfoList
import app.schema.QuestionStatus
import app.stat.recordStat
import timeformat.relativeTimeAgo
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * A view to render a teaser card of a question.
 */
class QuestionTeaserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    DaoDataHolder<QuestionTeaserView.Data, QuestionTeaserView.QuestionClickListener>,
    DataView {

    /**
     * The click listener reads `viewTag.read` through a lambda, so whatever `ViewTag` is assigned
     * here when the lambda runs is the one used, not the value at construction.
     */
    var viewTag: ViewTag = ViewTag()

    /**
     * Data of the question teaser.
     */
    data class Data(
        val questionId: String,
        private var _title: String,
        private var _teaserPhoto: PhotoInfo?,
        private var _createdTime: Calendar,
        private var _category: String?,
        private var _answerCount: Int,
        private var _upVoteCount: Int,
        private var _downVoteCount: Int,
        private var _status: QuestionStatus,
        val cursor: Cursor?,
        val showCreateTime: Boolean = true,
        override val statTarget: String
    ) : ViewData {

        // Each public getter exposes a private var, so outside code can only read these fields,
        // and only `copyFrom` changes them. Because they are primary-constructor properties of a
        // data class, they still take part in `equals` and `hashCode`, so both results change
        // after `copyFrom`.
        val title: String
            get() = _title

        val teaserPhoto: PhotoInfo?
            get() = _teaserPhoto

        val createdTime: Calendar
            get() = _createdTime

        val category: String?
            get() = _category

        val answerCount: Int
            get() = _answerCount

        val upVoteCount: Int
            get() = _upVoteCount

        val downVoteCount: Int
            get() = _downVoteCount

        val status: QuestionStatus
            get() = _status

        // Overwrites only the server-driven fields. `questionId`, `cursor`, `showCreateTime` and
        // `statTarget` keep this instance's values, so a copied-in object's default
        // `showCreateTime` never replaces the original setting.
        fun copyFrom(data: Data) {
            _title = data._title
            _teaserPhoto = data._teaserPhoto
            _createdTime = data._createdTime
            _category = data._category
            _answerCount = data._answerCount
            _upVoteCount = data._upVoteCount
            _downVoteCount = data._downVoteCount
            _status = data._status
        }

        /**
         * Text cursor to highlight in the title, ex. search text.
         */
        data class Cursor(val cursorText: String)
    }

    /**
     * Null here makes click handling do nothing and makes `onInterceptTouchEvent` swallow every
     * touch.
     */
    override var data: Data? = null

    /**
     * Inflating with attach set to true adds the layout as a child of this `FrameLayout`. This
     * property is declared before the `init` block, so it is ready when `bindQuestionClick` uses
     * `binding.container`.
     */
    private val binding = QuestionTeaserBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: QuestionClickListener? = null

    /**
     * Each view gets its own loader instance, which receives this view in
     * `onWindowVisibilityChanged`.
     */
    override var brareNix: DataWatcher? = QuestionDataLoader()

    override var daoId: String = ""

    private fun bindQuestionClick() {
        // The stat is recorded before the listener is notified, and neither happens when `data` is
        // null.
        setDebouncedClickListener(
            binding.container,
            viewTag = { this@QuestionTeaserView.viewTag.read },
            listener = {
                data?.let { questionData ->
                    recordStat(
                        questionData.statTarget,
                        StatActionDto.ActionType.ACTION_OTHERS
                    )
                    listener?.onQuestionSelected(questionData.questionId)
                }
            }
        )
    }

    init {
        bindQuestionClick()
    }

    /**
     * Replaces only the top and bottom padding of the container with `default_spacing_6` and keeps
     * the current left and right padding.
     */
    fun setMiddleViewType() {
        val container = binding.container
        container.setPadding(
            container.paddingLeft,
            resources.getDimensionPixelSize(R.dimen.default_spacing_6),
            container.paddingRight,
            resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        )
    }

    /**
     * Passes recycling on to the preview image so it can react when the row is reused.
     */
    override fun onViewRecycled() {
        binding.ivPreview.onViewRecycled()
    }

    /**
     * Reads from the `data` parameter rather than the `data` property, so it renders whatever
     * instance it is given.
     */
    override fun updateData(id: String, data: Data) {
        with(binding) {
            vDescription.isVisible = data.showCreateTime
            // Highlights every case-insensitive, non-overlapping match of the trimmed cursor text.
            // For title "Cat cat" and cursor " cat ", the keyword becomes "cat": matches at 0 and
            // 4 get spans 0..3 and 4..7, then the search from 7 returns -1 and ends. A blank
            // cursor yields the title as a span-free `SpannableString`.
            data.cursor?.let {
                val text = it.cursorText
                val spanText = SpannableString(data.title)
                if (text.isNotBlank()) {
                    val spanColor = ContextCompat.getColor(context, R.color.containerHighlight)
                    var keyword = text.trim()
                    var startIndex = data.title.indexOf(keyword, ignoreCase = true)
                    // The length check keeps each span's end inside the title before `setSpan` is
                    // called.
                    while (startIndex >= 0 && startIndex + keyword.length <= spanText.length) {
                        spanText.setSpan(
                            BackgroundColorSpan(spanColor),
                            startIndex,
                            startIndex + keyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Resuming at the end of the previous match keeps spans from overlapping
                        // and guarantees the loop advances.
                        startIndex = data.title.indexOf(
                            keyword,
                            startIndex + keyword.length,
                            ignoreCase = true
                        )
                    }
                }
                tvTitle.text = spanText
            } ?: kotlin.run {
                tvTitle.text = data.title
            }
            // The preview is shown and bound only when there is a teaser photo, with the other
            // `PreviewPhotoView.Data` arguments passed as null.
            ivPreview.apply {
                if (data.teaserPhoto != null) {
                    isVisible = true
                    bind(
                        PreviewPhotoView.Data(
                            data.teaserPhoto,
                            null,
                            null,
                            null
                        )
                    )
                } else {
                    isVisible = false
                }
            }
            tvCreatedDate.text = data.createdTime.relativeTimeAgo(context)

            // The dot separator is shown and hidden together with the category, so no stray
            // separator appears without one.
            if (data.category != null) {
                tvDot1.isVisible = true
                tvCategory.isVisible = true
                tvCategory.text = data.category
            } else {
                tvDot1.isVisible = false
                tvCategory.isVisible = false
            }

            ivAnswer.isVisible = data.answerCount > 0
            tvAnswerCount.isVisible = data.answerCount > 0
            // A count of exactly 1 uses the singular string, and any other count is formatted into
            // the plural string. For 0 the text is still set, but the views stay hidden.
            tvAnswerCount.text = if (data.answerCount == 1) {
                context.getString(R.string.question__answer_one)
            } else {
                context.getString(
                    R.string.question__answer,
                    data.answerCount.formatNumber()
                )
            }

            ivUpVote.isVisible = data.upVoteCount > 0
            tvUpVote.isVisible = data.upVoteCount > 0
            ivDownVote.isVisible = data.downVoteCount > 0
            tvDownVote.isVisible = data.downVoteCount > 0
            tvUpVote.text = data.upVoteCount.formatCount()
            tvDownVote.text = data.downVoteCount.formatCount()
            // The whole stat row is hidden only when the answer, up-vote and down-vote counts are
            // all zero or less.
            vStatLayout.isVisible = data.answerCount > 0 || data.upVoteCount > 0 || data.downVoteCount > 0
            // An overlay is shown for any status other than published, matching the touch
            // interception below.
            vAlpha.isVisible = data.status != QuestionStatus.published
        }
    }

    // Touches are swallowed while the question is not published.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Null data counts as unpublished, so every touch is intercepted and children such as
        // container, which holds the click listener, receive none.
        if (data?.status != QuestionStatus.published) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each visibility change is forwarded with this view so the watcher can act on the current
        // data.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Interface of a callback listener for the events of the view.
     */
    interface QuestionClickListener {

        /**
         * The question teaser was selected.
         *
         * @param questionId The id of the question.
         */
        fun onQuestionSelected(questionId: String)
    }

    class QuestionDataLoader : DataWatcher() {

        /**
         * Returns true when `newData` is not a `Data`, or when its `questionId` differs from the
         * previous one, including a null or non-`Data` previous value. Two `Data` objects with the
         * same id return false.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val data = newData as? Data
            val previousData = oldData as? Data
            return data == null || data.questionId != previousData?.questionId
        }

        /**
         * Only `Data` gets a subscription; any other type returns null. The query carries the
         * question id and the app's avatar size, and results are delivered on the main thread.
         */
        override fun subscribe(data: ViewData, callback: () -> Unit): Disposable? {
            if (data is Data) {
                val query = QuestionTeaserWatcherQuery(
                    data.questionId,
                    ApplicationHolder.application.photoSizeUtil.avatarSize
                )
                return queryFlow(ApplicationHolder.application.graphqlClient(), query)
                    .observeOn(AndroidSchedulers.mainThread())?.subscribe({ loadQuestion(data, callback, it) }, { ignoreError(it) })
            }
            return null
        }

        /**
         * Load the updated question data from server data.
         */
        private fun loadQuestion(
            data: Data,
            callback: () -> Unit,
            serverData: n4.e_2<QuestionTeaserWatcherQuery.Data>
        ) {
            // If the nested result or the question fragment is null, nothing is copied and the
            // callback is not called.
            serverData.c?.let {
                // The photo is the first of the fragment's photo list, and the category is the
                // name of the first category, null when the list is empty. `cursor` and
                // `statTarget` are carried over from the current data.
                it.question?.questionTeaserFragment?.let { fragment ->
                    val questionData = Data(
                        fragment.id,
                        fragment.title,
                        fragment.toPhotoInfoList()?.firstOrNull(),
                        fragment.created_time,
                        fragment.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
                        fragment.answer_count,
                        fragment.upvote_count,
                        fragment.downvote_count,
                        fragment.status,
                        data.cursor,
                        statTarget = data.statTarget
                    )
                    // Updating in place lets the view, which holds this same instance, see the new
                    // values before the callback runs.
                    data.copyFrom(questionData)
                    callback()
                }
            }
        }

        /**
         * Errors are dropped without logging. Under RxJava rules an error ends the stream, so no
         * further updates arrive on that subscription.
         */
        private fun ignoreError(e: Throwable) {}
    }

    /**
     * Holds the `read` string that the click listener passes to `setDebouncedClickListener`, with
     * a default of its own.
     */
    data class ViewTag(
        val read: String = "default_QuestionTeaserView:read"
    )
}
